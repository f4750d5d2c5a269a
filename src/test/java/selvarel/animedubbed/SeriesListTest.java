/*
 * Robolectric checks of the series list, mixed_series, and of MainActivity forwarding to it. The
 * list hosts a bundled HTML page whose script calls back through a JavaScript interface named
 * Android. page() fetches that object from the WebView shadow so tests can play the page's part.
 * The tests cover the title hand-off across threads, the progress and error overlays, episode
 * picks, the menu dialog and Back handling.
 */
package selvarel.animedubbed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeriesListTest extends AppTest {

	private static mixed_series.WebAppInterface page(mixed_series list) {
		// The cast pins that the object registered as Android is a mixed_series.WebAppInterface,
		// the same object the page's script calls.
		return (mixed_series.WebAppInterface) shadowOf(web(list)).getJavascriptInterface("Android");
	}

	@Test
	public void launcherOpensTheSeriesList() {
		// Resolving the package's launch intent checks that the launcher points at MainActivity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("selvarel.animedubbed");
		assertEquals(MainActivity.class.getName(), target(launch));

		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		assertEquals(mixed_series.class.getName(), target(shadowOf(main).getNextStartedActivity()));
		assertTrue(main.isFinishing());
	}

	@Test
	public void seriesListLoadsTheBundledPageWhichSetsTheTitle() throws Exception {
		mixed_series list = start(mixed_series.class);
		String page = asset("xxx/list_v11.html");

		assertEquals("file:///android_asset/xxx/list_v11.html", lastUrl(list));
		// Confirms that the page itself makes the showToast1 call the test then performs by hand.
		assertTrue(page.contains("Android.showToast1(document.title)"));
		TextView title = (TextView) list.findViewById(R.id.titSeries);
		// A one-element array lets the anonymous watcher record the thread that changed the text.
		final Thread[] changedOn = new Thread[1];
		title.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s) {
				changedOn[0] = Thread.currentThread();
			}
		});
		// The page calls the bridge on a WebView thread, but views change on the main one.
		Thread bridge = new Thread() {
			@Override
			public void run() {
				try {
					page(list).showToast1(pageTitle());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		// start then join makes sure the bridge call has returned, and posted any view update,
		// before idle drains the main looper.
		bridge.start();
		bridge.join();
		idle();
		// The text must change on the main thread; a direct setText from the bridge thread would
		// record the bridge thread here.
		assertEquals(Looper.getMainLooper().getThread(), changedOn[0]);
		assertEquals(pageTitle(), title.getText().toString());
	}

	@Test
	public void seriesListShowsProgressThenErrorAndRetryLoadsAgain() {
		mixed_series list = start(mixed_series.class);
		WebView web = web(list);
		WebViewClient client = client(list);
		View progress = list.findViewById(R.id.prolay);
		View error = list.findViewById(R.id.errorz);

		// The client callbacks are called directly, in place of the WebView's own loading.
		client.onPageStarted(web, "file:///android_asset/xxx/list_v11.html", null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		client.onPageFinished(web, "file:///android_asset/xxx/list_v11.html");
		assertEquals(View.GONE, progress.getVisibility());

		// A failure that is not for the main frame leaves the overlay hidden and the page visible.
		client.onReceivedError(web, request(false), null);
		assertEquals(View.GONE, error.getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());

		client.onReceivedError(web, request(true), null);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals(View.GONE, web.getVisibility());
		assertEquals("file:///android_asset/error.html", lastUrl(list));

		// With history available, the retry steps back once and leaves error.html, instead of
		// loading a new address.
		shadowOf(web).setCanGoBack(true);
		click(list, R.id.refresh);
		assertEquals(View.GONE, error.getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(1, shadowOf(web).getGoBackInvocations());
	}

	@Test
	public void pickingAnEpisodeOpensItsWatchOptions() throws Exception {
		mixed_series list = start(mixed_series.class);
		// showToast1 stores the series title first; showToast then opens the watch options for the
		// episode id, with that title as SER.
		page(list).showToast1(pageTitle());
		page(list).showToast("0B_hxh_episode_01");

		Intent watch = shadowOf(list).getNextStartedActivity();
		assertEquals(share_more.class.getName(), target(watch));
		assertEquals("0B_hxh_episode_01", watch.getStringExtra("VID"));
		assertEquals(pageTitle(), watch.getStringExtra("SER"));
		assertEquals("The Movie", watch.getStringExtra("MOV"));
		// WEB is sent as an empty string, not left out.
		assertEquals("", watch.getStringExtra("WEB"));
	}

	@Test
	public void infoImageAndTheAboutEntryOpenLearnAbout() throws Exception {
		mixed_series list = start(mixed_series.class);
		assertEquals(learn_about.class.getName(), target(click(list, R.id.menu_info)));

		assertTrue(asset("xxx/list_v11.html").contains("Android.showToast('learn://')"));
		page(list).showToast("learn://");
		assertEquals(learn_about.class.getName(), target(shadowOf(list).getNextStartedActivity()));
	}

	@Test
	public void seriesMenuEntriesReachTheirTargets() {
		// TIT is set so the test can check that the mail subject ends with it.
		mixed_series list = start(mixed_series.class, "TIT", "Hunter X Hunter");
		click(list, R.id.menu);
		// All entries are clicked on this one dialog view.
		View menu = shadowOf(dialog()).getView();

		click(list, menu, R.id.l01);
		// l01 reloads the current page instead of starting a screen.
		assertEquals(1, shadowOf(web(list)).getReloadInvocations());
		Intent mail = click(list, menu, R.id.l02).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(": Hunter X Hunter"));
		assertEquals(Uri.parse("market://details?id=selvarel.animedubbed"), click(list, menu, R.id.l03).getData());
		Intent news = click(list, menu, R.id.l04);
		assertEquals(update.class.getName(), target(news));
		assertEquals("file:///android_asset/koy/wtf", news.getStringExtra("URL"));
		assertEquals("NEWS and UPDATES", news.getStringExtra("TIT"));
		assertEquals(donate.class.getName(), target(click(list, menu, R.id.l05)));
		assertEquals(Uri.parse("http://blog.example/"), click(list, menu, R.id.l06).getData());
		assertEquals(new_anime_series.class.getName(), target(click(list, menu, R.id.l07)));

		// With unhandled intents throwing, the store entry must start nothing.
		onlyInstalledActivities();
		assertNull(click(list, menu, R.id.l03));
	}

	@Test
	public void donateImageOpensDonate() {
		mixed_series list = start(mixed_series.class);
		assertEquals(donate.class.getName(), target(click(list, R.id.menu_donate)));
	}

	@Test
	public void leavingTheListAsksFirstAndTheBackImageCloses() {
		mixed_series list = start(mixed_series.class);
		// Back is consumed and asks first; the list finishes only after the positive button.
		assertTrue(list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("Are you sure you want to close?", shadowOf(dialog()).getMessage());
		assertFalse(list.isFinishing());
		pressYes();
		assertTrue(list.isFinishing());

		mixed_series other = start(mixed_series.class);
		// The back image finishes at once, with no prompt.
		click(other, R.id.back);
		assertTrue(other.isFinishing());
	}

	@Test
	public void backKeyStepsBackInPageHistoryBeforeAsking() {
		mixed_series list = start(mixed_series.class);
		// With page history, Back goes back one page and neither prompts nor finishes.
		shadowOf(web(list)).setCanGoBack(true);

		list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertEquals(1, shadowOf(web(list)).getGoBackInvocations());
		assertNull(dialog());
		assertFalse(list.isFinishing());
	}
}
