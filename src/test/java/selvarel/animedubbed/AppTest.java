/*
 * Base class of the Robolectric screen tests. start builds a screen through its lifecycle with
 * string extras, and click presses a view, drains the main looper and returns the next started
 * intent. The other helpers read the WebView shadow, the latest alert dialog and bundled assets.
 * All of them run on the Robolectric main thread, and click must directly follow the action whose
 * result it reads.
 */
package selvarel.animedubbed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.util.Map;
import java.util.Scanner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps of the screen tests: start a screen, click, read what it started. */
abstract class AppTest {

	/**
	 * Extras come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException at the
	 * last key. setup() drives create, start and resume, so onCreate work such as loadUrl has
	 * already run on the returned screen.
	 */
	static <T extends Activity> T start(Class<T> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks the view with this id under root and returns what the screen started, or null. */
	static Intent click(Activity screen, View root, int id) {
		root.findViewById(id).performClick();
		// Lets work that the click posted to the main looper run before the started intent is
		// read.
		idle();
		// getNextStartedActivity removes the intent it returns, so each click sees only what its
		// own press started; null means nothing was started.
		return shadowOf(screen).getNextStartedActivity();
	}

	static Intent click(Activity screen, int id) {
		return click(screen, screen.getWindow().getDecorView(), id);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String target(Intent intent) {
		return intent.getComponent().getClassName();
	}

	static WebView web(Activity screen) {
		return (WebView) screen.findViewById(R.id.webView);
	}

	static WebViewClient client(Activity screen) {
		return shadowOf(web(screen)).getWebViewClient();
	}

	static String lastUrl(Activity screen) {
		return shadowOf(web(screen)).getLastLoadedUrl();
	}

	/** A request for the page itself, or for one of its images or scripts. */
	static WebResourceRequest request(final boolean mainFrame) {
		// The URL and the method are fixed; only the main-frame flag varies. Tests pass false to
		// show that image or script failures are ignored and true to show that a page failure
		// brings up the error page.
		return new WebResourceRequest() {
			public Uri getUrl() { return Uri.parse("http://page.example/part"); }
			public boolean isForMainFrame() { return mainFrame; }
			public boolean isRedirect() { return false; }
			public boolean hasGesture() { return false; }
			public String getMethod() { return "GET"; }
			public Map<String, String> getRequestHeaders() { return null; }
		};
	}

	/** Makes starting an activity that nothing installed handles throw, as on a device. */
	static void onlyInstalledActivities() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void pressYes() {
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	static String asset(String path) throws Exception {
		InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path);
		try {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// file as one token; an empty asset makes next() throw.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}

	/** The series title that the bundled list page reports through Android.showToast1. */
	static String pageTitle() throws Exception {
		String page = asset("xxx/list_v11.html");
		// 7 is the length of "<title>": for <title>Show</title> the substring starts just after
		// the tag and stops before </title>, giving Show. A page without </title> throws
		// StringIndexOutOfBoundsException.
		return page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
	}
}
