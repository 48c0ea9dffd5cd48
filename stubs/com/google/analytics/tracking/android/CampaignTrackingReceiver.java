/*
 * Stand-in for the Google Analytics SDK v3 campaign receiver, which no registry serves: it keeps
 * the install broadcast's referrer in the app's SharedPreferences, where the analytics takes it from.
 */
package com.google.analytics.tracking.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String referrer = intent.getStringExtra("referrer");
		if (referrer != null) {
			context.getSharedPreferences("campaign", Context.MODE_PRIVATE).edit().putString("referrer", referrer).apply();
		}
	}
}
