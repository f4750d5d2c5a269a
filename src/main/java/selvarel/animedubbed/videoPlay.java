/*
 * Reads the video address and two title parts from the intent and shows the parts joined by " | "
 * above a VideoView. Playback starts at once, with a MediaController for pause and seek.
 */
package selvarel.animedubbed;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * The app's own player: plays the "VID" extra in a VideoView with playback controls.
 */
public class videoPlay extends Activity {

	private VideoView videoView;
	TextView titleText;
	final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_play);
		String vid = getIntent().getStringExtra("VID");
		String title = getIntent().getStringExtra("SERX");
		String movie = getIntent().getStringExtra("MOVIE");

		titleText = (TextView) findViewById(R.id.title);
		// As in browser_videoplay, a missing "SERX" or "MOVIE" extra shows as "null".
		titleText.setText(title + " | " + movie);

		videoView = (VideoView) findViewById(R.id.videoView);
		videoView.setMediaController(new MediaController(context));
		// Uri.parse takes the extra as given; WatchTest passes the same address that share_more
		// forwarded.
		videoView.setVideoURI(Uri.parse(vid));
		// start() right after setVideoURI marks playback as wanted, so the VideoView begins
		// playing once the media is prepared.
		videoView.start();
	}
}
