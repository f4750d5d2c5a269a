/*
 * Shows a video page passed in through the "URL" extra in a WebView, clicks the page's download
 * controls by injecting javascript after each load, and catches the resulting download to save it
 * through DownloadManager. DownloadPageClient hides the WebView while a drive page loads and
 * starts a four-second timer after every page finishes. That timer clicks known download elements
 * and adds a dot to the title. When the page starts a download, VideoDownloadListener builds a
 * request carrying the WebView's cookies, restores the WebView and opens a panel where the user
 * edits the name. The confirm button then enqueues the file under
 * Downloads/Anime_Tagalog_Dub/download/<folder>. The inner classes share the activity's view
 * fields, so onCreate must bind them before any callback runs.
 */
package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * The listeners, page clients and timers reach this activity's fields through download.this, so
 * changing a field here affects every inner class that reads it.
 */
public class download extends Activity {
	
	/**
	 * Points to this activity; the update, donate and series listeners pass it as the package
	 * context when they build their Intents.
	 */
	final Context context = this;
	
	ImageView backImage;
	ImageView logoImage;
	
	TextView titleText;
	TextView pathText;
	TextView fullTitleText;
	
	ImageView menuImage;
	
	EditText titleEdit;
	
	/**
	 * Starts hidden in onCreate, and only BannerAdListener makes it visible once an ad has loaded.
	 */
	private AdView mAdView;
	
	private Button refreshButton;
	private Button closeButton;
	private Button locationButton;
	private Button confirmButton;
    private Button rateButton;
   
	private Button shareButton;
	
    
    private ProgressBar progressBar;
    /**
     * Main browser: the page clients, download listeners, timers and menu scripts all load into
     * it, resize it or navigate it back.
     */
    private WebView webView;
    /**
     * Loads one fixed page with javascript and the "Android" bridge, but no page client or
     * download listener is attached to it.
     */
    private WebView webView2;
   
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download);
		
		backImage = (ImageView) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.title);
		fullTitleText = (TextView) findViewById(R.id.tit_full);
		
		
		menuImage = (ImageView) findViewById(R.id.menu);
        
		refreshButton = (Button) findViewById(R.id.refresh);
		closeButton = (Button) findViewById(R.id.close_dlme);
		locationButton = (Button) findViewById(R.id.video_location);
		confirmButton = (Button) findViewById(R.id.video_confirm);
		titleEdit = (EditText) findViewById(R.id.tit_vid);
		rateButton = (Button) findViewById(R.id.btn_rate);
		shareButton = (Button) findViewById(R.id.btn_share);
		
		
		// The three overlays start hidden. The page clients toggle the progress and error
		// overlays, and the download listeners show the download panel.
		final RelativeLayout progressLayout = (RelativeLayout) findViewById(R.id.prolay);
		progressLayout.setVisibility(View.GONE);
		final RelativeLayout errorLayout = (RelativeLayout) findViewById(R.id.errorz);
		errorLayout.setVisibility(View.GONE);
		final RelativeLayout downloadLayout = (RelativeLayout) findViewById(R.id.download_video);
		downloadLayout.setVisibility(View.GONE);
		
		String url = getIntent().getStringExtra("URL");
        // Needs a "TIT" extra of at least 32 characters. A missing extra or a shorter one makes
        // this call throw, so onCreate stops before the WebView is set up. The substring result
        // itself is not stored.
        getIntent().getStringExtra("TIT").substring(Integer.parseInt("32"));


        webView = (WebView)findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically( true );
        // Javascript must be on for the injected "javascript:" URLs from the timers and menu
        // buttons to run in the page.
        webSettings.setJavaScriptEnabled( true );
		webView.setWebChromeClient(new MyWebViewClient());
        // Accepting cookies lets CookieManager hold the page's session cookies, which
        // onDownloadStart copies onto the DownloadManager request.
        CookieManager.getInstance().setAcceptCookie(true);	
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		// Exposes WebAppInterface to page scripts as the global "Android", so a page can call
		// Android.showToast(...).
		webView.addJavascriptInterface(new WebAppInterface(this), "Android");
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.loadUrl(url);
		// DownloadPageClient drives the progress and error overlays and the auto-click timer.
		// VideoDownloadListener turns a download started by the page into a pending request that
		// waits for confirmation.
		webView.setWebViewClient(new DownloadPageClient(progressLayout, errorLayout));
		webView.setDownloadListener(new VideoDownloadListener(downloadLayout));
		
		
		
		menuImage.setOnClickListener(new LoadMenuClickListener());
		rateButton.setOnClickListener(new RateClickListener());
		shareButton.setOnClickListener(new SeriesClickListener());
		backImage.setOnClickListener(new BackConfirmClickListener());
		// Refresh always returns to this first url and hides the error overlay.
		refreshButton.setOnClickListener(new RefreshClickListener(url, errorLayout));
		// Hiding the panel enqueues nothing. The last request stays attached to the confirm button
		// until the next download replaces it.
		closeButton.setOnClickListener(new HideLayoutClickListener(downloadLayout));
		// Opens the system downloads app through openApp. If that package has no launch intent,
		// openApp returns false and the tap does nothing.
		locationButton.setOnClickListener(new DownloadsUiClickListener());
		
		
		webView2 = (WebView)findViewById(R.id.webView2);
		WebSettings webSettings2 = webView2.getSettings();
		webSettings2.setLoadsImagesAutomatically( true );
        webSettings2.setJavaScriptEnabled( true );
		webView2.setWebChromeClient(new MyWebViewClient());
		webView2.addJavascriptInterface(new WebAppInterface(this), "Android");
		
		CookieManager.getInstance().setAcceptCookie(true);
			webView2.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		webView2.setBackgroundColor(Color.TRANSPARENT);
		// The second WebView is loaded once here and no other code in this class navigates it.
		webView2.loadUrl("http://files.example/pad/");
		
		
		// The banner request is sent now, but the view stays hidden until BannerAdListener reports
		// a loaded ad.
		MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
	 mAdView = (AdView)findViewById(R.id.adView);
	 AdRequest adRequest = new AdRequest.Builder().build();
	 mAdView.loadAd(adRequest);
	 mAdView.setVisibility(View.GONE);
	 mAdView.setAdListener(new BannerAdListener());
	
	
	}
	
	/**
	 * Handles only key-down events of the back key. Every other key, and the back key's key-up,
	 * goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:
				
				AlertDialog.Builder BACK = new AlertDialog.Builder( this);
				BACK.setTitle("Need to Confirm");
				BACK.setMessage("Are sure you want to close?");
				BACK.setPositiveButton("Yes", new ExitYesListener());
				BACK.setNegativeButton("No", new ExitNoListener());
				BACK.show();
				// Returning true consumes the back press, so the activity stays open until the
				// user picks Yes in the dialog.
				return true;}

		}
		return super.onKeyDown(keyCode, event);
		 
}
	
			/**
			 * Starts another installed app by package name. It returns false when the package has
			 * no launcher entry or no activity can be started, and true once startActivity has
			 * been called.
			 */
			public static boolean openApp( Context context , String packageName ) {
					PackageManager manager = context.getPackageManager();
					try {
						Intent i = manager.getLaunchIntentForPackage(packageName);
						if (i == null) {
							return false;
						}
						// The launcher category is added so the launch intent matches the
						// package's launcher entry.
						i.addCategory(Intent.CATEGORY_LAUNCHER);
						context.startActivity(i);
						return true;
					} catch (ActivityNotFoundException e) {
						return false;
					}
				}
	
	
