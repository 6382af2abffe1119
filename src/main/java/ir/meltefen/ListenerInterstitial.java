package ir.meltefen;

public interface ListenerInterstitial extends Proguard {

	abstract public void onAdLoaded();

	abstract public void onAdFailedToLoad();

	abstract public void onAdClick();

	abstract public void onAdCancel();

	abstract public void onAdReq();

}
