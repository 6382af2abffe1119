package ir.meltefen;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BannerWebViewClient extends WebViewClient {
    final AdViewBanner banner;

    public BannerWebViewClient(AdViewBanner banner) {
        this.banner = banner;
    }

    /*
     * Returns true if an override event has been handled and no loading should occur, false otherwise.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every link itself.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String
            failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // mError stays set until the next page starts; while it is set, the visibility task keeps
        // the banner GONE and onPageFinished reports no load.
        banner.mError = true;
        banner.mHandler.post(banner.updateUI);

        if (banner.mListener != null) {
            banner.mListener.onAdFailedToLoad();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A URL ending in "noads" or "noads/", in any case, means no ad was served, so hide and
        // report failure.
        if (url.toLowerCase().endsWith("noads") || url.toLowerCase().endsWith("noads/")) {
            banner.mVisible = false;
            banner.mHandler.post(banner.updateUI);
            if (banner.mListener != null) {
                banner.mListener.onAdFailedToLoad();
            }
        } else if (!banner.mError) {
            banner.mVisible = true;
            banner.mHandler.post(banner.updateUI);
            banner.showAdByAnimation(view);
            if (banner.mListener != null) {
                banner.mListener.onAdLoaded();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Hidden while each page loads, until onPageFinished decides.
        banner.mError = false;
        banner.mVisible = false;
        banner.mHandler.post(banner.updateUI);
    }
}
