package ir.meltefen;

import android.view.View;

/**
 * A task used to update the visibility of an interstitial based on its {@link AdViewInterstitialResiver#mVisible}
 * and {@link AdViewInterstitialResiver#mError} flags.
 */
class InterstitialResiverVisibilityTask implements Runnable {
    final AdViewInterstitialResiver resiver;

    InterstitialResiverVisibilityTask(AdViewInterstitialResiver resiver) {
        this.resiver = resiver;
    }

    @Override
    public void run() {
        // Shown only when loaded and error-free; a set mError keeps the view GONE whatever
        // mVisible says.
        if (resiver.mVisible && !resiver.mError) {
            resiver.setVisibility(View.VISIBLE);
        } else {
            resiver.setVisibility(View.GONE);
        }
    }
}
