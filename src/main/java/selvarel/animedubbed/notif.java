/*
 * Shows an update screen that posts a notification each time it is created, titled with the TITLE
 * extra, whose tap reopens this screen. Its update button closes the screen and opens update on an
 * update page. The nested YourBootReceiver starts MainActivity in a new task whenever it receives
 * a broadcast.
 */
package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Creates a notification for new updates in the application.
 */
public class notif extends Activity
{

	TextView titleText;
	private Button downloadButton, spareButton, updateButton;
	/**
	 * Refers to this activity for use from the inner listener class.
	 */
	final Context context = this;
	ImageView imageView;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);


		setContentView(R.layout.notifi);

		updateButton = (Button) findViewById(R.id.l01);

		// The notification title comes only from the TITLE extra of the starting Intent.
		String title = getIntent().getStringExtra("TITLE");

		Notification noti = new Notification.Builder(this)
				
				.setContentTitle(title)
				.setContentText(getResources().getString(R.string.update_text))
				.setContentText(getResources().getString(R.string.update_text))
				.setContentText(getResources().getString(R.string.update_text))
				.setSmallIcon(R.drawable.ic_launcher)
				.build();

		Intent intent = new Intent(this, notif.class);
		// Tapping the notification starts a new notif, which posts the notification again.
		noti.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

		// keep the notification from being cleared by the user
		noti.flags |= Notification.FLAG_NO_CLEAR; 
		// The defaults add the device's standard lights and sound on top of the no-clear flag.
		noti.defaults |= Notification.DEFAULT_LIGHTS;
		noti.defaults |= Notification.DEFAULT_SOUND;

		NotificationManager notificationManager = (NotificationManager) 
			getSystemService(NOTIFICATION_SERVICE);
		// The ID is fixed at 0, so each post replaces this app's earlier notification with that ID
		// instead of adding another.
		notificationManager.notify(0, noti);


		updateButton.setOnClickListener(new UpdateListener());

	}



	class UpdateListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v) {


			// closing this activity
			finish();
			
			// update receives a remote page in URL and its title in TIT, the same keys the menu
			// screens use.
			Intent intent = new Intent(context, update.class);
			intent.putExtra("URL", "http://files.example/update/new02.html");
			intent.putExtra("TIT", "NEW UPDATES!");
			startActivity(intent);

		}

	}



	public static class YourBootReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{

			Intent launchIntent = new Intent(context, MainActivity.class);
			// A receiver's context is not an activity, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launchIntent);

		}

	}




}
