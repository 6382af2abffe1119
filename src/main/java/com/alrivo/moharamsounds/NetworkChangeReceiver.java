/*
 * On every broadcast, if a network is available it starts an AdNotifier with the package name and
 * launcher icon; any exception is caught and dropped.
 */
package com.alrivo.moharamsounds;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrivo.network.AppUtils;
import com.obnoro.notificationads.AdNotifier;

public class NetworkChangeReceiver extends BroadcastReceiver
{
	private Context context;

	public void onReceive(Context context, Intent intent)
	{
		this.context = context;
		try {
			if (AppUtils.isNetworkAvailable(context)){
				new AdNotifier(this.context, this.context.getPackageName(), R.drawable.ic_launcher).start();

			}
			return;
		}
		catch (Exception e)
		{
		}
	}
}
