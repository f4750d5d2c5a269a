/*
 * Plays the video URL passed in the launching Intent by building an HTML page that holds a video
 * element and loading it into a WebView, with the series and movie names shown in the header.
 * onCreate reads the extras, sets up the WebView and a JavaScript bridge named "Android", and
 * starts loading an interstitial ad. The exit, back and download paths each show that ad if it has
 * loaded by then. The inner listener classes use the activity's webView and mInterstitialAd
 * fields, so they rely on onCreate having assigned them.
 */
package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class browser_videoplay extends Activity {

    private WebView webView;

    /**
     * Kept so the inner classes can build Intents without having to qualify the outer instance.
     */
    final Context context = this;

    /**
     * Created and first loaded in onCreate, then reloaded by InterstitialAdListener each time the
     * shown ad is closed.
     */
    private InterstitialAd mInterstitialAd;

    private AdView mAdView;

    private ImageView backButton;

    private ImageView downloadButton;

    TextView titleText;

    TextView subtitleText;

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly: Yes runs ExitConfirmListener, which finishes,
        // and No only dismisses the dialog.
        AlertDialog.Builder backButtonDialog = new AlertDialog.Builder(this);
        backButtonDialog.setTitle("Need to Confirm");
        backButtonDialog.setMessage("Are you sure you want to close Anime Tagalog Dub?");
        backButtonDialog.setPositiveButton("Yes", new ExitConfirmListener());
        backButtonDialog.setNegativeButton("No", new ExitCancelListener());
        backButtonDialog.show();
    }

    protected void handleTelLink(String url) {
    }

    protected void openNextActivity(String text) {
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_video);
        // VID holds the video address, and SERX and MOVIE are the two header labels; a missing
        // extra comes back as null.
        String vid = getIntent().getStringExtra("VID");
        String title = getIntent().getStringExtra("SERX");
        String movie = getIntent().getStringExtra("MOVIE");
        titleText = (TextView) this.findViewById(R.id.title);
        // String concatenation turns a null extra into the text "null", so the header still
        // renders, for example "null | Title".
        titleText.setText(title + " | " + movie);
        backButton = (ImageView) this.findViewById(R.id.back);
        downloadButton = (ImageView) this.findViewById(R.id.video_download);
        webView = (WebView) this.findViewById(R.id.webView);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts can call window.Android.showToast(...), which is handled by WebAppInterface
        // below.
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient());
        CookieManager.getInstance().setAcceptCookie(true);
        // String.valueOf turns a null VID into "null" rather than throwing, and htmlEncode escapes
        // characters such as & and ' so the URL fits inside the single-quoted src attribute; for
        // example a&b becomes a&amp;b.
        String src = TextUtils.htmlEncode(String.valueOf(vid));
        // Every source element repeats the same URL with a different declared type, and the player
        // takes the first one whose type it accepts.
        String customHtml = "<html><meta content='width=device-width, initial-scale=1, maximum-scale=1' name='viewport'/><body><center>" + "<video style='width:99%;height:99%;' controls poster='file:///android_asset/video.gif'>" + "<source src='" + src + "' type='video/mkv'>" + "<source src='" + src + "' type='video/3gp'>" + "<source src='" + src + "' type='video/mp4'>" + "<source src='" + src + "' type='video/avi'>" + "<source src='" + src + "' type='video/flv'>" + "<source src='" + src + "' type='video/flv'>" + "<source src='" + src + "' type='video/ogg'>" + "<source src='" + src + "' type='video/ogg'>" + "</video></body></html>";
        webView.loadDataWithBaseURL("", customHtml, "text/html", "UTF-8", "");
        // Replaces the plain client set above, so from here on a failure of the main document
        // redirects to the bundled error page.
        webView.setWebViewClient(new ErrorPageWebViewClient());
        backButton.setOnClickListener(new BackButtonClickListener());
        downloadButton.setOnClickListener(new DownloadButtonClickListener());
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd, and the listener only logs the loaded event;
        // isLoaded() is what the click paths check.
        mInterstitialAd.setAdListener(new InterstitialAdListener());
    }

    class ExitConfirmListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface di, int which) {
            // Loads new data in place of the video page before finishing, so the video element no
            // longer plays in the background.
            webView.loadDataWithBaseURL(null, "file:///android_asset/video.gif", "text/html", "utf-8", null);
            finish();
            // The ad is only shown if it has already finished loading; otherwise the screen closes
            // without one.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    class ExitCancelListener implements DialogInterface.OnClickListener {
        /**
         * No takes no action beyond the dialog closing itself.
         */
        public void onClick(DialogInterface di, int which) {
        }
    }

    class BackButtonClickListener implements View.OnClickListener {
        public void onClick(View view) {
            // Same close-then-maybe-show-ad order as the exit dialog, but with no confirmation
            // step.
            finish();
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }

        /**
         * Runs nothing while ticking; when the countdown ends it injects scripts into the current
         * page that look up elements by class name or id and click them, one script per selector.
         */
        class DownloadLinkTimer extends CountDownTimer {
            DownloadLinkTimer(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Each loadUrl call runs as a separate script, so one that throws does not stop
                // the ones after it.
                webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('download_link').click(); })()");
                webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('btn alt').click(); })()");
                webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('pangeaBtn').click(); })()");
                webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('pangeaWrap').click(); })()");
                webView.loadUrl("javascript:(function() { var z = document.getElementByClassName('inset-box').click(); })()");
                webView.loadUrl("javascript:(function() { var z = document.getElementById('uc-download-link').click(); })()");
            }
        }
    }

    public class WebAppInterface {

        @JavascriptInterface
        public void showToast(String toast) {
            // Despite its name, this opens videoPlay with the string passed from the page as its
            // VID extra, rather than showing a toast.
            Intent nextActivity = new Intent(context, videoPlay.class);
            nextActivity.putExtra("VID", toast);
            startActivity(nextActivity);
        }

        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }
    }

    class DownloadButtonClickListener implements View.OnClickListener {
        public void onClick(View view) {
            // The extras are re-read from the launching Intent on every click and renamed for the
            // download screen: VID becomes URL, SERX becomes TIT, MOVIE becomes FOLDER, and WEB
            // becomes WEBZ.
            String url = getIntent().getStringExtra("VID");
            String title = getIntent().getStringExtra("SERX");
            String web = getIntent().getStringExtra("WEB");
            String movie = getIntent().getStringExtra("MOVIE");
            Intent nextActivity = new Intent(context, download.class);
            nextActivity.putExtra("URL", url);
            nextActivity.putExtra("TIT", title);
            nextActivity.putExtra("FOLDER", movie);
            nextActivity.putExtra("WEBZ", web);
            startActivity(nextActivity);
            // Unlike the back path, this screen stays open, so the ad appears over the newly
            // started download activity.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    class InterstitialAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            Log.i("Ads", "onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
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
            // The same InterstitialAd object is reused: a fresh request after each close makes an
            // ad available for the next trigger.
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    class ErrorPageWebViewClient extends WebViewClient {
        /**
         * Empty body: errors reported through this older signature cause no action here.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only failures of the top-level document switch to the error page; a failed
            // subresource such as the poster image leaves the player page in place.
            if (request.isForMainFrame()) {
                webView.loadUrl("file:///android_asset/error.html");
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Handles responses that arrive with an error status, for example a 404 on the main
            // document, the same way as network errors.
            if (request.isForMainFrame()) {
                webView.loadUrl("file:///android_asset/error.html");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap icon) {
            super.onPageStarted(view, url, icon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
