/*
 * Stand-in for the ad services (GameFeat's offer wall and the numbered ads), which are not
 * part of this project: it shows a Toast that names the ad asked for.
 */
package com.sybetec.hapihomu2;

import android.content.Context;
import android.widget.Toast;

public class AdStandIn {
	public static void show(Context context, String adName) {
		Toast.makeText(context, adName, Toast.LENGTH_SHORT).show();
	}
}