/**
 * Yes on the back-key dialog closes this activity. No has an empty handler, because an AlertDialog
 * button already dismisses the dialog.
 */
class ExitYesListener implements DialogInterface.OnClickListener
	{
		public void onClick( DialogInterface dialog, int which )
		{
			finish();
		}
	}
class ExitNoListener implements DialogInterface.OnClickListener
	{
		public void onClick( DialogInterface dialog, int which )
		{
		}
	}
	
/**
 * Rate button handler: asks whichever app handles market links to open this app's store listing.
 */
class RateClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=selvarel.animedubbed")); 
			// Without an app store nothing opens, as in openApp.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
			
		}
	
	class RateYesListener implements DialogInterface.OnClickListener
	{
		public void onClick( DialogInterface dialog, int which )
		{
			finish();
		}
	}
	class RateNoListener implements DialogInterface.OnClickListener
	{
		public void onClick( DialogInterface dialog, int which )
		{
		}
	}
  }
/**
 * Opens the new_anime_series activity.
 */
class SeriesClickListener implements View.OnClickListener
{
	public void onClick(View v)
	{
		Intent intent = new Intent(context, new_anime_series.class);

		startActivity(intent);
		
	}
	class SeriesExitYesListener implements DialogInterface.OnClickListener
	{
		public void onClick( DialogInterface dialog, int which )
		{
			finish();
		}
	}
	class SeriesExitNoListener implements DialogInterface.OnClickListener
	{
		public void onClick( DialogInterface dialog, int which )
		{
		}
	}
}
/**
 * Confirmation dialog whose Yes finishes the activity. It has the same text as the back-key
 * dialog.
 */
class CloseConfirmClickListener implements View.OnClickListener
{
	public void onClick(View v)
	{
		AlertDialog.Builder CloseConfirm = new AlertDialog.Builder( download.this);
		CloseConfirm.setTitle("Need to Confirm");
		CloseConfirm.setMessage("Are you sure you want to Close ");
		CloseConfirm.setPositiveButton("Yes", new CloseDialogYesListener());
		CloseConfirm.setNegativeButton("No", new CloseDialogNoListener());
		CloseConfirm.show();
	}
	
	
	class CloseDialogYesListener implements DialogInterface.OnClickListener
	{
		public void onClick( DialogInterface dialog, int which )
		{
			
			finish();
		}
	}
	class CloseDialogNoListener implements DialogInterface.OnClickListener
	{
		public void onClick( DialogInterface dialog, int which )
		{
			
		}
	}
	
}
/**
 * Same dialog as CloseConfirmClickListener, with its own Yes and No handler classes.
 */
