/*
 * Maps banner events onto InterstitialResiverActivity: a loaded ad shows the activity's dialog
 * when one exists, a failed load or a click finishes the activity through finishAndExit, and
 * requests are ignored.
 */
package ir.meltefen;

class InterstitialResiverViewListener implements ListenerBanner {
	final InterstitialResiverActivity activity;
	
	InterstitialResiverViewListener(InterstitialResiverActivity _activity) {
		activity=_activity;
	}
	
	@Override
	public void onAdLoaded() {
		try {
			if (activity.dialog != null)
				activity.dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAdFailedToLoad() {
		activity.finishAndExit();
	}

	@Override
	public void onAdClick() {
		activity.finishAndExit();
	}

	@Override
	public void onAdReq() {
	}
}
