/*
 * Robolectric checks of the download screen, always started on one drive link with the bundled
 * page's title as header. The tests call the WebView's listener and client directly and read the
 * views and the shadow DownloadManager. They cover the naming panel, header changes, the error
 * overlay, the downloads-app button, the menu and the two close prompts.
 */
package selvarel.animedubbed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends AppTest {

	/**
	 * The address loaded first; refresh must come back to this exact string.
	 */
	private static final String PAGE = "https://drive.google.com/uc?export=download&id=0B_ep1";

	private static download downloadScreen() throws Exception {
		return start(download.class, "URL", PAGE, "TIT", pageTitle());
	}

	private static String text(download screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** A page whose title is given, as the real WebView reports it. */
	private static WebView titled(final String title) {
		// Overriding getTitle lets onPageFinished read a chosen title, because the header is taken
		// from the view passed in, not from the screen's own WebView.
		return new WebView(RuntimeEnvironment.getApplication()) {
			@Override
			public String getTitle() {
				return title;
			}
		};
	}

	@Test
	public void pageDownloadIsNamedThenEnqueuedIntoThePublicDownloads() throws Exception {
		download screen = downloadScreen();
		assertEquals(PAGE, lastUrl(screen));

		// The screen registered this listener; the first start opens the naming panel with a
		// folder path and a partly filled file name for the user to finish.
		shadowOf(web(screen)).getDownloadListener().onDownloadStart("https://doc-0s.example/ep1",
				"Mozilla/5.0", "attachment; filename=\"ep1.mp4\"", "video/mp4", 1024);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.download_video).getVisibility());
		assertEquals("/Anime_Tagalog_Dub/download/Hunter X Hunter/", text(screen, R.id.tit_full));
		assertEquals("episode ", text(screen, R.id.tit_vid));
		// A second start with no content disposition must not enqueue anything by itself: the
		// count below stays 1 after the single confirm.
		shadowOf(web(screen)).getDownloadListener().onDownloadStart("https://doc-0s.example/ep1",
				"Mozilla/5.0", "", "video/mp4", 1024);

		((EditText) screen.findViewById(R.id.tit_vid)).setText("episode 1");
		// Only confirm enqueues. The saved name is the edited field plus .mp4, so episode 1
		// becomes episode 1.mp4 under the public Download folder.
		click(screen, R.id.video_confirm);

		ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
		assertEquals(1, downloads.getRequestCount());
		DownloadManager.Request request = downloads.getRequest(0);
		assertEquals(Uri.parse("https://doc-0s.example/ep1"), shadowOf(request).getUri());
		// endsWith keeps the check independent of where external storage is rooted in the test
		// run.
		assertTrue(shadowOf(request).getDestination().getPath()
				.endsWith("/Download/Anime_Tagalog_Dub/download/Hunter X Hunter/episode 1.mp4"));
		assertEquals("videos start downloading.. Hunter X Hunter/episode 1.mp4", ShadowToast.getTextOfLatestToast());

		// close_dlme hides the naming panel again.
		click(screen, R.id.close_dlme);
		assertEquals(View.GONE, screen.findViewById(R.id.download_video).getVisibility());
	}

	@Test
	public void headerFollowsThePageTitleAndDrivePagesShrinkTheView() throws Exception {
		download screen = downloadScreen();
		WebView web = web(screen);

		// A drive page start collapses the WebView to height 0 and shows the progress layer, so
		// only the header and progress show while it loads.
		client(screen).onPageStarted(web, PAGE, null);
		assertEquals(0, web.getLayoutParams().height);
		assertEquals("Connecting", text(screen, R.id.title));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.prolay).getVisibility());

		// A finished page titled with the virus-scan warning sets the fixed header "Download ..",
		// while any other title is copied as it is.
		client(screen).onPageFinished(titled("Google Drive - Virus scan warning"), PAGE);
		assertEquals("Download ..", text(screen, R.id.title));
		assertEquals(View.GONE, screen.findViewById(R.id.prolay).getVisibility());
		client(screen).onPageFinished(titled("Episode 1"), PAGE);
		assertEquals("Episode 1", text(screen, R.id.title));
	}

	@Test
	public void loadErrorShowsTheOverlayAndRefreshReloadsTheFirstPage() throws Exception {
		download screen = downloadScreen();
		View error = screen.findViewById(R.id.errorz);

		// Failures of images or scripts leave the overlay hidden and the page address unchanged.
		client(screen).onReceivedError(web(screen), request(false), null);
		client(screen).onReceivedHttpError(web(screen), request(false), null);
		assertEquals(View.GONE, error.getVisibility());
		assertEquals(PAGE, lastUrl(screen));

		// Only a main-frame failure loads the bundled error page and sets the "Fail to connect!"
		// header.
		client(screen).onReceivedHttpError(web(screen), request(true), null);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals("Fail to connect!", text(screen, R.id.title));
		assertEquals("file:///android_asset/error.html", lastUrl(screen));

		// Refresh loads PAGE again, not the error page's history, and hides the overlay.
		click(screen, R.id.refresh);
		assertEquals(PAGE, lastUrl(screen));
		assertEquals(View.GONE, error.getVisibility());
	}

	@Test
	public void locationOpensTheDownloadsAppOnlyWhenThereIsOne() throws Exception {
		download screen = downloadScreen();
		// With no downloads UI installed, the button starts nothing.
		assertNull(click(screen, R.id.video_location));

		// A MAIN/LAUNCHER filter on the downloads UI activity makes its launch intent resolvable
		// in the test package manager.
		ComponentName ui = new ComponentName("com.android.providers.downloads.ui", "com.android.providers.downloads.ui.DownloadList");
		ShadowPackageManager packages = shadowOf(screen.getPackageManager());
		packages.addActivityIfNotPresent(ui);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(ui, launcher);
		assertEquals(ui, click(screen, R.id.video_location).getComponent());
	}

	@Test
	public void downloadScreenButtonsReachTheirTargets() throws Exception {
		download screen = downloadScreen();

		// The menu opens as an alert dialog, and its entries live in the dialog's view, so clicks
		// go through that view rather than the screen's.
		click(screen, R.id.menu);
		Intent news = click(screen, shadowOf(dialog()).getView(), R.id.l04);
		assertEquals(update.class.getName(), target(news));
		assertEquals("http://files.example/newv7/", news.getStringExtra("URL"));
		assertEquals(Uri.parse("market://details?id=selvarel.animedubbed"), click(screen, R.id.btn_rate).getData());
		assertEquals(new_anime_series.class.getName(), target(click(screen, R.id.btn_share)));
		// From here, intents that nothing handles throw as on a device; the rate button and l03
		// must then start nothing instead of crashing.
		onlyInstalledActivities();
		assertNull(click(screen, R.id.btn_rate));
		assertNull(click(screen, shadowOf(dialog()).getView(), R.id.l03));

		// onKeyDown returns true for Back: the key is consumed and a confirm dialog opens instead
		// of finishing.
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("Are sure you want to close?", shadowOf(dialog()).getMessage());
		// The back image raises its own prompt with different wording; only its positive button
		// finishes the screen.
		click(screen, R.id.back);
		assertEquals("Are you sure you want to Close ", shadowOf(dialog()).getMessage());
		assertFalse(screen.isFinishing());
		pressYes();
		assertTrue(screen.isFinishing());
	}
}
