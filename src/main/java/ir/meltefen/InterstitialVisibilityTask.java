package ir.meltefen;

import android.view.View;

/**
 * A task used to update the visibility of an interstitial based on its {@link AdViewInterstitial#mVisible}
 * and {@link AdViewInterstitial#mError} flags.
 */
class InterstitialVisibilityTask implements Runnable {
    final AdViewInterstitial interstitial;

    InterstitialVisibilityTask(AdViewInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        // Shown only when loaded and error-free; a set mError keeps the interstitial GONE whatever
        // mVisible says.
        if (interstitial.mVisible && !interstitial.mError) {
            interstitial.setVisibility(View.VISIBLE);
        } else {
            interstitial.setVisibility(View.GONE);
        }
    }
}
