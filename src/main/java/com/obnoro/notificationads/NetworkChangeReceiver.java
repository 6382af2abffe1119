/*
 * On each broadcast it receives, when AppUtils reports a network, starts a new AdNotifier for this
 * app's own package and launcher icon.
 */
package com.obnoro.notificationads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrivo.network.AppUtils;

public class NetworkChangeReceiver extends BroadcastReceiver{
	private Context context;

	@Override
	public void onReceive(Context receivedContext, Intent intent) {
		context = receivedContext;
		try {
			// Exceptions from the check or from start are dropped so the receiver does not crash.
			if(AppUtils.isNetworkAvailable(receivedContext)){
				AdNotifier ai = new AdNotifier(context, context.getPackageName(), DrawableIds.ic_launcher);
				ai.start();
			}
		} catch (Exception e) {
		}
	}
}