class ExitConfirmClickListener implements View.OnClickListener
{
	public void onClick(View v)
	{
		AlertDialog.Builder ExitConfirm = new AlertDialog.Builder( download.this);
		ExitConfirm.setTitle("Need to Confirm");
		ExitConfirm.setMessage("Are you sure you want to Close ");
		ExitConfirm.setPositiveButton("Yes", new ExitDialogYesListener());
		ExitConfirm.setNegativeButton("No", new ExitDialogNoListener());
		ExitConfirm.show();
	}
	
	
	class ExitDialogYesListener implements DialogInterface.OnClickListener
	{
		public void onClick( DialogInterface dialog, int which )
		{
			
			finish();
		}
	}
	class ExitDialogNoListener implements DialogInterface.OnClickListener
	{
		public void onClick( DialogInterface dialog, int which )
		{
			
		}
	}
	
}
/**
 * Attached to the back image in onCreate, so the on-screen back arrow asks for the same
 * confirmation as the hardware back key.
 */
class BackConfirmClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{


			AlertDialog.Builder BackConfirm = new AlertDialog.Builder( download.this);

			BackConfirm.setTitle("Need to Confirm");

			BackConfirm.setMessage("Are you sure you want to Close ");

			BackConfirm.setPositiveButton("Yes", new BackDialogYesListener());
			BackConfirm.setNegativeButton("No", new BackDialogNoListener());
			BackConfirm.show();

		}


		class BackDialogYesListener implements DialogInterface.OnClickListener
		{
			public void onClick( DialogInterface dialog, int which )
			{

				finish();
			}
		}
		class BackDialogNoListener implements DialogInterface.OnClickListener
		{
			public void onClick( DialogInterface dialog, int which )
			{

			}
		}

	}
private class JavascriptAccessor{
	private final download activity = download.this;
	@SuppressWarnings("unused")
	public void getYerData(String names){
		Toast.makeText(activity.getApplicationContext(), "Int3rface 2 "+ names, Toast.LENGTH_LONG).show();
	} 
}

/**
 * Chrome client used by both WebViews. Progress reports are ignored, so the progress overlay
 * depends only on the page clients' start and finish callbacks.
 */
private class MyWebViewClient extends WebChromeClient {
	private String currentUrl;

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
	}
	

	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		currentUrl = url;
       
		
		return true;
	}
}
	
/**
 * Attached to the menu image. Each tap inflates a new copy of R.layout.load and wires its seven
 * buttons. None of the handlers dismiss the dialog, so it stays open after an action until the
 * user closes it.
 */
class LoadMenuClickListener implements View.OnClickListener
{
	private final download activity = download.this;

	public void onClick(View v)
	{

		AlertDialog.Builder LOAD = new AlertDialog.Builder( activity);
		LayoutInflater inflater = activity.getLayoutInflater();

		View view = inflater.inflate(R.layout.load,(ViewGroup) activity.findViewById(R.id.popup));
		Button reloadButton = (Button)view.findViewById(R.id.l01);
		Button feedback = (Button)view.findViewById(R.id.l02);
		Button rating = (Button)view.findViewById(R.id.l03);
        Button update = (Button)view.findViewById(R.id.l04);
        Button donate = (Button)view.findViewById(R.id.l05);
		Button blog = (Button)view.findViewById(R.id.l06);
		Button series = (Button)view.findViewById(R.id.l07);

		reloadButton.setOnClickListener(new ReloadClickListener());
		feedback.setOnClickListener(new ReportEmailClickListener());
		rating.setOnClickListener(new MarketClickListener());
        update.setOnClickListener(new UpdateActivityClickListener());
        donate.setOnClickListener(new DonateClickListener());
        blog.setOnClickListener(new BlogClickListener2());
		series.setOnClickListener(new SeriesActivityClickListener());
		
		LOAD.setView(view);
		LOAD.show();

	}

	class ReloadClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// Reloads whatever page is current, unlike the refresh button, which goes back to the
			// start URL.
			webView.reload();
		}
	}
	class ReportEmailClickListener implements View.OnClickListener {
		public void onClick(View arg0) {
			// If the "TIT" extra is absent, string concatenation puts the text "null" into the
			// subject.
			String title =  getIntent().getStringExtra("TIT");

			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_EMAIL, new String[]{
					"reports@mail.example"
			});
			email.putExtra(Intent.EXTRA_SUBJECT, "Anime Tagalog Dub Report Bugs: " + title);
			email.putExtra(Intent.EXTRA_TEXT, "");
			email.setType("message/rfc822");
			// The chooser lets the user pick the mail app. EXTRA_EMAIL fills the recipient, and
			// message/rfc822 limits the list to apps that handle mail.
			startActivity(Intent.createChooser(email, "Choose an Email client :"));

		}
	}
	class MarketClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=selvarel.animedubbed")); 
			// Like RateClickListener, a device with no app for market links simply sees nothing
			// happen.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}

		}
	}
    class UpdateActivityClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{

			// Passes the same "URL" and "TIT" extra keys that this activity reads, for the update
			// screen.
			Intent intent = new Intent(context, update.class);
			intent.putExtra("URL", "http://files.example/newv7/");
			intent.putExtra("TIT", "NEWS and UPDATES");

			activity.startActivity(intent);
		}
	}

    class DonateClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{

			Intent intent = new Intent(context, donate.class);

			activity.startActivity(intent);
		}
	}
	
	class BlogClickListener2 implements View.OnClickListener
	{
		public void onClick(View v)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://blog.example")); 
			// This call has no catch, so if no app can open the blog URL, the
			// ActivityNotFoundException is not handled here.
			startActivity(intent); 

		}
	}
	
	class SeriesActivityClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{

			Intent intent = new Intent(context, new_anime_series.class);

			activity.startActivity(intent);
		}
	}
}
	
