/*
 * Turns an alarm broadcast into a status-bar notification. onReceive reads the int extra
 * "notificationId" (0 when absent), builds the notification with prepareNotification and posts it
 * under that ID, so a later broadcast with the same ID replaces the earlier notification. Tapping
 * the notification opens the hapihomu2226 activity and dismisses the notification. The
 * NotificationManager is kept in a static field once a broadcast has arrived, so canselALL can
 * clear all of the app's notifications from elsewhere; before the first broadcast it does nothing.
 */
package com.sybetec.hapihomu2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
	
	/**
	 * Static so canselALL can reach it without an instance; it stays null until onReceive has run
	 * at least once in this process.
	 */
	static NotificationManager notificationManager = null;
	/**
	 * Set at the start of each onReceive; both prepare methods read it, so they work only after it
	 * is set.
	 */
	private Context alarmReceiverContext;
	private int notificationProvisionalId;	//通知分け用に使うかもね
	
	public static void canselALL(){
		//直接呼ぶことも出来るように
		if( notificationManager != null ) notificationManager.cancelAll();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		Log.v("AlarmBroadcastReceiver", "onReceive");
		
		//コンテキストの取得
		alarmReceiverContext=context;
		
		//通知のID分け用に数字を取得してみる
		notificationProvisionalId=intent.getIntExtra("notificationId", 0);
		
		//NotificationManagerを作成
		notificationManager=
				(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		//Notificationを作成
		Notification notification=prepareNotification();
		
		// Posting with an ID already on screen updates that notification instead of adding a
		// second one.
		notificationManager.notify(
    			notificationProvisionalId,	//Notificationを識別するID(とりあえず分け用に使えるように場当たり的に)
    			notification				//通知
    			);
	}
	
	/**
	 * Alternative builder that shows R.drawable.icon as an expanded big picture under a short
	 * title, with the same tap action, sound and auto-cancel as prepareNotification.
	 */
	private Notification prepareBigPictureNotification(){
		
		//BOOTINTENTを使ってみる？
		Intent bootIntent=new Intent(alarmReceiverContext,hapihomu2226.class);
		PendingIntent contentIntent=PendingIntent.getActivity(alarmReceiverContext,0,bootIntent,0);
		
		//BIGPICTUREを表示してみる
		
		NotificationCompat.Builder builder=
				//Notificationを作成するBuilderの作成
				new NotificationCompat.Builder(alarmReceiverContext)
					//アイコンの指定
					.setSmallIcon(android.R.drawable.ic_dialog_info)
					//ticker-textの設定
					.setTicker("ウェーイ!")
					//context-titleの設定
					.setContentTitle("ウェーイ!")
					//when(時刻)の指定
					.setWhen(System.currentTimeMillis())
					//ステータスバーから通知を削除させるのに使う
					.setAutoCancel(true)
					//notificationのデフォルト効果音の設定
					.setDefaults(Notification.DEFAULT_SOUND)
					//bootIntent(通知を押した時の動作)
					.setContentIntent(contentIntent);
		
		//スタイルの作成(BigPicture)
		NotificationCompat.BigPictureStyle bigPictureStyle=
				new NotificationCompat.BigPictureStyle(builder);		
		//resourcesのIDからバーン
		bigPictureStyle
			.bigPicture(
					BitmapFactory.decodeResource(
									alarmReceiverContext.
											getResources(),
									R.drawable.icon
									)
							);
		
		//実際に通知データを作成して返す
		return bigPictureStyle.build();
	}
	
	/**
	 * Builds the plain notification with title, body text and app icon; the defaults supply only
	 * the sound, not vibration or lights.
	 */
	private Notification prepareNotification(){

		//PendingIntentの作成
		Intent bootIntent=new Intent(alarmReceiverContext,hapihomu2226.class);
		PendingIntent contentIntent=PendingIntent.getActivity(alarmReceiverContext,0,bootIntent,0);		
		
		//Notificationを作成するBuilderの作成(Suppotを使う場合)
		NotificationCompat.Builder mBuilder=
			new NotificationCompat.Builder(alarmReceiverContext); 

		//ContentTitleの設定
		mBuilder.setContentTitle("はぴホム！　～ 探索錬金アドベンチャー ～");
		//小アイコン指定
		mBuilder.setSmallIcon(R.drawable.icon);
		//本文の設定
		mBuilder.setContentText("メリルが帰還しました");
		//Ticker-text
		mBuilder.setTicker("通知");
		//通知の消去の設定
		mBuilder.setAutoCancel(true);
		//デフォルトの効果の設定
		mBuilder.setDefaults(Notification.DEFAULT_SOUND);
		//PendingIntentの設定
		mBuilder.setContentIntent(contentIntent);

		//ビルドして戻る
		return mBuilder.build();
	}

}
