package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class movieWorld extends Activity {

	private WebView secondWebView, movieWebView;
	 TextView titleText;
	private Button backButton,downloadButton,spareButton;
	 ImageView posterImage;

	/**
	 * Refers to this activity so link and the inner classes can build Intents with it.
	 */
	final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movie_world);
		movieWebView = (WebView) findViewById(R.id.webView);
		// JavaScript runs the javascript: URLs that PageLoadClient loads.
		movieWebView.getSettings().setJavaScriptEnabled(true);
		// MyWebViewClient is a WebChromeClient with no overrides, so the view gets the default
		// chrome behaviour.
		movieWebView.setWebChromeClient(new MyWebViewClient());
		movieWebView.setWebViewClient(new PageLoadClient());
		// The page comes only from the URL extra of the starting Intent.
		movieWebView.loadUrl(getIntent().getStringExtra("URL"));
            }

	/**
	 * Starts videoPlay with only the url, as share_more does.
	 */
	protected void link(String videoLink) {
		// videoPlay receives the link under the VID key.
		Intent intent = new Intent(context, videoPlay.class);
		intent.putExtra("VID", videoLink);
		startActivity(intent);
	}
    
    private class MyWebViewClient extends WebChromeClient {

		public MyWebViewClient() {
		}
	}

	class PageLoadClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		  super.onPageStarted(view, url, favicon);
		  
		 
		 }
		
		@Override
		
		public void onPageFinished(WebView view, String url) {
		    super.onPageFinished(view, url);
		   
		  
		    // Each javascript: load runs in the current page; these click the first element of
		    // class download_link, the element with the DLP_mOnDownload onclick, and the first of
		    // class btn alt. A script that finds no element fails inside the page only, and the
		    // next load still runs.
		    movieWebView.loadUrl("javascript:(function() { "
		            + "var z = document.getElementsByClassName('download_link')[0].click(); })()");
		    movieWebView.loadUrl("javascript:(function() { "
		            + "var z = document.querySelector('[onclick=\"DLP_mOnDownload(this);return true;\"]').click(); })()");
		    movieWebView.loadUrl("javascript:(function() { "
		            + "var z = document.getElementsByClassName('btn alt')[0].click(); })()");
		    // The same clicks are repeated without a function wrapper, then both controls are
		    // given display:none so they are hidden after being clicked.
		    movieWebView.loadUrl("javascript:var d = document.getElementsByClassName('download_link')[0].click();");
		    movieWebView.loadUrl("javascript:var d = document.getElementsByClassName('btn alt')[0].click();");
		    movieWebView.loadUrl("javascript:var d = document.getElementsByClassName('download_link')[0]; d.setAttribute(\"style\",\"display:none;\");");
		    movieWebView.loadUrl("javascript:var d = document.getElementsByClassName('btn alt')[0]; d.setAttribute(\"style\",\"display:none;\");");
		    // As a further route, a bubbling, cancelable HTMLEvents click is dispatched on each of
		    // the two elements.
		    movieWebView.loadUrl("javascript:(function(){"+
			        "l=document.getElementsByClassName('download_link')[0];"+
			            "e=document.createEvent('HTMLEvents');"+
			                "e.initEvent('click',true,true);"+
			                    "l.dispatchEvent(e);"+
			            "})()");
		    movieWebView.loadUrl("javascript:(function(){"+
			        "l=document.getElementsByClassName('btn alt')[0];"+
			            "e=document.createEvent('HTMLEvents');"+
			                "e.initEvent('click',true,true);"+
			                    "l.dispatchEvent(e);"+
			            "})()");
		    // The error handlers hide the view before loading error.html; this line shows it again
		    // once that page, like any other, has finished.
		    movieWebView.setVisibility(View.VISIBLE);
		}
		
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			
			// This overload takes an error code and description; the one below takes request and
			// error objects. Both load the local error page and hide the view, the one below only
			// when the main page fails.
			movieWebView.loadUrl("file:///android_asset/error.html");
			// loadUrl only starts the load, so the view is GONE at once and becomes visible again
			// in onPageFinished.
			movieWebView.setVisibility(View.GONE);
		}

	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {

		 if(url.startsWith("http://down")) {

				link(url);
				return true;
			} else if(url.startsWith("notifi://")) {
			
			return true;
		
		        } else {
					
			return super.shouldOverrideUrlLoading(view, url);
		
		        }
			
		}
		
	    @Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// Failures of subresources such as images are ignored; only a failing main page swaps
			// in error.html.
			if (request.isForMainFrame()) {
			    movieWebView.loadUrl("file:///android_asset/error.html");
				movieWebView.setVisibility(View.GONE);
			}
			}
	   
	 }

	
 }
