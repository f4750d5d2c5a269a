/*
 * Never sets a layout of its own and only forwards: the launcher and the boot broadcast both start
 * this activity, which starts mixed_series and leaves.
 */
package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's start: opens the series list and closes, so Back from the list leaves the app.
 */
public class MainActivity extends Activity {

	final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(context, mixed_series.class);
		startActivity(intent);
		// finish() after startActivity takes this screen off the back stack; without it, Back from
		// the list would land on this empty activity.
		finish();
	}
}
