/*
 * Reads and writes long values in a private preferences file, prefixing each key, so
 * LAST_TIME_NOTI_ADS is stored as NotiAds_LAST_TIME_NOTI_ADS.
 */
package com.obnoro.notificationads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
	private static SharedPreferences prefs;
	private static String keyPrefix="NotiAds_";
	private static String prefsName="config_NotiAds";
	
	public static void putLong(Context context, String key, long value){
		SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(keyPrefix+key, value);
		// commit writes synchronously, so the time is stored before NotifyDelayTask starts its
		// fetch.
		editor.commit();
	}
	
	public static long getLong(Context context, String key, long defaultValue){
	    prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	    return prefs.getLong(keyPrefix+key, defaultValue);
	}
	
}
