/*
 * Shows the learn_about layout and nothing else; PagesTest checks that its title view carries the
 * about_text string.
 */
package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.os.Bundle;

/**
 * Says what the app is.
 */
public class learn_about extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.learn_about);
	}
}