/**
 * Menu dialog built from R.layout.main with four buttons: a page-script button, bug report, store
 * rating and the updates screen.
 */
class ZoneMenuClickListener implements View.OnClickListener
{
	private final download activity = download.this;

	public void onClick(View v)
	{

		AlertDialog.Builder Zone = new AlertDialog.Builder( activity);
		LayoutInflater inflater = activity.getLayoutInflater();

		View view = inflater.inflate(R.layout.main,(ViewGroup) activity.findViewById(R.id.zonedl_layout));
		Button fb = (Button)view.findViewById(R.id.fb_page);
		Button feedback = (Button)view.findViewById(R.id.notif_txt);
		Button rating = (Button)view.findViewById(R.id.notif_txt2);
        Button update = (Button)view.findViewById(R.id.wk_bg);

		fb.setOnClickListener(new FbPageClickListener());
		feedback.setOnClickListener(new ReportEmailClickListener());
		rating.setOnClickListener(new MarketClickListener());
        update.setOnClickListener(new UpdateActivityClickListener());
		
		Zone.setView(view);
		Zone.show();

	}
	class FbPageClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// Each javascript: URL is evaluated on its own in webView's current page. A lookup
			// that fails throws only inside that script, and the next script still runs.
			webView.loadUrl("javascript:(function() { var z = document.getElementById('skip_bu2tton').click(); })()");
			webView.loadUrl("javascript:(function() { var z = document.getElementById('skip_bu2tton').click(); })()");
			webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('mwButton').click(); })()");
		}
	}
	class ReportEmailClickListener implements View.OnClickListener {
		public void onClick(View arg0) {
			String title =  activity.getIntent().getStringExtra("TIT");

			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_EMAIL, new String[]{
					"reports@mail.example"
			});
			email.putExtra(Intent.EXTRA_SUBJECT, "Anime Tagalog Dub Report Bugs: " + title);
			email.putExtra(Intent.EXTRA_TEXT, "");
			email.setType("message/rfc822");
			activity.startActivity(Intent.createChooser(email, "Choose an Email client :"));

		}
	}
	class MarketClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=selvarel.animedubbed")); 
			// Unlike the menu in LoadMenuClickListener, this store call has no catch, so a device
			// with no app for market links throws from onClick.
			activity.startActivity(intent); 

		}
	}
    class UpdateActivityClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{

			Intent intent = new Intent(context, update.class);
			intent.putExtra("URL", "http://files.example/newv7/");
			intent.putExtra("TIT", "NEWS and UPDATES");

			activity.startActivity(intent);
		}
	}
}	
/**
 * Five-button variant of the same menu: page script, bug report, rating, updates and donate. Each
 * handler class here is separate from the same-named ones in the other menus.
 */
class WkMenuClickListener implements View.OnClickListener
{
	private final download activity = download.this;

