/*
 * Maps an interstitial's WebView page events onto its mVisible and mError flags. The client posts
 * the view's updateUI task after each change and tells the static listener about a load or a
 * failure.
 */
package ir.meltefen;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class InterstitialWebViewClient extends WebViewClient {
    final AdViewInterstitial interstitial;

    public InterstitialWebViewClient(AdViewInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    /*
     * Returns true if an override event has been handled and no loading should occur, false otherwise.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Nothing in this class resets this flag. While it stays true, a later finished page whose
        // URL does not end with noads takes neither branch, so no load is reported.
        interstitial.mError = true;
        interstitial.mHandler.post(interstitial.updateUI);

        if (AdViewInterstitial.mListener != null) {
            AdViewInterstitial.mListener.onAdFailedToLoad();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Lower-casing makes the test ignore case, so .../NoAds/ also counts as no ad.
        if (url.toLowerCase().endsWith("noads") || url.toLowerCase().endsWith("noads/")) {
            interstitial.mVisible = false;
            interstitial.mHandler.post(interstitial.updateUI);
            if (AdViewInterstitial.mListener != null) {
                AdViewInterstitial.mListener.onAdFailedToLoad();
            }
        } else if (!interstitial.mError) {
            interstitial.mVisible = true;
            interstitial.mHandler.post(interstitial.updateUI);
            if (AdViewInterstitial.mListener != null) {
                AdViewInterstitial.mListener.onAdLoaded();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Only visibility is reset at page start; mError keeps its value.
        interstitial.mVisible = false;
        interstitial.mHandler.post(interstitial.updateUI);
    }
}
