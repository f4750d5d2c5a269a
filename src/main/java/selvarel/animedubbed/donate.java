/*
 * Shows the donate layout and nothing else; PagesTest checks that its title view carries the
 * donate_text string.
 */
package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.os.Bundle;

/**
 * Says how to support the app.
 */
public class donate extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.donate);
	}
}
