/*
 * Static entry points called from native code, each logging the call and forwarding it to
 * Global.activity, which must be set first. pushSaveData works in three phases: key "start" clears
 * the buffer, other keys store values, and "end" hands the map to the activity.
 */
package com.sybetec.hapihomu2;

import android.util.Log;

import java.util.HashMap;

public class CallFromCPP {
    static final String TAG="CallFromCPP";
    static HashMap<String, Integer> m_save_data_map = new HashMap<String, Integer>();
    
	public static void showGameFeat(){Log.v(TAG,"showGameFeat");Global.activity.showGameFeat();}

	public static void pushSaveData(String key, int val) {
	    if (key.equals("start")) {
	        Log.v(TAG,"pushSaveData start");
	        m_save_data_map.clear();
	    } else if (key.equals("end")) {
	        Log.v(TAG,"pushSaveData end");
	        Global.activity.putSaveData(m_save_data_map);
	    } else {
	        // A repeated key overwrites its earlier value; the same map object is passed at "end",
	        // and the next "start" clears it.
	        m_save_data_map.put(key, val);
	    }
	}
	
	public static void showAd(int adNumber) {
		Log.v(TAG,"showAd " + adNumber);
		
		Global.activity.showAd(adNumber);
	}

	public static void saveEventNum(int eventNum) {
		Log.v(TAG,"saveEventNum " + eventNum);
		
		Global.activity.putEventNum(eventNum);
	}

	public static void saveCollectNum(int collectNum) {
		Log.v(TAG,"saveCollectNum " + collectNum);
		
		Global.activity.putCollectNum(collectNum);
	}
	
	public static void send_gga_lavel(String lavel) {
		Log.v(TAG,"send_gga_lavel " + lavel);
	}
};
