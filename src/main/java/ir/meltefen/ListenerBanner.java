package ir.meltefen;

public interface ListenerBanner extends Proguard {

	abstract public void onAdLoaded();

	abstract public void onAdFailedToLoad();

	abstract public void onAdClick();

	abstract public void onAdReq();

}
