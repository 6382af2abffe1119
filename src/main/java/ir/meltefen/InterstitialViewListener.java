/*
 * Relays banner events to InterstitialManager's static listener and drives the manager's dialog.
 * Every callback swallows its exceptions, so a failing step silently skips the steps after it. A
 * loaded ad shows the dialog, notifies the listener and stores the load time in the shared
 * preferences file meltefen.
 */
package ir.meltefen;

import android.content.Context;
import android.content.SharedPreferences;

class InterstitialViewListener implements ListenerBanner {
	final InterstitialManager manager;

	InterstitialViewListener(InterstitialManager _manager) {
		manager = _manager;
	}

	@Override
	public void onAdClick() {
		try {
			// The static dismissed flag is set first, before the dialog is dismissed and the
			// listener notified.
			InterstitialManager.dismissed = true;
			if (manager.dialog != null) {
				manager.dialog.dismiss();
			}
			if (InterstitialManager.listener != null) {
				InterstitialManager.listener.onAdClick();
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onAdFailedToLoad() {

		try {
			if (InterstitialManager.listener != null) {
				InterstitialManager.listener.onAdFailedToLoad();
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onAdLoaded() {
		try {
			// show() runs first, so if it throws, the listener is not told and no time is stored.
			manager.dialog.show();
			if (InterstitialManager.listener != null) {
				InterstitialManager.listener.onAdLoaded();
			}
			// The time is in milliseconds since the epoch, and commit writes it synchronously
			// before the callback returns.
			long currentTime = System.currentTimeMillis();
			SharedPreferences preferences = manager.context.getSharedPreferences("meltefen", Context.MODE_PRIVATE);
			SharedPreferences.Editor editable = preferences.edit();
			editable.putLong("InterstitialLastResive", currentTime);
			editable.commit();
		} catch (Exception e) {
		}
	}

	@Override
	public void onAdReq() {
		try {
			if (InterstitialManager.listener != null) {
				InterstitialManager.listener.onAdReq();
			}
		} catch (Exception e) {

		}
	}
}
