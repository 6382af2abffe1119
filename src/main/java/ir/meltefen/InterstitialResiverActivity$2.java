package ir.meltefen;

class InterstitialResiverActivity$2 implements ListenerBanner {
	final InterstitialResiverActivity activity;
	
	InterstitialResiverActivity$2(InterstitialResiverActivity _activity) {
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
