/*
 * Generic page screen used by the menus and the update notice: onCreate reads the header and the
 * address from its intent, then loads that address once in a WebView.
 */
package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Page screen. Shows the page in the "URL" extra under the header in the "TIT" extra; links
 * stay in the view.
 */
public class update extends Activity {

	private WebView webView;
	TextView titleText;
	final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update);

		titleText = (TextView) findViewById(R.id.title);
		// A missing TIT extra gives null, which TextView shows as empty text.
		titleText.setText(getIntent().getStringExtra("TIT"));

		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient is what keeps navigation in this view instead of handing links to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("URL"));
	}
}