	public void onClick(View v)
	{

		AlertDialog.Builder builder = new AlertDialog.Builder( activity);
		LayoutInflater inflater = activity.getLayoutInflater();

		View view = inflater.inflate(R.layout.main,(ViewGroup) activity.findViewById(R.id.wk_bg));
		Button fb = (Button)view.findViewById(R.id.wkwkwk);
		Button feedback = (Button)view.findViewById(R.id.menu_close);
		Button rating = (Button)view.findViewById(R.id.wkwkwk22);
		Button update = (Button)view.findViewById(R.id.l08);
		Button donate = (Button)view.findViewById(R.id.l09);

		fb.setOnClickListener(new SkipClickListener());
		feedback.setOnClickListener(new ReportEmailClickListener2());
		rating.setOnClickListener(new MarketClickListener2());
		update.setOnClickListener(new UpdateActivityClickListener2());
		donate.setOnClickListener(new DonateClickListener());
	

		builder.setView(view);
		builder.show();

	}
	/**
	 * Sends the same three page scripts as FbPageClickListener, in the same order.
	 */
	class SkipClickListener implements View.OnClickListener {
		public void onClick(View v) {
			webView.loadUrl("javascript:(function() { var z = document.getElementById('skip_bu2tton').click(); })()");
			webView.loadUrl("javascript:(function() { var z = document.getElementById('skip_bu2tton').click(); })()");
			webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('mwButton').click(); })()");
		}
	}
	class ReportEmailClickListener2 implements View.OnClickListener {
		public void onClick(View arg0) {
			String title =  activity.getIntent().getStringExtra("TIT");

			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_EMAIL, new String[]{
					"reports@mail.example"
			});
			email.putExtra(Intent.EXTRA_SUBJECT, "Anime Tagalog Dub Report Bugs: " + title);
			email.putExtra(Intent.EXTRA_TEXT, "");
			email.setType("message/rfc822");
			activity.startActivity(Intent.createChooser(email, "Choose an Email client :"));

		}
	}
	class MarketClickListener2 implements View.OnClickListener
	{
		public void onClick(View v)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=selvarel.animedubbed")); 
			activity.startActivity(intent); 

		}
	}
	
	class UpdateActivityClickListener2 implements View.OnClickListener
	{
		public void onClick(View v)
		{

			Intent intent = new Intent(context, update.class);
			intent.putExtra("URL", "http://files.example/newv7/");
			intent.putExtra("TIT", "NEWS and UPDATES");

			activity.startActivity(intent);
		}
	}

	class DonateClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{

			Intent intent = new Intent(context, donate.class);

			activity.startActivity(intent);
		}
	}
}
/**
 * Six-button variant that adds a series button. That button opens the blog URL through
 * BlogClickListener, not the series activity.
 */
class TitSeriesMenuClickListener implements View.OnClickListener
{
	private final download activity = download.this;

	public void onClick(View v)
	{

		AlertDialog.Builder builder = new AlertDialog.Builder( activity);
		LayoutInflater inflater = activity.getLayoutInflater();

		View view = inflater.inflate(R.layout.main,(ViewGroup) activity.findViewById(R.id.wk_bg));
		Button  fb = (Button)view.findViewById(R.id.wkwkwk);
		Button feedback = (Button)view.findViewById(R.id.menu_close);
		Button rating = (Button)view.findViewById(R.id.wkwkwk22);
		Button update = (Button)view.findViewById(R.id.l08);
		Button series = (Button)view.findViewById(R.id.titSeries);
        Button donate = (Button)view.findViewById(R.id.l09);

		fb.setOnClickListener(new SkipClickListener2());
		feedback.setOnClickListener(new ReportEmailClickListener3());
		rating.setOnClickListener(new MarketClickListener3());
		update.setOnClickListener(new UpdateActivityClickListener3());
		series.setOnClickListener(new BlogClickListener());
		donate.setOnClickListener(new DonateClickListener2());


		builder.setView(view);
		builder.show();

	}
	class SkipClickListener2 implements View.OnClickListener {
		public void onClick(View v) {
			webView.loadUrl("javascript:(function() { var z = document.getElementById('skip_bu2tton').click(); })()");
			webView.loadUrl("javascript:(function() { var z = document.getElementById('skip_bu2tton').click(); })()");
			webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('mwButton').click(); })()");
		}
	}
	class ReportEmailClickListener3 implements View.OnClickListener {
		public void onClick(View arg0) {
			String title =  activity.getIntent().getStringExtra("TIT");

			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_EMAIL, new String[]{
					"reports@mail.example"
			});
			email.putExtra(Intent.EXTRA_SUBJECT, "Anime Tagalog Dub Report Bugs: " + title);
			email.putExtra(Intent.EXTRA_TEXT, "");
			email.setType("message/rfc822");
			activity.startActivity(Intent.createChooser(email, "Choose an Email client :"));

		}
	}
	class MarketClickListener3 implements View.OnClickListener
	{
		public void onClick(View v)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=selvarel.animedubbed")); 
			activity.startActivity(intent); 

		}
	}

	class UpdateActivityClickListener3 implements View.OnClickListener
	{
		public void onClick(View v)
		{

			Intent intent = new Intent(context, update.class);
			intent.putExtra("URL", "http://files.example/newv7/");
			intent.putExtra("TIT", "NEWS and UPDATES");

			activity.startActivity(intent);
		}
	}
    class DonateClickListener2  implements View.OnClickListener
	{
		public void onClick(View v)
		{

			Intent intent = new Intent(context, donate.class);

			activity.startActivity(intent);
		}
	}


	class BlogClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://blog.example")); 
			activity.startActivity(intent); 

		}
	}
}
/**
 * Page client with the same overlay logic as DownloadPageClient. It shrinks the WebView to 1×1
 * instead of 0×0 and shows the error overlay for failed resources of any frame. Its title texts
 * differ as well.
 */
class DrivePageClient extends WebViewClient
{
	private final download activity = download.this;
	private final RelativeLayout progressLayout;
	private final RelativeLayout errorLayout;

