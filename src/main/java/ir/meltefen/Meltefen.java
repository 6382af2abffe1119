package ir.meltefen;

import android.content.Context;

public class Meltefen implements Proguard {
	
	public static boolean testMode = false;

	public static void disableBanner(boolean disabled) {
		AdViewBanner.disabled = disabled;
	}

	public static void disableInterstitial(boolean disabled) {
		InterstitialManager.dismissed = disabled;
	}

	public static void setTest(boolean test) {
		testMode = test;
	}

	public static void Interstitial(Context context) {
		new InterstitialManager(context);
	}

	public static void setInterstitialListener(ListenerInterstitial l) {
		InterstitialManager.listener = l;
	}

	public static void setBannerListener(ListenerBanner l) {
		AdViewBanner.mListener = l;
	}
	
	public static String getVersion(){
		return "1.0.0";
	}

}
