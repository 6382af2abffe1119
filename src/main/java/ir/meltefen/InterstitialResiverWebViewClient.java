/*
 * Turns an interstitial's WebView page events into flag changes on the shared view and calls on
 * its static listener. A page start hides the view and reports a request, and an error sets the
 * error flag and reports failure. A finished page reports no ad when its URL ends with noads;
 * otherwise it stores the ad id taken from the URL and reports a load. After each change the
 * client posts the view's updateUI task to the view's handler.
 */
package ir.meltefen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class InterstitialResiverWebViewClient extends WebViewClient {
    final AdViewInterstitialResiver resiver;

    public InterstitialResiverWebViewClient(AdViewInterstitialResiver resiver) {
        this.resiver = resiver;
    }

    /*
     * Returns true if an override event has been handled and no loading should occur, false otherwise.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself, including links followed inside
        // the ad.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        try {
            // The flag and the posted task let the visibility task hide the view. The listener is
            // a static field, so all instances report to the same one.
            resiver.mError = true;
            resiver.mHandler.post(resiver.updateUI);

            if (AdViewInterstitialResiver.mListener != null) {
                AdViewInterstitialResiver.mListener.onAdFailedToLoad();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A URL ending with noads, with or without a trailing slash and in any letter case, means
        // no ad: the view stays hidden and failure is reported.
        if (url.toLowerCase().endsWith("noads") || url.toLowerCase().endsWith("noads/")) {
            resiver.mVisible = false;
            resiver.mHandler.post(resiver.updateUI);
            if (AdViewInterstitialResiver.mListener != null) {
                AdViewInterstitialResiver.mListener.onAdFailedToLoad();
            }
        } else {
            try {
                // The last path segment of the URL is the id of the shown ad
                String parts[] = url.split("&?/");
                // The split is on "/" with an optional "&" before it, so .../show/42 stores 42,
                // and a trailing slash does no harm because split drops trailing empty parts. A
                // URL with no "/" skips storing but is still reported as loaded.
                if (parts.length > 1) {
                    // A last segment that is not a number, such as .../ad/abc, throws
                    // NumberFormatException; the catch below turns that into a hidden view and a
                    // failure report.
                    int id = Integer.parseInt(parts[parts.length - 1]);

                    SharedPreferences preferences =
                            resiver.context.getSharedPreferences("meltefen", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // The id is kept in the private "meltefen" preferences; commit writes
                    // synchronously before the ad is reported.
                    editor.putInt("InterstitialResiverLastId", id);
                    editor.commit();
                }
                resiver.mVisible = true;
                resiver.mHandler.post(resiver.updateUI);
                if (AdViewInterstitialResiver.mListener != null) {
                    AdViewInterstitialResiver.mListener.onAdLoaded();
                }
            }catch (Exception ex){
                ex.printStackTrace();
                resiver.mVisible = false;
                resiver.mHandler.post(resiver.updateUI);
                if (AdViewInterstitialResiver.mListener != null) {
                    AdViewInterstitialResiver.mListener.onAdFailedToLoad();
                }
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        try {
            // Each page start hides the view, so a half-loaded page is never shown, and tells the
            // listener that a request began.
            resiver.mVisible = false;
            resiver.mHandler.post(resiver.updateUI);

             if (AdViewInterstitialResiver.mListener != null) {
                 AdViewInterstitialResiver.mListener.onAdReq();
             }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
