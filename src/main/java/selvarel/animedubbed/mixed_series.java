/*
 * Runs a screen that shows a bundled HTML series list in a WebView and turns the page's JavaScript
 * calls into Android screens, with a banner and an interstitial ad around it. onCreate finds every
 * view and wires every listener and client. The page calls the bridge registered as Android, first
 * to set the series title and then to open an episode or the about screen, and the title set by
 * the first call is forwarded as an extra by the second. PageWebViewClient drives the progress and
 * error overlays and replaces a failed main page with a bundled error page that the retry button
 * backs out of. The shared interstitial is loaded in onCreate, shown after several navigation
 * clicks when it is ready, and requested again each time it closes, while the back key walks
 * WebView history before asking to close.
 */
package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class mixed_series extends Activity {
	/**
	 * Banner ad; it stays GONE itself, and only its container is shown once an ad loads.
	 */
	private AdView adView;
	/**
	 * One interstitial shared by the donate, about, back, exit and episode paths; each checks
	 * isLoaded before show, and only onCreate and onAdClosed request a new ad.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Read and driven from the menu listeners, the page client, the retry listener and the back
	 * key, so it must be assigned in onCreate before any of them can run.
	 */
	private WebView webView;
	private Button refreshButton;
	private ImageView menuButton;
	private ImageView backButton;
	private ImageView menuInfoImage;
	private ImageView menuDonateImage;
	private ImageView adsCloseImage;
	/**
	 * seriesTitleText is written by the JavaScript bridge and read back as the SER extra when an
	 * episode is opened.
	 */
	TextView seriesTitleText,subtitleText;
    /**
     * Alias of the activity, used as the Context for the explicit intents built in the nested
     * classes.
     */
    final Context context=this;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");

		super.onCreate(savedInstanceState);

		// Set the root content view
		setContentView(R.layout.mixedseries);

		adsCloseImage = (ImageView) findViewById(R.id.ads_close);
		refreshButton = (Button) findViewById(R.id.refresh);
		 seriesTitleText = (TextView) findViewById(R.id.titSeries);
		 
		menuInfoImage = (ImageView) findViewById(R.id.menu_info);
		menuDonateImage = (ImageView) findViewById(R.id.menu_donate);
		menuButton = (ImageView) findViewById(R.id.menu);
		backButton = (ImageView) findViewById(R.id.back);

		final RelativeLayout progressLayout = (RelativeLayout) findViewById(R.id.prolay);
		

		// Hidden until PageWebViewClient.onPageStarted shows it for a navigation.
		progressLayout.setVisibility(View.GONE);

		final RelativeLayout errorLayout = (RelativeLayout) findViewById(R.id.errorz);
		

		// Hidden until a load error; RetryClickListener hides it again.
		errorLayout.setVisibility(View.GONE);

		final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adzz);

		// Hidden until BannerAdListener.onAdLoaded shows it; the close image hides it again.
		adLayout.setVisibility(View.GONE);

		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// JavaScript must be on both for the bundled page to call the Android bridge and for the
		// javascript: URLs injected after each page finishes.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new MyWebViewClient());
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Exposes WebAppInterface to page scripts as window.Android; only its @JavascriptInterface
		// methods can be called from the page.
		webView.addJavascriptInterface(new WebAppInterface(this), "Android");

		
		// Fully transparent, so the layout behind shows through until the
		// page paints.
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl("file:///android_asset/xxx/list_v11.html");
		 // deleteDatabase removes the named database from this app's database directory and
		 // returns false when there is no such file, so these calls are harmless when nothing
		 // exists.
		 context.deleteDatabase("webview.db");
		    context.deleteDatabase("webviewCache.db");
		// Replaces the plain client, so from here on progress, error handling and script injection
		// go through PageWebViewClient.
		webView.setWebViewClient(new PageWebViewClient(progressLayout,
				errorLayout));

		adsCloseImage.setOnClickListener(new CloseAdsClickListener(adLayout));

		refreshButton.setOnClickListener(new RetryClickListener(errorLayout));

		backButton.setOnClickListener(new FinishClickListener());

		// The menu button opens the dialog built from the load layout; the other two menu builders
		// in this class are not attached to any view here.
		menuButton.setOnClickListener(new LoadMenuDialogListener());

		menuInfoImage.setOnClickListener(new LearnAboutClickListener());

		menuDonateImage.setOnClickListener(new DonateClickListener());

		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		interstitialAd.loadAd(new AdRequest.Builder().build());

		// After the listener is set, every close of the interstitial triggers a fresh request
		// through InterstitialAdListener.onAdClosed.
		interstitialAd.setAdListener(new InterstitialAdListener());

		MobileAds.initialize(getApplicationContext(),
				"ca-app-pub-0000000000000000~0000000000");
		adView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

		// The AdView stays GONE after loading; BannerAdListener toggles only the surrounding
		// adLayout.
		adView.setVisibility(View.GONE);

		adView.setAdListener(new BannerAdListener(adLayout));
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Walks WebView history first, so the close prompt appears only at the first page;
				// after an error this step lands back on the page that failed.
				if (this.webView.canGoBack()) {
					this.webView.goBack();
				} else {

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Need to Confirm");
					builder.setMessage("Are you sure you want to close?");
					builder.setPositiveButton("Yes", new ExitConfirmListener());
					builder.setNegativeButton("No", new CancelExitListener());
					builder.show();

				}
				return true;
			}

		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A WebChromeClient with no overrides, so the WebView gets only the default chrome behavior.
	 */
	private class MyWebViewClient extends WebChromeClient {

		public MyWebViewClient() {
		
		}
	}

	/**
	 * Builds an AlertDialog from the menux layout and binds seven actions to buttons looked up by
	 * id inside the inflated view; each action is a nested listener that reaches the activity
	 * through this listener's activity field.
	 */
	class MenuxDialogListener implements View.OnClickListener {

		mixed_series activity = mixed_series.this;

		@Override
		public void onClick(final View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);

			View layout = this.activity.getLayoutInflater().inflate(
					R.layout.menux,
					(ViewGroup) this.activity.findViewById(R.id.l09));

			Button reloadButton = (Button) layout.findViewById(R.id.titSeries);
			reloadButton.setOnClickListener(new MenuxReloadListener(builder));

			Button emailReportButton = (Button) layout.findViewById(R.id.menu_donate);
			emailReportButton
					.setOnClickListener(new MenuxEmailReportListener());

			Button marketButton = (Button) layout.findViewById(R.id.ads_close);
			marketButton.setOnClickListener(new MenuxMarketListener());

			Button updateButton = (Button) layout.findViewById(R.id.titTit);
			updateButton.setOnClickListener(new MenuxUpdatesListener());

			Button donateButton = (Button) layout.findViewById(R.id.share_title);
			donateButton.setOnClickListener(new MenuxDonateListener());

			Button blogButton = (Button) layout.findViewById(R.id.refresh);
			blogButton.setOnClickListener(new MenuxBlogListener());

			Button newSeriesButton = (Button) layout.findViewById(R.id.titi);
			newSeriesButton
					.setOnClickListener(new MenuxNewSeriesListener());

			builder.setView(layout);
			builder.show();
		}

		class MenuxReloadListener implements View.OnClickListener {
			private final MenuxDialogListener parent = MenuxDialogListener.this;
			private final AlertDialog.Builder alert;

			@Override
			public void onClick(final View v) {
				// Reloads whatever page the WebView currently holds, which may be the bundled
				// error page.
				this.parent.activity.webView.reload();
				this.alert.setView(View.GONE);
			}

			MenuxReloadListener(final AlertDialog.Builder alert) {
				this.alert = alert;
			}
		}

		class MenuxEmailReportListener implements View.OnClickListener {
			private final MenuxDialogListener parent = MenuxDialogListener.this;

			@Override
			public void onClick(final View v) {
				// If the intent that started this activity has no TIT extra this is null, and
				// string concatenation then puts the word null into the subject line.
				final String subject = this.parent.activity.getIntent()
						.getStringExtra("TIT");
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "bugreports@mail.example" });
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Anime Tagalog Dub Report Bugs: " + subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "");
				// The message/rfc822 type limits the chooser to apps that handle email, and
				// createChooser shows the picker even when one app is the default.
				emailIntent.setType("message/rfc822");

				this.parent.activity.startActivity(Intent.createChooser(
						emailIntent, "Choose an Email client :"));
			}
		}

		class MenuxMarketListener implements View.OnClickListener {
			private final MenuxDialogListener parent = MenuxDialogListener.this;

			@Override
			public void onClick(final View v) {
				Intent viewIntent = new Intent("android.intent.action.VIEW");
				viewIntent.setData(Uri
						.parse("market://details?id=selvarel.animedubbed"));
				// With no app that handles market: URIs this throws ActivityNotFoundException,
				// which is not caught in this listener.
				this.parent.activity.startActivity(viewIntent);
			}
		}

		class MenuxUpdatesListener implements View.OnClickListener {
			private final MenuxDialogListener parent = MenuxDialogListener.this;

			@Override
			public void onClick(final View v) {
				final String subject = "NEWS and UPDATES";
				// The update screen gets a fixed bundled asset path as URL and a fixed title as
				// TIT.
				Intent i = new Intent(this.parent.activity.context, update.class);
				i.putExtra("URL", "file:///android_asset/koy/wtf");
				i.putExtra("TIT", subject);
				this.parent.activity.startActivity(i);

			}
		}

		class MenuxDonateListener implements View.OnClickListener {
			private final MenuxDialogListener parent = MenuxDialogListener.this;

			@Override
			public void onClick(final View v) {
				Intent i = new Intent(this.parent.activity.context, donate.class);
				this.parent.activity.startActivity(i);
			}
		}

		class MenuxBlogListener implements View.OnClickListener {
			private final MenuxDialogListener parent = MenuxDialogListener.this;

			@Override
			public void onClick(final View v) {
				Intent viewIntent = new Intent("android.intent.action.VIEW");
				viewIntent
						.setData(Uri.parse("http://blog.example/"));
				this.parent.activity.startActivity(viewIntent);
			}
		}

		class MenuxNewSeriesListener implements View.OnClickListener {
			private final MenuxDialogListener parent = MenuxDialogListener.this;

			@Override
			public void onClick(final View v) {
				Intent i = new Intent(this.parent.activity.context, new_anime_series.class);
				this.parent.activity.startActivity(i);
			}
		}
	}

	/**
	 * Performs the same seven actions as MenuxDialogListener with the same menux layout, but binds
	 * them to buttons found under a different set of ids.
	 */
	class MenuxAltDialogListener implements View.OnClickListener {

		mixed_series activity = mixed_series.this;

		@Override
		public void onClick(final View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);

			View layout = this.activity.getLayoutInflater().inflate(
					R.layout.menux,
					(ViewGroup) this.activity.findViewById(R.id.menu_donate));

			// The action each id triggers differs from the other builder; for example ads_close is
			// the reload button here but the market button there.
			Button reloadButton = (Button) layout.findViewById(R.id.ads_close);
			reloadButton.setOnClickListener(new MenuxAltReloadListener(builder));

			Button emailReportButton = (Button) layout.findViewById(R.id.titTit);
			emailReportButton
					.setOnClickListener(new MenuxAltEmailReportListener());

			Button marketButton = (Button) layout.findViewById(R.id.share_title);
			marketButton.setOnClickListener(new MenuxAltMarketListener());

			Button updateButton = (Button) layout.findViewById(R.id.refresh);
			updateButton.setOnClickListener(new MenuxAltUpdatesListener());

			Button donateButton = (Button) layout.findViewById(R.id.titi);
			donateButton.setOnClickListener(new MenuxAltDonateListener());

			Button blogButton = (Button) layout.findViewById(R.id.text);
			blogButton.setOnClickListener(new MenuxAltBlogListener());

			Button newSeriesButton = (Button) layout.findViewById(R.id.action0);
			newSeriesButton
					.setOnClickListener(new MenuxAltNewSeriesListener());

			builder.setView(layout);
			builder.show();
		}

		class MenuxAltReloadListener implements View.OnClickListener {
			private final MenuxAltDialogListener parent = MenuxAltDialogListener.this;
			private final AlertDialog.Builder alert;

			@Override
			public void onClick(final View v) {
				this.parent.activity.webView.reload();
				this.alert.setView(View.GONE);
			}

			MenuxAltReloadListener(final AlertDialog.Builder alert) {
				this.alert = alert;
			}
		}

		class MenuxAltEmailReportListener implements View.OnClickListener {
			private final MenuxAltDialogListener parent = MenuxAltDialogListener.this;

			@Override
			public void onClick(final View v) {
				final String subject = this.parent.activity.getIntent()
						.getStringExtra("TIT");
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "bugreports@mail.example" });
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Anime Tagalog Dub Report Bugs: " + subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "");
				emailIntent.setType("message/rfc822");

				this.parent.activity.startActivity(Intent.createChooser(
						emailIntent, "Choose an Email client :"));
			}
		}

		class MenuxAltMarketListener implements View.OnClickListener {
			private final MenuxAltDialogListener parent = MenuxAltDialogListener.this;

			@Override
			public void onClick(final View v) {
				Intent viewIntent = new Intent("android.intent.action.VIEW");
				viewIntent.setData(Uri
						.parse("market://details?id=selvarel.animedubbed"));
				this.parent.activity.startActivity(viewIntent);
			}
		}

		class MenuxAltUpdatesListener implements View.OnClickListener {
			private final MenuxAltDialogListener parent = MenuxAltDialogListener.this;

			@Override
			public void onClick(final View v) {
				final String subject = "NEWS and UPDATES";
				Intent i = new Intent(this.parent.activity.context, update.class);
				i.putExtra("URL", "file:///android_asset/koy/wtf");
				i.putExtra("TIT", subject);
				this.parent.activity.startActivity(i);

			}
		}

		class MenuxAltDonateListener implements View.OnClickListener {
			private final MenuxAltDialogListener parent = MenuxAltDialogListener.this;

			@Override
			public void onClick(final View v) {
				Intent i = new Intent(this.parent.activity.context, donate.class);
				this.parent.activity.startActivity(i);
			}
		}

		class MenuxAltBlogListener implements View.OnClickListener {
			private final MenuxAltDialogListener parent = MenuxAltDialogListener.this;

			@Override
			public void onClick(final View v) {
				Intent viewIntent = new Intent("android.intent.action.VIEW");
				viewIntent
						.setData(Uri.parse("http://blog.example/"));
				this.parent.activity.startActivity(viewIntent);
			}
		}

		class MenuxAltNewSeriesListener implements View.OnClickListener {
			private final MenuxAltDialogListener parent = MenuxAltDialogListener.this;

			@Override
			public void onClick(final View v) {
				Intent i = new Intent(this.parent.activity.context, new_anime_series.class);
				this.parent.activity.startActivity(i);
			}
		}
	}

	/**
	 * The menu builder wired to the menu button; it inflates the load layout, whose buttons l01
	 * through l07 map in order to reload, report, market, updates, donate, blog and new series.
	 */
	class LoadMenuDialogListener implements View.OnClickListener {

		mixed_series activity = mixed_series.this;

		@Override
		public void onClick(final View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);

			View layout = this.activity.getLayoutInflater().inflate(
					R.layout.load,
					(ViewGroup) this.activity.findViewById(R.id.popup));

			Button reloadButton = (Button) layout.findViewById(R.id.l01);

			// The builder is passed in so the reload action holds a reference to the dialog it
			// came from.
			reloadButton.setOnClickListener(new LoadMenuReloadListener(builder));

			Button emailReportButton = (Button) layout.findViewById(R.id.l02);

			emailReportButton
					.setOnClickListener(new LoadMenuEmailReportListener());

			Button marketButton = (Button) layout.findViewById(R.id.l03);

			marketButton.setOnClickListener(new LoadMenuMarketListener());

			Button updateButton = (Button) layout.findViewById(R.id.l04);
			updateButton.setOnClickListener(new LoadMenuUpdatesListener());

			Button donateButton = (Button) layout.findViewById(R.id.l05);
			donateButton.setOnClickListener(new LoadMenuDonateListener());

			Button blogButton = (Button) layout.findViewById(R.id.l06);
			blogButton.setOnClickListener(new LoadMenuBlogListener());

			Button newSeriesButton = (Button) layout.findViewById(R.id.l07);
			newSeriesButton
					.setOnClickListener(new LoadMenuNewSeriesListener());

			builder.setView(layout);
			builder.show();
		}

		class LoadMenuReloadListener implements View.OnClickListener {
			private final LoadMenuDialogListener parent = LoadMenuDialogListener.this;
			private final AlertDialog.Builder alert;

			@Override
			public void onClick(final View v) {
				this.parent.activity.webView.reload();
				this.alert.setView(View.GONE);
			}

			LoadMenuReloadListener(final AlertDialog.Builder alert) {
				this.alert = alert;
			}
		}

		class LoadMenuEmailReportListener implements View.OnClickListener {
			private final LoadMenuDialogListener parent = LoadMenuDialogListener.this;

			@Override
			public void onClick(final View v) {
				// A null TIT extra gives a subject ending in the word null, the same as in the
				// other two report listeners.
				final String subject = this.parent.activity.getIntent()
						.getStringExtra("TIT");
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "bugreports@mail.example" });
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Anime Tagalog Dub Report Bugs: " + subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "");
				emailIntent.setType("message/rfc822");

				this.parent.activity.startActivity(Intent.createChooser(
						emailIntent, "Choose an Email client :"));
			}
		}

		class LoadMenuMarketListener implements View.OnClickListener {
			private final LoadMenuDialogListener parent = LoadMenuDialogListener.this;

			@Override
			public void onClick(final View v) {
				Intent viewIntent = new Intent("android.intent.action.VIEW");
				viewIntent.setData(Uri
						.parse("market://details?id=selvarel.animedubbed"));
				// Without an app store nothing opens, as in download's openApp.
				try {
					this.parent.activity.startActivity(viewIntent);
				} catch (ActivityNotFoundException e) {
				}
			}
		}

		class LoadMenuUpdatesListener implements View.OnClickListener {
			private final LoadMenuDialogListener parent = LoadMenuDialogListener.this;

			@Override
			public void onClick(final View v) {
				final String subject = "NEWS and UPDATES";
				// Passes the same fixed URL and TIT pair as the other two updates listeners.
				Intent i = new Intent(this.parent.activity.context, update.class);
				i.putExtra("URL", "file:///android_asset/koy/wtf");
				i.putExtra("TIT", subject);
				this.parent.activity.startActivity(i);

			}
		}

		class LoadMenuDonateListener implements View.OnClickListener {
			private final LoadMenuDialogListener parent = LoadMenuDialogListener.this;

			@Override
			public void onClick(final View v) {
				Intent i = new Intent(this.parent.activity.context, donate.class);
				this.parent.activity.startActivity(i);
			}
		}

		class LoadMenuBlogListener implements View.OnClickListener {
			private final LoadMenuDialogListener parent = LoadMenuDialogListener.this;

			@Override
			public void onClick(final View v) {
				Intent viewIntent = new Intent("android.intent.action.VIEW");
				viewIntent
						.setData(Uri.parse("http://blog.example/"));
				// Not wrapped in a try, so a device with no handler for the blog URI throws
				// ActivityNotFoundException from this click.
				this.parent.activity.startActivity(viewIntent);
			}
		}

		class LoadMenuNewSeriesListener implements View.OnClickListener {
			private final LoadMenuDialogListener parent = LoadMenuDialogListener.this;

			@Override
			public void onClick(final View v) {
				Intent i = new Intent(this.parent.activity.context, new_anime_series.class);
				this.parent.activity.startActivity(i);
			}
		}
	}

	/**
	 * Hides only the ad container; the banner listener makes it visible again on any later
	 * onAdLoaded.
	 */
	class CloseAdsClickListener implements View.OnClickListener {
		private final mixed_series activity = mixed_series.this;
		private final RelativeLayout adLayout;

		@Override
		public void onClick(final View v) {
			this.adLayout.setVisibility(View.GONE);
		}

		CloseAdsClickListener(final RelativeLayout adLayout) {
			this.adLayout = adLayout;
		}
	}

	/**
	 * Shows the progress overlay while a page loads, runs three scripts in every finished page,
	 * and on a main-page error swaps in the bundled error.html while showing the error overlay.
	 */
	class PageWebViewClient extends WebViewClient {
		private final mixed_series activity = mixed_series.this;
		private final RelativeLayout progressLayout;
		private final RelativeLayout errorLayout;

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		    super.onPageStarted(view, url, favicon);

		    // Runs for every navigation, including the error page and any page a script below
		    // navigates to.
		    progressLayout.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
		    super.onPageFinished(view, url);

		    // Hidden again on every finish, whether the load succeeded or failed.
		    progressLayout.setVisibility(View.GONE);

		    // Each script acts only if the finished page has that element or form; when it does
		    // not, the lookup yields null, the script fails inside the page, and nothing returns
		    // to Java.
		    activity.webView.loadUrl("javascript:document.getElementById('Submit').click();");
		    
		activity.webView.loadUrl("javascript:document.forms['submit'].submit()");
		    
		// A click or submit that navigates starts another load, which passes through onPageStarted
		// and onPageFinished again and runs all three scripts on the new page.
		activity.webView.loadUrl(
		            "javascript:(function() { var z = document.getElementById('uc-download-link').click(); })()"
		);
		    // Undoes the GONE set on error, so once error.html finishes loading the WebView is
		    // visible again and shows that page.
		    activity.webView.setVisibility(View.VISIBLE);
		}

		/**
		 * On API levels below 23 only this overload exists, so it handles every load error there.
		 */
		@Override
		public void onReceivedError(final WebView view, int errorCode,
		        String description, String failingUrl) {
		    this.errorLayout.setVisibility(View.VISIBLE);

		    // Putting error.html into history is what lets RetryClickListener's goBack return to
		    // the page that failed.
		    activity.webView.loadUrl("file:///android_asset/error.html");

		    // Lasts only until error.html itself finishes, because onPageFinished sets the WebView
		    // visible again.
		    activity.webView.setVisibility(View.GONE);
		}

		/**
		 * Unlike the older overload, this one is also reported for failed subresources such as
		 * images and scripts, so only a failed main page swaps the whole page for error.html. It
		 * does not call super, so the older overload is never reached from here.
		 */
		@Override
		public void onReceivedError(final WebView view,
				final WebResourceRequest request, final WebResourceError error) {
			if (request.isForMainFrame()) {
				this.errorLayout.setVisibility(View.VISIBLE);

				activity.webView.loadUrl("file:///android_asset/error.html");

				activity.webView.setVisibility(View.GONE);
			}
		}

		PageWebViewClient(final RelativeLayout progressLayout,
				final RelativeLayout errorLayout) {
			this.progressLayout = progressLayout;
			this.errorLayout = errorLayout;
		}
	}

	/**
	 * Opens the donate screen, then shows the interstitial on top of it if one is ready.
	 */
	class DonateClickListener implements View.OnClickListener {
		private final mixed_series activity = mixed_series.this;

		@Override
		public void onClick(final View v) {

			Intent i = new Intent(this.activity.context, donate.class);
			this.activity.startActivity(i);

			if (this.activity.interstitialAd.isLoaded()) {

				this.activity.interstitialAd.show();
			} else {

				// Nothing is requested here; the next ad is requested only when a shown
				// interstitial closes.
				Log.d("TAG", "The interstitial wasn't loaded yet.");
			}
		}
	}

	/**
	 * Finishes the activity, then shows the interstitial if one is ready, the same pattern as
	 * ExitConfirmListener.
	 */
	class FinishClickListener implements View.OnClickListener {
		private final mixed_series activity = mixed_series.this;

		@Override
		public void onClick(final View v) {

			this.activity.finish();

			if (this.activity.interstitialAd.isLoaded()) {

				this.activity.interstitialAd.show();
			} else {

				Log.d("TAG", "The interstitial wasn't loaded yet.");
			}
		}
	}

	/**
	 * Logs the interstitial lifecycle and requests a new ad each time one closes.
	 */
	class InterstitialAdListener extends AdListener {
		private final mixed_series activity = mixed_series.this;

		@Override
		public void onAdLoaded() {
			Log.i("Ads", "onAdLoaded");
		}

		@Override
		public void onAdFailedToLoad(final int errorCode) {
			// No new request is made on failure, and an ad that was never shown can never close,
			// so after a failed load isLoaded stays false for the rest of this activity's life.
			Log.i("Ads", "onAdFailedToLoad");
		}

		@Override
		public void onAdOpened() {
			Log.i("Ads", "onAdOpened");
		}

		@Override
		public void onAdLeftApplication() {
			Log.i("Ads", "onAdLeftApplication");
		}

		@Override
		public void onAdClosed() {
			Log.i("Ads", "onAdClosed");

			// Starts the next load so a later isLoaded check can succeed; until it completes those
			// checks take the logging branch.
			this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * Opens the about screen, then shows the interstitial if ready, the same order as
	 * DonateClickListener.
	 */
	class LearnAboutClickListener implements View.OnClickListener {
		private final mixed_series activity = mixed_series.this;

		@Override
		public void onClick(final View v) {

			Intent i = new Intent(this.activity.context, learn_about.class);
			this.activity.startActivity(i);

			if (this.activity.interstitialAd.isLoaded()) {

				this.activity.interstitialAd.show();
			} else {

				Log.d("TAG", "The interstitial wasn't loaded yet.");
			}
		}
	}

	class RetryClickListener implements View.OnClickListener {
		private final mixed_series activity = mixed_series.this;
		private final RelativeLayout errorLayout;

		@Override
		public void onClick(final View v) {

			// Steps back from error.html to the page that failed, which loads it again.
			activity.webView.goBack();
			// Undoes the GONE set by the error handler, so the page reached by goBack is visible.
			activity.webView.setVisibility(View.VISIBLE);

			this.errorLayout.setVisibility(View.GONE);
		}

		RetryClickListener(final RelativeLayout errorLayout) {
			this.errorLayout = errorLayout;
		}
	}

	/**
	 * Positive button of the back-key dialog: closes the activity, then shows the interstitial if
	 * one is ready.
	 */
	class ExitConfirmListener implements DialogInterface.OnClickListener {
		private final mixed_series activity = mixed_series.this;

		@Override
		public void onClick(final DialogInterface dialog, final int which) {

			this.activity.finish();

			if (this.activity.interstitialAd.isLoaded()) {

				this.activity.interstitialAd.show();
			} else {

				Log.d("TAG", "The interstitial wasn't loaded yet.");
			}
		}
	}

	/**
	 * Empty on purpose, since an AlertDialog button closes the dialog itself, leaving the activity
	 * and its WebView as they were.
	 */
	class CancelExitListener implements DialogInterface.OnClickListener {
		private final mixed_series activity = mixed_series.this;

		@Override
		public void onClick(final DialogInterface dialog, final int which) {

		}
	}

	/**
	 * Banner listener that reveals the ad container when an ad loads and only logs the other
	 * events.
	 */
	class BannerAdListener extends AdListener {
		private final mixed_series activity = mixed_series.this;
		private final RelativeLayout adLayout;

		@Override
		public void onAdLoaded() {
			Log.i("Ads", "onAdLoaded");

			// Shows the container, not the AdView, which onCreate set to GONE.
			this.adLayout.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAdFailedToLoad(final int errorCode) {
			Log.i("Ads", "onAdFailedToLoad");
		}

		@Override
		public void onAdOpened() {
			Log.i("Ads", "onAdOpened");
		}

		@Override
		public void onAdLeftApplication() {
		}

		@Override
		public void onAdClosed() {
			Log.i("Ads", "onAdClosed");
		}

		BannerAdListener(final RelativeLayout adLayout) {
			this.adLayout = adLayout;
		}
	}
	
	/**
	 * Bridge registered as Android in the WebView; both methods are invoked from page script, off
	 * the main thread, so view changes are posted through runOnUiThread.
	 */
	public class WebAppInterface {
	    /**
	     * Set from the constructor but not read by either bridge method, which use the enclosing
	     * activity instead.
	     */
	    Context mContext;
	private final mixed_series activity = mixed_series.this;
	    /** Instantiate the interface and set the context */
	    WebAppInterface(Context c) {
	        mContext = c;
	    }
	    
	    /** Sets the series title shown above the list */
	    @JavascriptInterface
	    public void showToast1(String toast) {
	    	 // This title is also what showToast sends on as SER, so the page has to call this
	    	 // first for that extra to name the series. Views change on the main thread only.
	    	 activity.runOnUiThread(new SeriesTitleRunnable(toast));
	    }
	    /**
	     * Carries one title string to the main thread and writes it into seriesTitleText.
	     */
	    class SeriesTitleRunnable implements Runnable {
	    	private final String title;
	    	SeriesTitleRunnable(String title) {
	    		this.title = title;
	    	}
	    	public void run() {
	    		activity.seriesTitleText.setText(title);
	    	}
	    }
	    /**
	     * Posted from showToast because interstitialAd.show must run on the main thread.
	     */
	    class ShowInterstitialRunnable implements Runnable {
	    	public void run() {
	    		activity.interstitialAd.show();
	    	}
	    }
	    /** Opens the about screen or the chosen episode's page */
	    @JavascriptInterface
	    public void showToast(String toast) {
	    	// Takes whatever title showToast1 last set, or the layout's initial text if the page
	    	// has not called it yet.
	    	String seriesName = activity.seriesTitleText.getText().toString();
	    	if (toast.equals("learn://")) {

				Intent i = new Intent(activity.context, learn_about.class);
				activity.startActivity(i);
				activity.overridePendingTransition(R.anim.s_left, R.anim.s_right);

			} else {
				// Any other string is passed through unchanged as VID, for example a page call
				// with abc gives VID abc and SER set to the current title text.
				Intent i = new Intent(activity.context, share_more.class);
				i.putExtra("VID", toast);
				i.putExtra("SER", seriesName);
				// MOV and WEB are fixed values for every episode opened from this list.
				i.putExtra("MOV", "The Movie");
				i.putExtra("WEB", "");

				activity.startActivity(i);
				activity.overridePendingTransition(R.anim.s_left, R.anim.s_right);

				if (activity.interstitialAd.isLoaded()) {

					activity.runOnUiThread(new ShowInterstitialRunnable());
				} else {

					Log.d("TAG", "The interstitial wasn't loaded yet.");
				}
			}
	    }
	}
}
