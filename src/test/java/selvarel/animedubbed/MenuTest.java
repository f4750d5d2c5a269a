/*
 * Robolectric checks of the smaller screens reached from menus: the share screen, the menux side
 * menu, the notif update notice, and the boot broadcast that starts the app. Each test starts its
 * screen, clicks entries and compares the started intents, the clipboard, toasts or the posted
 * notification with fixed values.
 */
package selvarel.animedubbed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTest {

	/**
	 * The store link that the share screen fills in and that every share button appends to its
	 * service's share address.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=selvarel.animedubbed";

	@Test
	public void shareScreenCopiesAndSharesTheStoreLink() {
		new_anime_series share = start(new_anime_series.class);
		assertEquals(STORE, ((EditText) share.findViewById(R.id.share_links)).getText().toString());

		// Copy puts the field text on the system clipboard as the first item of a clip and
		// confirms with a toast.
		click(share, R.id.share_copy);
		ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(STORE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Video links has been successful copy."));

		// Each link is the service's share endpoint with STORE appended unencoded, so Uri.parse of
		// the same joined string must match.
		assertEquals(Uri.parse("http://www.facebook.com/sharer.php?u=" + STORE), click(share, R.id.fb).getData());
		assertEquals(Uri.parse("http://twitter.com/share?url=" + STORE), click(share, R.id.twitter).getData());
		assertEquals(Uri.parse("https://plus.google.com/share?url=" + STORE), click(share, R.id.google).getData());
		assertEquals(Uri.parse("http://pinterest.com/pin/create/button/?url=" + STORE), click(share, R.id.pinterest).getData());

		// Back on this screen finishes at once, with no prompt.
		share.onBackPressed();
		assertTrue(share.isFinishing());
	}

	@Test
	public void sideMenuEntriesReachTheirTargets() {
		menux menu = start(menux.class);

		// The share entry wraps a text send in a chooser; the text sits in EXTRA_TEXT of the
		// wrapped intent.
		Intent share = click(menu, R.id.l01);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Download here:"));
		assertEquals(Uri.parse("https://m.facebook.com/ExamplePage/"), click(menu, R.id.l02).getData());
		assertEquals(Uri.parse("http://blog.example/"), click(menu, R.id.l03).getData());
		// The mail entry is also a chooser; the recipient is read from the wrapped intent's
		// EXTRA_EMAIL.
		Intent mail = click(menu, R.id.l04).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(donate.class.getName(), target(click(menu, R.id.l06)));
		assertEquals(Uri.parse("market://details?id=selvarel.animedubbed"), click(menu, R.id.l08).getData());
		Intent more = click(menu, R.id.l09);
		assertEquals(update.class.getName(), target(more));
		assertEquals("file:///android_asset/koy/wtf.html", more.getStringExtra("URL"));

		// l05 is clicked last because it finishes the menu; the later checks use a fresh menux.
		Intent news = click(menu, R.id.l05);
		assertEquals("file:///android_asset/js/vkoy.html", news.getStringExtra("URL"));
		assertEquals("NEWS and UPDATES", news.getStringExtra("TIT"));
		assertTrue(menu.isFinishing());

		menux other = start(menux.class);
		// With unhandled intents throwing, the store entry l08 must start nothing, and menu_close
		// still finishes the screen.
		onlyInstalledActivities();
		assertNull(click(other, R.id.l08));
		click(other, R.id.menu_close);
		assertTrue(other.isFinishing());
	}

	@Test
	public void updateNoticePostsAnOngoingNotificationAndOpensTheNews() {
		// The notice takes its notification title from the TITLE extra.
		notif notice = start(notif.class, "TITLE", "Episode 12 is out");

		NotificationManager manager = (NotificationManager) notice.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notice is looked up under notification id 0.
		Notification posted = shadowOf(manager).getNotification(0);
		assertEquals("Episode 12 is out", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(notice.getString(R.string.update_text), posted.extras.getString(Notification.EXTRA_TEXT));
		// FLAG_NO_CLEAR keeps the notification when the user clears the shade.
		assertTrue((posted.flags & Notification.FLAG_NO_CLEAR) != 0);
		// Tapping the notification reopens notif; the shadow keeps that as the PendingIntent's
		// saved intent.
		assertEquals(notif.class.getName(), target(shadowOf(posted.contentIntent).getSavedIntent()));

		Intent news = click(notice, R.id.l01);
		assertEquals(update.class.getName(), target(news));
		assertEquals("http://files.example/update/new02.html", news.getStringExtra("URL"));
		// Opening the news also finishes the notice screen.
		assertTrue(notice.isFinishing());
	}

	@Test
	public void bootStartsTheApp() {
		// The broadcast goes to the whole application, and the receiver's work runs on the main
		// looper, hence idle() before reading.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();

		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), target(started));
		// NEW_TASK is required because the start comes from a non-activity context.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