	/**
	 * After its countdown, sends a batch of click scripts for known download controls and the
	 * close control, then schedules a step back. onTick does nothing, so the interval only sets
	 * when the countdown ends.
	 */
	class ClickDownloadTimer extends CountDownTimer {
		public ClickDownloadTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Try the known download links, then go back shortly after
			activity.webView.loadUrl("javascript:getElementById('dl_startlink').click();");
			activity.webView.loadUrl("javascript:getElementByClass('download_link').click();");
			activity.webView.loadUrl("javascript:getElementById('DLP_mOnDownload(this);return true;').click();");
			activity.webView.loadUrl("javascript:getElementById('download_link').click();");
			activity.webView.loadUrl("javascript:(function() { var z = document.getElementById('uc-download-link').click(); })()");
			activity.webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('uc-download-link').click(); })()");
			activity.webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('mwButton').click(); })()");
			activity.webView.loadUrl("javascript:(function() { var z = document.getElementByOnClick('DLP_mOnDownload(this);return true;').click(); })()");
			activity.webView.loadUrl("javascript:document.getElementsByClassName('pangeaClose')[0].click();");
			// Waits one more second after the scripts before going back. This gives a download
			// that the clicks start time to fire before the history moves.
			new GoBackTimer(1000, 1000).start();
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}

		class GoBackTimer extends CountDownTimer {
			public GoBackTimer(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);
			}

			@Override
			public void onFinish() {
				// Returns webView to the previous history entry, away from the page whose links
				// were just clicked.
				activity.webView.goBack();
			}

			@Override
			public void onTick(long millisUntilFinished) {
			}
		}
	}
	DrivePageClient(RelativeLayout progressLayout, RelativeLayout errorLayout)
	{
		this.progressLayout = progressLayout;
		this.errorLayout = errorLayout;
	}
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
		progressLayout.setVisibility(View.VISIBLE);

		if (url.startsWith("https://drive.google.com/"))
		{
			// Any URL starting with the drive prefix shrinks the WebView to one pixel, so the page
			// loads out of sight while the title shows progress text.
			activity.webView.getLayoutParams().height = 1;
			activity.webView.getLayoutParams().width = 1;
			activity.webView.requestLayout();

			titleText.setText("Connecting...");
		}
	}
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		progressLayout.setVisibility(View.GONE);

		activity.setTitle(view.getTitle());
		titleText.setText(view.getTitle());

		// For example, a page title starting with "Goo" is replaced by "Download Start..", and any
		// other title is shown unchanged.
		if (titleText.getText().toString().startsWith("Goo")) {
			titleText.setText("Download Start..");
		}
	}
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// Any error shows the overlay, loads the bundled error page and steps back. The refresh
		// button hides the overlay again.
		errorLayout.setVisibility(View.VISIBLE);
		activity.webView.loadUrl("file:///android_asset/error.html");
		activity.webView.goBack();
	}
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
	{
		errorLayout.setVisibility(View.VISIBLE);
		activity.webView.loadUrl("file:///android_asset/error.html");
		activity.webView.goBack();
	}
	public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
	{
		errorLayout.setVisibility(View.VISIBLE);
		activity.webView.loadUrl("file:///android_asset/error.html");
		activity.webView.goBack();
	}
}
/**
 * Page client installed on webView in onCreate. It shows the progress overlay while a page loads,
 * hides a drive page by shrinking the view, and auto-clicks download elements four seconds after
 * each load. Main-frame failures show the error overlay and the "Fail to connect!" title.
 */
class DownloadPageClient extends WebViewClient
{
	private final download activity = download.this;
	private final RelativeLayout progressLayout;
	private final RelativeLayout errorLayout;
	
	/**
	 * Fires once after its full countdown and ignores ticks. Each one clicks the first element of
	 * several known classes and one known id, then adds a dot to titleText.
	 */
	class AppendDotTimer extends CountDownTimer {
		public AppendDotTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Try the known download links and show progress in the title
			webView.loadUrl("javascript:(function() { var z = document.getElementsByClassName('download_link')[0].click(); })()");
			webView.loadUrl("javascript:(function() { var z = document.getElementsByClassName('btn alt')[0].click(); })()");
			webView.loadUrl("javascript:(function() { var z = document.getElementsByClassName('pangeaBtn')[0].click(); })()");
			webView.loadUrl("javascript:(function() { var z = document.getElementsByClassName('pangeaWrap')[0].click(); })()");
			webView.loadUrl("javascript:(function() { var z = document.getElementsByClassName('inset-box')[0].click(); })()");
			webView.loadUrl("javascript:(function() { var z = document.getElementById('uc-download-link').click(); })()");
			
			// Each finished timer adds one dot. For example, "Download .." becomes "Download ..."
			// four seconds after the load, and a second load before then adds another dot.
			titleText.append(".");
			

		}

