/*
 * Robolectric checks of the path from an episode to playback. share_more waits in its web view for
 * the video link, then offers the native player, the web player and download; videoPlay and
 * browser_videoplay then play it. The helpers pin how the extras are renamed at each hop: VID,
 * SER, MOV and WEB into share_more, VID, SERX, MOVIE and WEB to the players, and URL, TIT, FOLDER
 * and WEBZ to download.
 */
package selvarel.animedubbed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchTest extends AppTest {

	/**
	 * The video address that the watch screen receives and passes on to every next screen.
	 */
	private static final String DOC = "https://doc-0s.example/video.mp4";

	private static void assertPlayerExtras(Intent intent, Class<?> screen) {
		assertEquals(screen.getName(), target(intent));
		assertEquals(DOC, intent.getStringExtra("VID"));
		assertEquals("Hunter X Hunter", intent.getStringExtra("SERX"));
		assertEquals("The Movie", intent.getStringExtra("MOVIE"));
		assertEquals("site", intent.getStringExtra("WEB"));
	}

	/** The download screen takes the players' extras under its own keys. */
	private static void assertDownloadExtras(Intent intent) {
		assertEquals(download.class.getName(), target(intent));
		assertEquals(DOC, intent.getStringExtra("URL"));
		assertEquals("Hunter X Hunter", intent.getStringExtra("TIT"));
		assertEquals("The Movie", intent.getStringExtra("FOLDER"));
		assertEquals("site", intent.getStringExtra("WEBZ"));
	}

	private static share_more watchOptions() {
		// SER and MOV are the watch screen's own keys; it sends them on as SERX and MOVIE.
		return start(share_more.class, "VID", "0B_ep1", "SER", "Hunter X Hunter", "MOV", "The Movie", "WEB", "site");
	}

	@Test
	public void watchOptionsOfferThePlayersOnceTheVideoLinkArrives() {
		share_more watch = watchOptions();
		WebView web = web(watch);
		// The screen builds the drive download address from VID, so 0B_ep1 ends up as id=0B_ep1.
		assertEquals("https://drive.google.com/uc?export=download&id=0B_ep1", lastUrl(watch));

		// Returning false lets the WebView follow the link; seeing it sets the prompt text, hides
		// the progress bar and shows the player buttons.
		assertFalse(client(watch).shouldOverrideUrlLoading(web, DOC));
		assertEquals("Choose the video player", ((TextView) watch.findViewById(R.id.text_tit)).getText().toString());
		assertEquals(View.GONE, watch.findViewById(R.id.progress).getVisibility());
		assertPlayerExtras(click(watch, R.id.watch1), videoPlay.class);
		assertPlayerExtras(click(watch, R.id.watch2), browser_videoplay.class);
		assertDownloadExtras(click(watch, R.id.download1));

		// Subresource failures leave the drive page as the last load; a main-frame failure
		// replaces it with error.html.
		client(watch).onReceivedError(web, request(false), null);
		client(watch).onReceivedHttpError(web, request(false), null);
		assertEquals("https://drive.google.com/uc?export=download&id=0B_ep1", lastUrl(watch));
		client(watch).onReceivedError(web, request(true), null);
		assertEquals("file:///android_asset/error.html", lastUrl(watch));
	}

	@Test
	public void watchOptionsKeepThePlayersHiddenForOtherLinks() {
		share_more watch = watchOptions();
		// A link that is not the video, here the drive confirmation address, leaves the buttons
		// hidden and the progress showing.
		client(watch).shouldOverrideUrlLoading(web(watch), "https://drive.google.com/uc?id=0B_ep1&confirm=1");

		assertEquals(View.GONE, watch.findViewById(R.id.watch1).getVisibility());
		assertEquals(View.GONE, watch.findViewById(R.id.watch2).getVisibility());
		assertEquals(View.GONE, watch.findViewById(R.id.download1).getVisibility());
		assertEquals(View.VISIBLE, watch.findViewById(R.id.progress).getVisibility());
	}

	@Test
	public void nativePlayerPlaysTheVideoUnderItsTitle() {
		videoPlay player = start(videoPlay.class, "VID", DOC, "SERX", "Hunter X Hunter", "MOVIE", "The Movie", "WEB", "site");
		VideoView video = (VideoView) player.findViewById(R.id.videoView);

		// The shadow records the URI as given, so this checks that the address reaches the
		// VideoView unchanged.
		assertEquals(DOC, shadowOf(video).getVideoURIString());
		// isPlaying is true right after onCreate because videoPlay calls start without waiting.
		assertTrue(video.isPlaying());
		assertEquals("Hunter X Hunter | The Movie", ((TextView) player.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void webPlayerShowsTheVideoPageAndItsActions() {
		browser_videoplay player = start(browser_videoplay.class, "VID", DOC, "SERX", "Hunter X Hunter", "MOVIE", "The Movie", "WEB", "site");
		// The web player builds an HTML page around the video and loads it with
		// loadDataWithBaseURL, which the shadow records apart from loadUrl.
		String page = shadowOf(web(player)).getLastLoadDataWithBaseURL().data;

		assertTrue(page.contains("<source src='" + DOC + "' type='video/mp4'>"));
		assertTrue(page.contains("poster='file:///android_asset/video.gif'"));
		client(player).onReceivedError(web(player), request(false), null);
		client(player).onReceivedHttpError(web(player), request(false), null);
		// lastUrl is null here because the page came from data, not a URL, and subresource
		// failures load nothing.
		assertNull(lastUrl(player));
		client(player).onReceivedHttpError(web(player), request(true), null);
		assertEquals("file:///android_asset/error.html", lastUrl(player));
		assertDownloadExtras(click(player, R.id.video_download));
		((browser_videoplay.WebAppInterface) shadowOf(web(player)).getJavascriptInterface("Android")).showToast(DOC);
		Intent play = shadowOf(player).getNextStartedActivity();
		assertEquals(videoPlay.class.getName(), target(play));
		assertEquals(DOC, play.getStringExtra("VID"));

		// System Back asks before closing, while the back image closes at once.
		player.onBackPressed();
		assertEquals("Are you sure you want to close Anime Tagalog Dub?", shadowOf(dialog()).getMessage());
		assertFalse(player.isFinishing());
		click(player, R.id.back);
		assertTrue(player.isFinishing());
	}

	@Test
	public void webPlayerEscapesTheVideoAddressAndShowsMissingExtrasAsNull() {
		// A quote, > and < in the address must be escaped so they cannot end the src attribute or
		// open a tag.
		browser_videoplay player = start(browser_videoplay.class, "VID", "a'><script>");
		String page = shadowOf(web(player)).getLastLoadDataWithBaseURL().data;

		// Trace: ' becomes &#39;, > becomes &gt; and < becomes &lt;, giving
		// a&#39;&gt;&lt;script&gt;.
		assertTrue(page.contains("src='a&#39;&gt;&lt;script&gt;'"));
		// Without SERX and MOVIE the header reads null | null, because string concatenation turns
		// each null into "null".
		assertEquals("null | null", ((TextView) player.findViewById(R.id.title)).getText().toString());
	}
}
