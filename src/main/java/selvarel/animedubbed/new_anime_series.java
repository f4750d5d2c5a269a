/*
 * Shows a share screen that puts the app's store link in an editable field and offers a copy image
 * and four share buttons. Each of these gets its own listener built with the same link. The copy
 * listener puts the link on the clipboard and shows a toast, and the share listeners append it to
 * a share address of a social service and open that with ACTION_VIEW. Back closes the screen with
 * a fade animation.
 */
package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class new_anime_series extends Activity {

	private TextView titleText;
	EditText linkEditText;
	private Button  spareButton7,spareButton8,facebookButton,twitterButton,googlePlusButton,pinterestButton,spareButton5,spareButton6;
	ImageView copyImage,animeAppImage,spareImage4,spareImage1;  		 

	/**
	 * Refers to this activity for use from the inner listener classes.
	 */
	final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_social);
		
		copyImage = (ImageView) findViewById(R.id.share_copy);
		animeAppImage = (ImageView) findViewById(R.id.share_anime_app);
		
		// Each listener gets the link as a constructor argument instead of reading the edit field,
		// so text typed there changes nothing that is copied or shared.
		copyImage.setOnClickListener(new CopyLinkListener("https://play.google.com/store/apps/details?id=selvarel.animedubbed"));

		titleText = (TextView) findViewById(R.id.share_title);
		// The title text is set in code, replacing whatever the share_social layout gives that
		// view.
		titleText.setText("We are happy to know that you want to share Anime Tagalog Dub. Now choose the website that you want to share this App");
		
		// Hooking up Edittext
		linkEditText = (EditText) findViewById(R.id.share_links);
		// Shows the same link that the listeners hold, so the user can see or select it.
		linkEditText.setText("https://play.google.com/store/apps/details?id=selvarel.animedubbed");
		
		// Hooking up share buttons and listeners
		facebookButton = (Button) findViewById(R.id.fb);
		twitterButton = (Button) findViewById(R.id.twitter);
		googlePlusButton = (Button) findViewById(R.id.google);
		pinterestButton = (Button) findViewById(R.id.pinterest);
		
		
		// All four share buttons receive the identical link string.
		facebookButton.setOnClickListener(new FacebookShareListener("https://play.google.com/store/apps/details?id=selvarel.animedubbed"));
		twitterButton.setOnClickListener(new TwitterShareListener("https://play.google.com/store/apps/details?id=selvarel.animedubbed"));
		googlePlusButton.setOnClickListener(new GooglePlusShareListener("https://play.google.com/store/apps/details?id=selvarel.animedubbed"));
		pinterestButton.setOnClickListener(new PinterestShareListener("https://play.google.com/store/apps/details?id=selvarel.animedubbed"));
		
		

	}

	/**
	 * Overrides the back action so the screen closes with the fade pair instead of the default
	 * animation.
	 */
	@Override
	public void onBackPressed() {
		
		finish();
		// Must follow finish so the fade pair applies to this exit.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	
	}
	
	class CopyLinkListener implements View.OnClickListener {

		/**
		 * Fixed at construction; onClick uses it unchanged.
		 */
		private final String url;
		
		CopyLinkListener(String s) {
		        url = s;
		} 

	    @Override
	    public void onClick(View v) {

	    	ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			// newPlainText stores the link as plain text under the given label, and setPrimaryClip
			// replaces whatever the clipboard held.
			ClipData clip = ClipData.newPlainText("label", url);
			clipboard.setPrimaryClip(clip);
	        // The application context lets the long toast outlive this activity if it finishes.
	        Toast.makeText(getApplicationContext(), "Video links has been successful copy. you can share links anyone can watch the anime", Toast.LENGTH_LONG).show();
		}

	}
	
	class FacebookShareListener implements View.OnClickListener {

		private final String url;

		FacebookShareListener(String s) {
		        url = s;
		} 
		
		@Override
		public void onClick(View v) {

			Intent i = new Intent(Intent.ACTION_VIEW);
			// The link is concatenated as is onto the u parameter of the Facebook share address.
			i.setData(Uri.parse("http://www.facebook.com/sharer.php?u=" + url));
			startActivity(i);

		}

	}
	
	class TwitterShareListener implements View.OnClickListener {

		private final String url;

		TwitterShareListener(String s) {
		        url = s;
		} 
		
		@Override
		public void onClick(View v) {

			Intent i = new Intent(Intent.ACTION_VIEW);
			// The link is concatenated as is onto the url parameter of the Twitter share address.
			i.setData(Uri.parse("http://twitter.com/share?url=" + url));
			startActivity(i);

		}

	}

	class GooglePlusShareListener implements View.OnClickListener {

		private final String url;

		GooglePlusShareListener(String s) {
		        url = s;
		} 
		
		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			// The link is concatenated as is onto the url parameter of the Google+ share address.
			i.setData(Uri.parse("https://plus.google.com/share?url=" + url));
			startActivity(i);
		}
	}
	
	
	class PinterestShareListener implements View.OnClickListener {

		private final String url;

		PinterestShareListener(String s) {
		        url = s;
		} 
		
		@Override
		public void onClick(View v) {

			Intent i = new Intent(Intent.ACTION_VIEW);
			// The link is concatenated as is onto the url parameter of the Pinterest pin-creation
			// address.
			i.setData(Uri.parse("http://pinterest.com/pin/create/button/?url=" + url));
			startActivity(i);

		}

	}

}
