/*
 * Robolectric checks of the page-only screens: movieWorld's web view and link routing, update's
 * header and address, and the donate and about texts. The tests also check that the bundled asset
 * pages exist with the markers that the screens and AppTest.pageTitle rely on.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends AppTest {

	private static String title(android.app.Activity screen) {
		return ((TextView) screen.findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void moviePageShowsWhenLoadedAndPlaysDownLinks() {
		movieWorld movies = start(movieWorld.class, "URL", "http://movies.example/list");
		WebView web = web(movies);
		assertEquals("http://movies.example/list", lastUrl(movies));
		// The WebView stays invisible until onPageFinished, so a half-loaded page is not shown.
		assertEquals(View.INVISIBLE, web.getVisibility());

		client(movies).onPageFinished(web, "http://movies.example/list");
		assertEquals(View.VISIBLE, web.getVisibility());
		// A link to a video file is taken over and sent to videoPlay in the VID extra; returning
		// true stops the WebView from loading it.
		assertTrue(client(movies).shouldOverrideUrlLoading(web, "http://down.example/ep1.mp4"));
		Intent play = shadowOf(movies).getNextStartedActivity();
		assertEquals(videoPlay.class.getName(), target(play));
		assertEquals("http://down.example/ep1.mp4", play.getStringExtra("VID"));
		// The notifi scheme is consumed without starting anything, while ordinary http links
		// return false and load in place.
		assertTrue(client(movies).shouldOverrideUrlLoading(web, "notifi://new"));
		assertNull(shadowOf(movies).getNextStartedActivity());
		assertFalse(client(movies).shouldOverrideUrlLoading(web, "http://movies.example/next"));

		// A subresource failure keeps the page visible; a main-frame failure loads error.html and
		// hides the view.
		client(movies).onReceivedError(web, request(false), null);
		assertEquals(View.VISIBLE, web.getVisibility());
		client(movies).onReceivedError(web, request(true), null);
		assertEquals("file:///android_asset/error.html", lastUrl(movies));
		assertEquals(View.GONE, web.getVisibility());
	}

	@Test
	public void pageScreenShowsItsTitleAndPage() {
		update page = start(update.class, "URL", "file:///android_asset/js/vkoy.html", "TIT", "NEWS and UPDATES");

		assertEquals("NEWS and UPDATES", title(page));
		assertEquals("file:///android_asset/js/vkoy.html", lastUrl(page));
	}

	@Test
	public void donateScreenSaysHowToSupportTheApp() {
		donate screen = start(donate.class);
		assertEquals(screen.getString(R.string.donate_text), title(screen));
	}

	@Test
	public void aboutScreenSaysWhatTheAppIs() {
		learn_about screen = start(learn_about.class);
		assertEquals(screen.getString(R.string.about_text), title(screen));
	}

	@Test
	public void bundledPagesOpen() throws Exception {
		for (String page : new String[] { "error.html", "koy/wtf.html", "koy/wtf", "js/vkoy.html" }) {
			// Each bundled page must contain an h3 heading; the page name is the assertion
			// message, so a failure names the missing page.
			assertTrue(page, asset(page).contains("<h3>"));
		}
		// GIF89a is the GIF file header; the web player uses this file as its poster.
		assertTrue(asset("video.gif").startsWith("GIF89a"));
		// Guards the title that the list page reports, which other tests reuse as the series name.
		assertTrue(pageTitle().length() >= 32);
	}
}
