/*
 * Resolves a video from the Drive download endpoint and offers ways to play or save it. onCreate
 * reads the episode, file id and site-name extras, hides the action buttons, loads the download
 * page for that file id in a WebView, installs MainWebClient and requests a banner ad. Each time a
 * page finishes, MainWebClient waits four seconds and then injects scripts that click known
 * download elements. When the WebView is sent to a URL with the doc prefix, that URL is captured
 * into click listeners that launch videoPlay, browser_videoplay or download. All nested clients
 * and timers share the activity's views and its launching intent.
 */
package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class share_more extends Activity {

	/**
	 * Kept so the nested listeners can build intents, since inside an inner class `this` refers to
	 * the listener rather than the activity.
	 */
	final Context context = this;
	private WebView webView;
	private WebView backupWebView;
	ProgressBar progressBar;
	ImageView posterImage;
	private Button watchButton1;
	private Button watchButton2;
	private Button downloadButton;
	private TextView subtitleText;
	private TextView promptText;
	private TextView seriesText;
	
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.watch_option);
		//get intent info
		String seriesEp = getIntent().getStringExtra("SER");
		// VID holds the file id that is appended to the download URL below, not a playable link.
		String videoLink = getIntent().getStringExtra("VID");
		String webName = getIntent().getStringExtra("WEB");
		
		watchButton1 = (Button) findViewById(R.id.watch1);
		watchButton2 = (Button) findViewById(R.id.watch2);
		downloadButton = (Button) findViewById(R.id.download1);
		
		promptText = (TextView) findViewById(R.id.text_tit);
		seriesText = (TextView) findViewById(R.id.text_ser);
		// String concatenation turns a missing extra into the text "null", so a launch without WEB
		// shows "null" before the episode.
		seriesText.setText(webName + seriesEp);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		
		// The buttons stay gone until a doc-prefixed URL appears in shouldOverrideUrlLoading, so
		// they cannot be pressed before a target URL has been captured.
		watchButton1.setVisibility(View.GONE);
		watchButton2.setVisibility(View.GONE);
		downloadButton.setVisibility(View.GONE);
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// JavaScript must be on because every timer works by loading javascript: URLs into this
		// view.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);	
		webView.setBackgroundColor(Color.TRANSPARENT);
		// This client is replaced below before onCreate returns; the load starts asynchronously,
		// so its callbacks reach the client installed when they fire.
		webView.setWebViewClient(new WebViewClient());
		CookieManager.getInstance().setAcceptCookie(true);
		// The page loaded here feeds the whole flow: its redirects are what
		// shouldOverrideUrlLoading inspects for the doc prefix.
		webView.loadUrl("https://drive.google.com/uc?export=download&id=" + videoLink);
		
		webView.setWebViewClient(new MainWebClient());	
		
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		
    	adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The banner is requested now but kept hidden; it is made visible only in the doc branch
		// of MainWebClient.
		adView.setVisibility(View.GONE);
		adView.setAdListener(new AdStatusListener());
	}
	
	/**
	 * Launches videoPlay with the VID key alone, without the episode, title or site extras the
	 * main listeners add.
	 */
	protected void link(String videoLink) {
		Intent intent = new Intent(context, videoPlay.class);
        intent.putExtra("VID", videoLink);
        startActivity(intent);
	}
	
	/**
	 * Injects its clicks after ten seconds instead of four, and its doc branch only reveals the
	 * two watch buttons without binding any listeners.
	 */
	class SimpleWebClient extends WebViewClient {
		
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// A new timer starts on every finished page, the error asset included, so several
			// timers can be pending at once.
			new SimpleScriptClickTimer(10000, 1000).start();
		}
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// Unlike MainWebClient, this reacts to every failed request, subresources included, by
			// replacing the page with the error asset.
			webView.loadUrl("file:///android_asset/error.html");
		}
		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			webView.loadUrl("file:///android_asset/error.html");
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean overrideUrl = false;
			
			// Returning false lets the WebView load the doc URL itself; only the surrounding UI
			// changes.
			if(url.startsWith("https://doc")) {
				  watchButton1.setVisibility(View.VISIBLE);
				  watchButton2.setVisibility(View.VISIBLE);
				  progressBar.setVisibility(View.GONE);
				  overrideUrl = false;
			   } else {
				   overrideUrl = super.shouldOverrideUrlLoading(view, url);
			   }
			   return overrideUrl;
		}
		/**
		 * The deprecated overload is left empty, so errors reach the page only through the
		 * request-based overload.
		 */
		@SuppressWarnings("deprecation")
		@Override
	      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	          
		}
		
		class SimpleScriptClickTimer extends CountDownTimer {
			
			public SimpleScriptClickTimer(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);
			}
			@Override
			public void onTick(long millisUntilFinished) {
			}
			@Override
			public void onFinish() {
				// Each javascript: URL is evaluated on its own, so a script that throws does not
				// prevent the next one from running.
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('download_link').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('btn alt').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('pangeaBtn').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('pangeaWrap').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('inset-box').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementById('uc-download-link').click(); })()");
			}
		}
	}
	
	/**
	 * Holds a URL fixed at construction and opens videoPlay with it under the VID key.
	 */
	class PlayVideoClickListener implements View.OnClickListener {
		private final String url;
		PlayVideoClickListener(String url) {
			this.url = url;
		}
		@Override
		public void onClick(View v) {
            Intent intent = new Intent(context, videoPlay.class);
        	intent.putExtra("VID", url);
        	startActivity(intent);
		}
	}
	
	/**
	 * The client actually installed by onCreate; it runs the click scripts and turns the first
	 * doc-prefixed URL into player and download choices.
	 */
	class MainWebClient extends WebViewClient {	
		
		/**
		 * This fires for any HTTP error status, including on subresources; only the main page's
		 * error replaces the page with the local error asset.
		 */
		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			if (request.isForMainFrame()) {
				webView.loadUrl("file:///android_asset/error.html");
			}
		}
		@SuppressWarnings("deprecation")
		@Override
	      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	          
		}
		/**
		 * On newer platforms this overload is called for subresources as well as the main page.
		 * Only a failed main page swaps the whole view to error.html.
		 */
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			if (request.isForMainFrame()) {
				webView.loadUrl("file:///android_asset/error.html");
			}
		}
		
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Every finished page schedules one script run four seconds later; the one-second
			// interval only drives the empty onTick.
			new MainScriptClickTimer(4000, 1000).start();
		}
		class MainScriptClickTimer extends CountDownTimer {
			
			public MainScriptClickTimer(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);
			}
			@Override
			public void onTick(long millisUntilFinished) {
			}
			@Override
			public void onFinish() {
				// Indexing [0] clicks the first element of each class; if the class is absent the
				// expression throws inside the page and only that script stops.
				webView.loadUrl("javascript:(function() { var z = document.getElementsByClassName('download_link')[0].click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementsByClassName('btn alt')[0].click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementsByClassName('pangeaBtn')[0].click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementsByClassName('pangeaWrap')[0].click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementsByClassName('inset-box')[0].click(); })()");
				// The element with this id is clicked directly, without a collection lookup.
				webView.loadUrl("javascript:(function() { var z = document.getElementById('uc-download-link').click(); })()");
			}
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean overrideUrl = false;
			
			// Any URL with this prefix is treated as the resolved video; every match re-binds the
			// listeners, so the latest matching URL wins.
			if(url.startsWith("https://doc")) {
				   watchButton1.setVisibility(View.VISIBLE);
				   watchButton2.setVisibility(View.VISIBLE);
				   downloadButton.setVisibility(View.VISIBLE);
				   // Reverses the hiding done in onCreate and in AdStatusListener, so the banner
				   // appears only once a target URL exists.
				   adView.setVisibility(View.VISIBLE);
				   progressBar.setVisibility(View.GONE);
				   
				   promptText.setText("Choose the video player");
				   
				   // After one second the view is switched to the error asset, replacing the doc
				   // page while the listeners keep the captured url.
				   new MainErrorTimer(1000, 1000).start();
				   watchButton1.setOnClickListener(new MainPlayVideoClickListener(url));
				   watchButton2.setOnClickListener(new MainBrowserClickListener(url));
				   downloadButton.setOnClickListener(new MainDownloadClickListener(url));
				   // False keeps the default behaviour of letting the WebView follow the redirect.
				   overrideUrl = false;
			   } else {
				   overrideUrl = super.shouldOverrideUrlLoading(view, url);
			   }
			   return overrideUrl;
		}
		
		/**
		 * Starts the in-app player with the captured URL plus the episode, title and site extras
		 * from the launching intent.
		 */
		class MainPlayVideoClickListener implements View.OnClickListener{
			private final String url;
	        MainPlayVideoClickListener(String url){ 
	            this.url = url;
	        }

			@Override
			public void onClick(View v) {
				// The extras are read at click time from the activity's own intent, so they
				// reflect whatever launched this screen.
				String seriesTit = getIntent().getStringExtra("MOV");
    			String webName = getIntent().getStringExtra("WEB");
				String seriesEpX = getIntent().getStringExtra("SER"); 
				
                Intent intent = new Intent(context, videoPlay.class);
            	// Incoming keys are renamed for the player: SER is passed as SERX and MOV as
            	// MOVIE, while WEB keeps its name.
            	intent.putExtra("VID", url);
            	intent.putExtra("SERX",seriesEpX);
            	intent.putExtra("MOVIE", seriesTit);
            	intent.putExtra("WEB",webName);
            	startActivity(intent);
			}
		}
		/**
		 * Same payload and key names as the in-app player listener, but it opens browser_videoplay
		 * instead.
		 */
		class MainBrowserClickListener implements View.OnClickListener{
			private final String url;
			MainBrowserClickListener(String url){ 
				this.url = url;
			}
			
			@Override
			public void onClick(View v) {
				String seriesEpX = getIntent().getStringExtra("SER");
				String seriesTit = getIntent().getStringExtra("MOV");
    			String webName = getIntent().getStringExtra("WEB");
				
                Intent intent = new Intent(context, browser_videoplay.class);
            	intent.putExtra("VID", url);
            	intent.putExtra("SERX",seriesEpX);
                intent.putExtra("MOVIE", seriesTit);
                intent.putExtra("WEB",webName);
                startActivity(intent);
			}
		}
		class MainDownloadClickListener implements View.OnClickListener{
			private final String url;
			MainDownloadClickListener(String url) {
			this.url = url;
			}
        	
			@Override
			public void onClick(View v) {
				String seriesEpX = getIntent().getStringExtra("SER");
            	String webName = getIntent().getStringExtra("WEB");
            	String seriesTitX = getIntent().getStringExtra("MOV");
                // The downloader takes different key names (URL, TIT, FOLDER, WEBZ) from the
                // players, so they must match what download reads.
                Intent intent = new Intent(context, download.class);
            	intent.putExtra("URL",url);
            	intent.putExtra("TIT",seriesEpX);
            	intent.putExtra("FOLDER",seriesTitX);
            	intent.putExtra("WEBZ",webName);
            	startActivity(intent);
			}
		}
		
		/**
		 * Its only action is loading the error asset once the countdown ends; onTick does nothing.
		 */
		class MainErrorTimer extends CountDownTimer {
			
			public MainErrorTimer(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);
			}
			
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				webView.loadUrl("file:///android_asset/error.html");
			}
		}
	}
	/**
	 * Shows the two watch buttons and binds listeners that pass only the URL, with no download
	 * button, banner or error timer.
	 */
	class PlayerChoiceWebClient extends WebViewClient {	
		
		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			webView.loadUrl("file:///android_asset/error.html");
		}
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			webView.loadUrl("file:///android_asset/error.html");
		}
		@SuppressWarnings("deprecation")
		@Override
	      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	          
		}
		
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Behaves like the main client's four-second timer, but its scripts call the element
			// methods without indexing into a collection.
			new PlayerChoiceScriptTimer(4000, 1000).start();
		}
		class PlayerChoiceScriptTimer extends CountDownTimer {
			
			public PlayerChoiceScriptTimer(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);
			}
			@Override
			public void onTick(long millisUntilFinished) {
			}
			@Override
			public void onFinish() {
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('download_link').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('btn alt').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('pangeaBtn').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('pangeaWrap').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('inset-box').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementById('uc-download-link').click(); })()");
			}
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean overrideUrl = false;
			
			if(url.startsWith("https://doc")) {
				  watchButton1.setVisibility(View.VISIBLE);
				  watchButton2.setVisibility(View.VISIBLE);
				  progressBar.setVisibility(View.GONE);
				 
				  promptText.setText("Choose the video player");
				  // The bound listeners send only VID, so the target screens receive no episode or
				  // title extras from this path.
				  watchButton1.setOnClickListener(new PlayerChoicePlayClickListener(url));
			      watchButton2.setOnClickListener(new PlayerChoiceBrowserClickListener(url));
			      overrideUrl = false;
			   } else {
				   overrideUrl = super.shouldOverrideUrlLoading(view, url);
			   }
			   return overrideUrl;
		}
		
		class PlayerChoicePlayClickListener implements View.OnClickListener{
			private final String url;
	        PlayerChoicePlayClickListener(String url){ 
	            this.url = url;
	        }
			@Override
			public void onClick(View v) {
                Intent intent = new Intent(context, videoPlay.class);
            	intent.putExtra("VID", url);
            	startActivity(intent);
			}
		}
		class PlayerChoiceBrowserClickListener implements View.OnClickListener{
			private final String url;
	        PlayerChoiceBrowserClickListener(String url){ 
	            this.url = url;
	        }
			@Override
			public void onClick(View v) {
                Intent intent = new Intent(context, browser_videoplay.class);
            	intent.putExtra("VID", url);
            	startActivity(intent);
			}
		}
	}
	
	/**
	 * Combines the banner reveal and one-second error timer of MainWebClient with the two-button
	 * layout, leaving the download button hidden.
	 */
	class DelayedPlayerChoiceWebClient extends WebViewClient {	
		
		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			webView.loadUrl("file:///android_asset/error.html");
		}
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			webView.loadUrl("file:///android_asset/error.html");
		}
		@SuppressWarnings("deprecation")
		@Override
	      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	          
		}
		
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			new DelayedScriptClickTimer(4000, 1000).start();			
		}
		
		class DelayedScriptClickTimer extends CountDownTimer {
			
			public DelayedScriptClickTimer(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);
			}
			@Override
			public void onTick(long millisUntilFinished) {
			}
			@Override
			public void onFinish() {
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('download_link').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('btn alt').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('pangeaBtn').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('pangeaWrap').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('inset-box').click(); })()");
				webView.loadUrl("javascript:(function() { var z = document.getElementById('uc-download-link').click(); })()");
				
			}
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean overrideUrl = false;
			
			if(url.startsWith("https://doc")) {
				  watchButton1.setVisibility(View.VISIBLE);
				  watchButton2.setVisibility(View.VISIBLE);
			      adView.setVisibility(View.VISIBLE);
				  progressBar.setVisibility(View.GONE);
				 
				  promptText.setText("Choose the video player");
				  
				  // The error asset replaces the doc page one second after the buttons are bound,
				  // as in the main client.
				  new DelayedErrorTimer(1000, 1000).start();
				  watchButton1.setOnClickListener(new DelayedPlayVideoClickListener(url));
			      watchButton2.setOnClickListener(new DelayedBrowserClickListener(url));
			      overrideUrl = false;
			   } else {
				   overrideUrl = super.shouldOverrideUrlLoading(view, url);
			   }
			   return overrideUrl;
		}
		
		/**
		 * Sends the same four extras under the same keys as MainPlayVideoClickListener.
		 */
		class DelayedPlayVideoClickListener implements View.OnClickListener{
			private final String url;
	        DelayedPlayVideoClickListener(String url){ 
	            this.url = url;
	        }
			
			@Override
			public void onClick(View v) {
				
				String seriesTit = getIntent().getStringExtra("MOV");
    			String webName = getIntent().getStringExtra("WEB");
				String seriesEpX = getIntent().getStringExtra("SER"); 
				
                Intent intent = new Intent(context, videoPlay.class);
            	intent.putExtra("VID", url);
            	intent.putExtra("SERX",seriesEpX);
            	intent.putExtra("MOVIE", seriesTit);
            	intent.putExtra("WEB",webName);
            	startActivity(intent);
			}
		}
		/**
		 * Opens browser_videoplay with the captured URL and the episode, title and site extras
		 * renamed as in the main client.
		 */
		class DelayedBrowserClickListener implements View.OnClickListener{
			private final String url;
	        DelayedBrowserClickListener(String url){ 
	            this.url = url;
	        }
			
			@Override
			public void onClick(View v) {
				String seriesEpX = getIntent().getStringExtra("SER");
				String seriesTit = getIntent().getStringExtra("MOV");
    			String webName = getIntent().getStringExtra("WEB");
				
                Intent intent = new Intent(context, browser_videoplay.class);
            	intent.putExtra("VID", url);
            	intent.putExtra("SERX",seriesEpX);
                intent.putExtra("MOVIE", seriesTit);
                intent.putExtra("WEB",webName);
                startActivity(intent);
			}
		}
		
		class DelayedErrorTimer extends CountDownTimer {
			
			public DelayedErrorTimer(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);
			}
			
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				webView.loadUrl("file:///android_asset/error.html");
			}
			
			  /**
			   * Stops whatever the shared WebView is loading when its countdown ends; it is
			   * declared inside the error timer.
			   */
			  class DelayedStopLoadingTimer extends CountDownTimer {
					
					public DelayedStopLoadingTimer(long millisInFuture, long countDownInterval) {
						super(millisInFuture, countDownInterval);
					}
					
					@Override
					public void onTick(long millisUntilFinished) {
					}
					
					@Override
					public void onFinish() {
					
						webView.stopLoading();
					}
				}
		}
	}
	
	/**
	 * Logs each ad event under the "Ads" tag; visibility changes are made only for load success
	 * and failure.
	 */
	class AdStatusListener extends AdListener {
		@Override
		public void onAdLoaded() {
			Log.i("Ads", "onAdLoaded");
			// Hiding on success keeps a loaded banner off screen until the doc branch of a web
			// client shows it.
			adView.setVisibility(View.GONE);
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			Log.i("Ads", "onAdFailedToLoad");
			// A failed load leaves the view gone, though a later doc URL still sets it visible.
			adView.setVisibility(View.GONE);
		}

		@Override
		public void onAdOpened() {
			Log.i("Ads", "onAdOpened");
		}

		/**
		 * Left empty, so leaving the app through an ad is neither logged nor handled.
		 */
		@Override
		public void onAdLeftApplication() {
			
		}

		@Override
		public void onAdClosed() {
			Log.i("Ads", "onAdClosed");
		}

	}
}