		@Override
		public void onTick(long millisUntilFinished) {
		}

	}
	DownloadPageClient(RelativeLayout progressLayout, RelativeLayout errorLayout)
	{
		this.progressLayout = progressLayout;
		this.errorLayout = errorLayout;
	}
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
		progressLayout.setVisibility(View.VISIBLE);
		
		if (url.startsWith("https://drive.google.com/"))
		{

			// A zero size hides the drive page entirely while scripts click it.
			// VideoDownloadListener sets the size back to MATCH_PARENT when a download starts.
			webView.getLayoutParams().height = 0;
			webView.getLayoutParams().width = 0;
			activity.webView.requestLayout();
			
			titleText.setText("Connecting");
		}
		
	}
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		
		// A new timer starts on every finished page, including redirects and the error page.
		// Several loads in a row leave several timers running, and each one fires its own scripts
		// and dot.
		new AppendDotTimer(4000, 1000).start();
		
		progressLayout.setVisibility(View.GONE);

		activity.setTitle(view.getTitle());
		titleText.setText(view.getTitle());

		// For example, a page title beginning with "Goo" becomes "Download .." in the title bar,
		// while the activity title keeps the page's own title.
		if (titleText.getText().toString().startsWith("Goo")) {
			titleText.setText("Download ..");

		}
		
	}
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		errorLayout.setVisibility(View.VISIBLE);
		activity.webView.loadUrl("file:///android_asset/error.html");
		activity.webView.goBack();
		// Set after goBack is called, so the title shows the failure rather than the title of the
		// page being returned to.
		titleText.setText("Fail to connect!");
	}
	// Notify host application that an error has occurred while loading a resource
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
	{
		// Only main-frame failures count. A broken image or script inside an otherwise loaded page
		// leaves the overlay hidden.
		if (request.isForMainFrame()) {
			errorLayout.setVisibility(View.VISIBLE);
			activity.webView.loadUrl("file:///android_asset/error.html");
			activity.webView.goBack();
			titleText.setText("Fail to connect!");
		}
	}
	// Notify the host application that an HTTP error has been received from the server while loading a resource
	public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
	{
		if (request.isForMainFrame()) {
			errorLayout.setVisibility(View.VISIBLE);
			activity.webView.loadUrl("file:///android_asset/error.html");
			activity.webView.goBack();
			titleText.setText("Fail to connect!");
		}
	}
}

/**
 * Download listener on webView. It builds a DownloadManager request for the page's download but
 * does not enqueue it. Instead it fills the download panel and arms the confirm button with that
 * request.
 */
class VideoDownloadListener implements DownloadListener
	{
	private final download activity = download.this;
	private final RelativeLayout downloadLayout;

    VideoDownloadListener(RelativeLayout downloadLayout){

        this.downloadLayout = downloadLayout;
    }
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
		{

			// Folder name is the "TIT" extra minus its first 32 characters. For example, a
			// 35-character title gives its last 3 characters. A shorter or missing extra throws
			// here.
			String folder = getIntent().getStringExtra("TIT").substring(Integer.parseInt("32"));
           // Headers shorter than 25 characters give an empty name. Otherwise, for example, a
           // 30-character header gives its last 5 characters.
           String fileName = contentDisposition.length() < 25 ? "" : contentDisposition.substring(25);
			
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			
			request.setMimeType(mimeType);
			// Copies the WebView's cookies and user agent, so the server sees the same session
			// DownloadManager uses when fetching the file.
			request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
			request.addRequestHeader("User-Agent", userAgent);
			request.setDescription("Downloading videos...");
			request.allowScanningByMediaScanner();
		     // Keeps the system notification during the download and after it completes.
		     request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

			titleText.setText("Video Scan Complete");
           
			// Prefills the name field; the user types the episode part before confirming.
			titleEdit.setText("episode " );
           
			fullTitleText.setText("/Anime_Tagalog_Dub/download/" + folder+"/");
			// Steps webView back off the URL that triggered the download and restores the full
			// size that DownloadPageClient set to 0×0 for drive pages.
			activity.webView.goBack();
			activity.webView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			activity.webView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			activity.webView.requestLayout();
			
			downloadLayout.setVisibility(View.VISIBLE);
		   
			// Replaces any earlier confirm handler, so confirming enqueues only the request from
			// the latest download.
			confirmButton.setOnClickListener(new ConfirmVideoDownloadClickListener(request ));
			
			
		}

		class ConfirmVideoDownloadClickListener implements View.OnClickListener
		{
			private final VideoDownloadListener listener = VideoDownloadListener.this ;
			private final DownloadManager.Request request;
			ConfirmVideoDownloadClickListener(DownloadManager.Request request)
			{
				this.request = request;
			}
			public void onClick(View v)
			{
               // Recomputed from the intent, so it equals the folder shown in the panel when the
               // download started.
               String folder = getIntent().getStringExtra("TIT").substring(Integer.parseInt("32"));
				
				String name = listener.activity.titleEdit.getText().toString();
                 // For example, folder "abc" and name "episode 5" give the title "abc/episode
                 // 5.mp4" and the file Download/Anime_Tagalog_Dub/download/abc/episode 5.mp4 in
                 // external storage.
                 request.setTitle(folder + "/" + name + ".mp4");
			
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Anime_Tagalog_Dub/download/" + folder + "/" + name +".mp4");
			// Once enqueued, the system download service owns the transfer, so it continues even
			// if this activity finishes.
			DownloadManager dm = (DownloadManager) listener.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);

			Toast.makeText(listener.activity.getApplicationContext(), "videos start downloading.. "  + folder  +"/" + name +".mp4", Toast.LENGTH_LONG).show();
		}
	}
}

