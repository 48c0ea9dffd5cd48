/*
 * Holds the activity reference that CallFromCPP forwards native calls to.
 */
package com.sybetec.hapihomu2;

public class Global {
	
	public static hapihomu2226 activity;
	
}
