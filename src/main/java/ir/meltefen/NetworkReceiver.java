/*
 * Listens for connectivity changes on behalf of InterstitialResiverActivity. It stores the
 * received context on the activity, and when a connectivity change reports a connected network, it
 * builds the activity's layout and shows it in a dialog.
 */
package ir.meltefen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

class NetworkReceiver extends BroadcastReceiver
{
	final InterstitialResiverActivity activity;

	NetworkReceiver(InterstitialResiverActivity activity)
	{
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		this.activity.context = context;
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action))
		{
			Bundle extras = intent.getExtras();
			NetworkInfo info = (NetworkInfo) extras.get(ConnectivityManager.EXTRA_NETWORK_INFO);
			// A missing network info or any state other than CONNECTED leaves nothing shown.
			if ((info != null) && (info.getState() == NetworkInfo.State.CONNECTED))
			{
				InterstitialResiverActivity.showLayoutInDialog(this.activity, this.activity.createLayout());
			}
		}
	}
}