/**
 * Same flow as VideoDownloadListener, except that the name field is prefilled with ".mp4" and the
 * path label is pathText. The confirm handler saves into a directory named by the folder path
 * rather than under Downloads.
 */
class EpisodeDownloadListener implements DownloadListener
	{
		private final download activity = download.this;	
		private final RelativeLayout downloadLayout;

		EpisodeDownloadListener(RelativeLayout downloadLayout){

			this.downloadLayout = downloadLayout;
		}
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
		{
			String folder = getIntent().getStringExtra("TIT").substring(Integer.parseInt("32"));
			// Requires a Content-Disposition header of at least 25 characters; a shorter one
			// throws here before any request is built.
			String fileName = contentDisposition.substring(25);

			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

			request.setMimeType(mimeType);
			request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
			request.addRequestHeader("User-Agent", userAgent);
			request.setDescription("Downloading file...");
			request.allowScanningByMediaScanner();
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

			titleEdit.setText("episode " + "????" + ".mp4");
          pathText.setText("/Anime_Tagalog_Dub/download/" + folder+"/");
			activity.webView.goBack();
			activity.webView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			activity.webView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			activity.webView.requestLayout();

			downloadLayout.setVisibility(View.VISIBLE);

			confirmButton.setOnClickListener(new ConfirmDownloadClickListener(request));


		}
		class ConfirmDownloadClickListener implements View.OnClickListener
			{
			private final EpisodeDownloadListener listener = EpisodeDownloadListener.this;

			
			private final DownloadManager.Request request;
			ConfirmDownloadClickListener(DownloadManager.Request request)
				{
				this.request = request;
				}
			public void onClick(View v)
					{
						String folder = getIntent().getStringExtra("TIT").substring(Integer.parseInt("32"));
						String name = listener.activity.titleEdit.getText().toString();
						request.setTitle(folder + "/" + name);
						// The first argument names a directory under the external storage root.
						// For example, folder "abc" and name "ep1" give ep1.mp4 in
						// /Anime_Tagalog_Dub/download/abc, with the title "abc/ep1".
						request.setDestinationInExternalPublicDir("/Anime_Tagalog_Dub/download/" + folder, name +".mp4");
						DownloadManager dm = (DownloadManager) listener.activity.getSystemService(Context.DOWNLOAD_SERVICE);
						dm.enqueue(request);

						Toast.makeText(listener.activity.getApplicationContext(), "videos start downloading.. "  + folder  +"/" + name, Toast.LENGTH_LONG).show();
					}
			}
	}

public class WebAppInterface {
	Context mContext;

	/** Instantiate the interface and set the context */
	WebAppInterface(Context c) {
		mContext = c;
	}

	@JavascriptInterface
	public void showToast(String toast) {
	}
}

/**
 * Loads the URL captured in onCreate rather than reloading the current page, then hides the error
 * overlay.
 */
class RefreshClickListener implements View.OnClickListener
	{
		private final download activity = download.this;
		private final String url;
		private final RelativeLayout errorLayout;
		
		RefreshClickListener(String url, RelativeLayout errorLayout)
		{
			this.url = url;
			this.errorLayout = errorLayout;
		}
		public void onClick(View v)
		{
			activity.webView.loadUrl(url);
			errorLayout.setVisibility(View.GONE);
		}
	}

/**
 * Hides the download panel without touching the pending request.
 */
class HideLayoutClickListener implements View.OnClickListener
	{
		private final RelativeLayout downloadLayout;
		
		HideLayoutClickListener(RelativeLayout downloadLayout)
		{
			this.downloadLayout = downloadLayout;
		}
		public void onClick(View v)
		{
			downloadLayout.setVisibility(View.GONE);
		}
	}
/**
 * Tries to open the system downloads app. If it cannot be launched, openApp returns false and the
 * result is ignored.
 */
class DownloadsUiClickListener implements View.OnClickListener
	{
		private final download activity = download.this;
		
		public void onClick(View v)
		{
			openApp(activity , "com.android.providers.downloads.ui");
		}
	}
	
	protected void openNextActivity(String strExtra2) {
	}
	protected void handleTelLink(String url) {
	}
	
	
	
	/**
	 * Banner listener: onAdLoaded shows the banner, and a failed load hides it again. The other
	 * callbacks only log, or do nothing.
	 */
	class  BannerAdListener extends AdListener {
		@Override
		public void  onAdLoaded() {
			Log.i("Ads", "onAdLoaded");
			mAdView.setVisibility(View.VISIBLE);
		}
		
		@Override
		public void  onAdFailedToLoad(int errorCode) {
			Log.i("Ads", "onAdFailedToLoad");
			mAdView.setVisibility(View.GONE);
		}
		
		@Override
		public void  onAdOpened() {
			Log.i("Ads", "onAdOpened");
		}
		
		@Override
		public void  onAdClosed() {
			Log.i("Ads", "onAdClosed");
		}
		
		@Override
		public void  onAdLeftApplication() {
		}
	}
	
	
	 }
