/*
 * Robolectric tests that drive the app through its real entry points. The alarm receiver is
 * reached by broadcast intents, the activity by its launch intent, and the native bridge by static
 * CallFromCPP calls. Each test then reads back the results from the notification manager, the
 * SharedPreferences files, the Toast shadow or the log shadow.
 */
package com.sybetec.hapihomu2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * These are instance fields, so each test gets them fresh from Robolectric's application for
	 * that test.
	 */
	Application app = RuntimeEnvironment.getApplication();
	NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		// The broadcast is only queued on the main looper, so it is idled here to make the
		// receiver run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void alarm(Integer id) {
		Intent intent = new Intent(app, AlarmBroadcastReceiver.class);
		// When id is null, the intent carries no "notificationId" extra; the test at the end of
		// the first case shows the receiver then posts under id 0.
		broadcast(id == null ? intent : intent.putExtra("notificationId", id));
	}

	SharedPreferences start() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup runs the activity through onCreate, and the assertion proves that onCreate stored
		// this very instance in Global.activity; later CallFromCPP calls depend on that.
		assertSame(Robolectric.buildActivity(hapihomu2226.class, launch).setup().get(), Global.activity);
		return app.getSharedPreferences("save_data", Context.MODE_PRIVATE);
	}

	@Test
	public void alarmPostsOneNotificationPerId() {
		alarm(7);
		alarm(7);
		// Posting twice with the same id replaces the first notification rather than adding a
		// second.
		assertEquals(1, manager.getActiveNotifications().length);
		Notification notification = shadowOf(manager).getNotification(7);
		assertEquals("はぴホム！　～ 探索錬金アドベンチャー ～", shadowOf(notification).getContentTitle());
		assertEquals("メリルが帰還しました", shadowOf(notification).getContentText());
		assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(hapihomu2226.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		// With no extra, the notification goes in as id 0 beside id 7, giving two active
		// notifications.
		alarm(null);
		assertNotNull(shadowOf(manager).getNotification(0));
		assertEquals(2, manager.getActiveNotifications().length);
	}

	@Test
	public void canselAllRemovesEveryNotification() {
		// The static manager is cleared first, so canselALL is first called with no manager and
		// must return without throwing.
		AlarmBroadcastReceiver.notificationManager = null;
		AlarmBroadcastReceiver.canselALL();
		alarm(1);
		alarm(2);
		AlarmBroadcastReceiver.canselALL();
		assertEquals(0, manager.getActiveNotifications().length);
	}

	@Test
	public void startSetsGlobalActivity() {
		start();
	}

	@Test
	public void saveDataKeepsLastValueAndStartDropsBuffer() {
		SharedPreferences prefs = start();
		// "dropped" is pushed before "start" and is missing afterwards, so "start" discards
		// anything buffered earlier. "gold" pushed twice ends as 9, so the last value wins. Values
		// are read only after "end".
		CallFromCPP.pushSaveData("dropped", 1);
		CallFromCPP.pushSaveData("start", 0);
		CallFromCPP.pushSaveData("gold", 5);
		CallFromCPP.pushSaveData("gold", 9);
		CallFromCPP.pushSaveData("day", 3);
		CallFromCPP.pushSaveData("end", 0);
		assertEquals(9, prefs.getInt("gold", -1));
		assertEquals(3, prefs.getInt("day", -1));
		assertFalse(prefs.contains("dropped"));
	}

	@Test
	public void eventAndCollectNumsAreSaved() {
		SharedPreferences prefs = start();
		CallFromCPP.saveEventNum(4);
		CallFromCPP.saveEventNum(12);
		CallFromCPP.saveCollectNum(30);
		assertEquals(12, prefs.getInt("eventNum", -1));
		assertEquals(30, prefs.getInt("collectNum", -1));
	}

	@Test
	public void adsShowPlaceholders() {
		start();
		CallFromCPP.showAd(3);
		assertEquals("Ad 3", ShadowToast.getTextOfLatestToast());
		CallFromCPP.showGameFeat();
		assertEquals("GameFeat", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendGgaLavelLogsWithoutActivity() {
		// With no activity, send_gga_lavel must still log its argument under the "CallFromCPP"
		// tag.
		Global.activity = null;
		CallFromCPP.send_gga_lavel("stage1");
		assertEquals("send_gga_lavel stage1", ShadowLog.getLogsForTag("CallFromCPP").get(0).msg);
	}

	@Test
	public void installReferrerIsKept() {
		Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
		// This first broadcast has no "referrer" extra, so nothing may be stored yet.
		broadcast(intent);
		SharedPreferences campaign = app.getSharedPreferences("campaign", Context.MODE_PRIVATE);
		assertFalse(campaign.contains("referrer"));
		broadcast(intent.putExtra("referrer", "utm_source=mail&utm_campaign=winter"));
		assertEquals("utm_source=mail&utm_campaign=winter", campaign.getString("referrer", null));
	}
}
