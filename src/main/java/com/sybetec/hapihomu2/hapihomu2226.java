/*
 * The activity registers itself in Global.activity when it is created, so that calls from the
 * native engine through CallFromCPP can reach it. Those calls write integer progress into the
 * private "save_data" preferences. They also ask for ads, and because they arrive on a native
 * thread, each ad request is posted to the UI thread before AdStandIn.show runs.
 */
package com.sybetec.hapihomu2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's activity. Its screen belongs to the native engine, which calls in through CallFromCPP.
 */
public class hapihomu2226 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//CallFromCPPから使えるように
		Global.activity = this;
	}

	private SharedPreferences saveData() {
		return getSharedPreferences("save_data", MODE_PRIVATE);
	}

	public void putSaveData(HashMap<String, Integer> saveDataMap) {
		SharedPreferences.Editor editor = saveData().edit();
		// HashMap keys are unique, so each key is written once, and every entry goes out in one
		// apply.
		for (Map.Entry<String, Integer> entry : saveDataMap.entrySet()) {
			editor.putInt(entry.getKey(), entry.getValue());
		}
		editor.apply();
	}

	public void putEventNum(int eventNum) {
		// Each call uses its own editor, so a later value replaces an earlier one: saving 4 and
		// then 12 leaves 12.
		saveData().edit().putInt("eventNum", eventNum).apply();
	}

	public void putCollectNum(int collectNum) {
		saveData().edit().putInt("collectNum", collectNum).apply();
	}

	public void showGameFeat() {
		showAdOnUiThread("GameFeat");
	}

	public void showAd(int adNumber) {
		showAdOnUiThread("Ad " + adNumber);
	}

	//ネイティブ側のスレッドから呼ばれるのでUIスレッドに渡す
	private void showAdOnUiThread(final String adName) {
		runOnUiThread(new Runnable() {
			public void run() {
				AdStandIn.show(hapihomu2226.this, adName);
			}
		});
	}
}
