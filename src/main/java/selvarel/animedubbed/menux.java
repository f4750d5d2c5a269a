/*
 * Shows a menu screen whose buttons each open another screen or an outside app, and whose close
 * image or back key ends it with a slide-right animation. onCreate looks up eight buttons and the
 * close image from the menux layout and gives each its own inner listener class. The listeners use
 * the outer activity's context field and call its startActivity and overridePendingTransition.
 * Screens inside the app are reached by starting update with a URL extra and a TIT title extra, or
 * donate with no extras, and every listener that opens something then sets the slide_error pair as
 * the transition.
 */
package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class menux extends Activity {

	private TextView titleText;
	/**
	 * Each button is bound in onCreate; the IDs skip l07, so rateButton takes l08 and
	 * moreAppsButton takes l09.
	 */
	private Button shareButton,facebookButton,blogButton,emailButton,newsButton,donateButton,rateButton,moreAppsButton;
	private ImageView closeImage;
	/**
	 * Refers to this activity so the inner listener classes can build Intents with it, since a
	 * bare this inside them would name the listener, not a Context.
	 */
	final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menux);


		
		// The casts assume each ID names a Button in the menux layout; an ID missing from it gives
		// null, and the setOnClickListener calls below would then throw a NullPointerException.
		shareButton = (Button) findViewById(R.id.l01);
		facebookButton = (Button) findViewById(R.id.l02);
		blogButton = (Button) findViewById(R.id.l03);
		emailButton = (Button) findViewById(R.id.l04);
		newsButton = (Button) findViewById(R.id.l05);
		donateButton = (Button) findViewById(R.id.l06);
		rateButton = (Button) findViewById(R.id.l08);
		moreAppsButton = (Button) findViewById(R.id.l09);
		
		// hooking up close button
		closeImage = (ImageView) findViewById(R.id.menu_close);

		// Each listener is a fresh instance of an inner class, so it reaches the outer fields such
		// as closeImage and context directly.
		closeImage.setOnClickListener(new CloseMenuListener());

		shareButton.setOnClickListener(new ShareAppListener());

		facebookButton.setOnClickListener(new FacebookPageListener());

		blogButton.setOnClickListener(new BlogListener());

		emailButton.setOnClickListener(new EmailSupportListener());

		newsButton.setOnClickListener(new NewsUpdatesListener());

		donateButton.setOnClickListener(new DonateListener());

		rateButton.setOnClickListener(new RateAppListener());
		
		moreAppsButton.setOnClickListener(new MoreAppsAltListener());


		
	}

	// pressing back button will have transition effects,
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the down event of the back key is handled here; any other key falls through to the
		// default handling at the end.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				// overridePendingTransition comes right after finish so the slide-right pair
				// replaces the default exit animation.
				overridePendingTransition(R.anim.slide_right, R.anim.slide_right_end);
				return true;
			}
		}

		// Returning the superclass result keeps normal behaviour for every key other than back.
		return super.onKeyDown(keyCode, event);
	}

	class CloseMenuListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The close image turns a further half turn on each click, just as the activity
			// finishes.
			closeImage.setRotation(closeImage.getRotation()+180);
			finish();
			overridePendingTransition(R.anim.slide_right, R.anim.slide_right_end);
		}

	}
	
	
	class MoreAppsListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Uses the same URL and TIT extra keys that the other listeners pass to update, here
			// pointing at a local asset file.
			Intent intent = new Intent(context, update.class);
			intent.putExtra("URL", "file:///android_asset/koy/wtf2");
			intent.putExtra("TIT", "MORE APPS");
			startActivity(intent);
			
			// adding transition effects
	 		overridePendingTransition(R.anim.slide_error, R.anim.slide_error_end);
		}

	}
	
	
	class ShareAppListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// An ACTION_SEND Intent with type text/plain reaches any app that accepts shared plain
			// text.
			Intent sendIntent = new Intent();  
			sendIntent.setAction(Intent.ACTION_SEND);  
			sendIntent.setType("text/plain");   
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Selvarel Anime Dubbed"); 
			// The subject and body are fixed strings; the body joins its lines with no separators
			// other than the spaces inside them.
			sendIntent.putExtra(Intent.EXTRA_TEXT, "Watch Latest Anime Tagalog Dubbed in your android device. Available Anime: "
                + "→ Assassination Classroom Tagalog Dubbed "
                + "→ Fairytail Tagalog Dubbed "
                + "→ Hunter X Hunter Tagalog Dubbed "+ "Download here: http://files.example/pad.html");
			// createChooser shows a picker of matching apps every time instead of using a default
			// app.
			startActivity(Intent.createChooser(sendIntent, "Share via"));

			// adding transition effects
	 		overridePendingTransition(R.anim.slide_error, R.anim.slide_error_end);
		}

	}

	
	
	
	class FacebookPageListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Intent i = new Intent(Intent.ACTION_VIEW);
			// ACTION_VIEW with an https URI opens whichever installed app handles that address.
			i.setData(Uri.parse("https://m.facebook.com/ExamplePage/"));
			startActivity(i);
			
			// adding transition effects
	 		overridePendingTransition(R.anim.slide_error, R.anim.slide_error_end);

		} 

	}

	class BlogListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("http://blog.example/"));
			startActivity(i);
			
			// adding transition effects
	 		overridePendingTransition(R.anim.slide_error, R.anim.slide_error_end);

		} 

	}
	
	class EmailSupportListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Intent email = new Intent(Intent.ACTION_SEND);
			// EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in one.
			email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "support@app.example"});
			email.putExtra(Intent.EXTRA_SUBJECT, "Selvarel Anime Dubbbed: Help Support");
			email.putExtra(Intent.EXTRA_TEXT, "Please Enter your message here...");
			// The message/rfc822 type narrows the chooser below to apps that handle email
			// messages.
			email.setType("message/rfc822");
			startActivity(Intent.createChooser(email, "Choose an Email client :"));

			// adding transition effects
	 		overridePendingTransition(R.anim.slide_error, R.anim.slide_error_end);

		}

	}
	
	class NewsUpdatesListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The menu finishes before update starts, so going back from update skips this menu.
			finish();
			Intent intent = new Intent(context, update.class);
			intent.putExtra("URL", "file:///android_asset/js/vkoy.html");
			intent.putExtra("TIT", "NEWS and UPDATES");
			startActivity(intent);
			
			// adding transition effects
	 		overridePendingTransition(R.anim.slide_error, R.anim.slide_error_end);

		} 

	}

	class DonateListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// donate is started with no extras, unlike the update screens.
			Intent intent = new Intent(context, donate.class);
			startActivity(intent);
			
			// adding transition effects
	 		overridePendingTransition(R.anim.slide_error, R.anim.slide_error_end);

		}

	}
	
	
	class RateAppListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Intent i = new Intent(Intent.ACTION_VIEW);
			// The market: scheme asks the store app for this package's listing page.
			i.setData(Uri.parse("market://details?id=selvarel.animedubbed"));
			// Without an app store nothing opens, as in download's openApp.
			try {
				// The catch is empty, so when no app handles the Intent the tap does nothing and
				// the transition below still runs.
				startActivity(i);
			} catch (ActivityNotFoundException e) {
			}
			
			// adding transition effects
	 		overridePendingTransition(R.anim.slide_error, R.anim.slide_error_end);

		} 

	}

	
	class MoreAppsAltListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(context, update.class);
			// Points update at a different asset file than MoreAppsListener, under the same MORE
			// APPS title.
			intent.putExtra("URL", "file:///android_asset/koy/wtf.html");
			intent.putExtra("TIT", "MORE APPS");
			startActivity(intent);
			
			// adding transition effects
	 		overridePendingTransition(R.anim.slide_error, R.anim.slide_error_end);
		}

	}
	

}
