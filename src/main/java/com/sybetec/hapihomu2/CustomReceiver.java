package com.sybetec.hapihomu2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.analytics.tracking.android.CampaignTrackingReceiver;

/**
 * Logs the received intent and passes it on to the Analytics campaign receiver.
 */
public class CustomReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.v("CustomReceiver", "onReceive " + intent);
		
		// The intent is passed on unchanged, so Analytics gets the original campaign extras.
		new CampaignTrackingReceiver().onReceive(context, intent);
	}
}
