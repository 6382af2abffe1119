package ir.meltefen;

import android.view.animation.Animation;
import android.webkit.WebView;

/**
 * Starts the show animation on the web view once the observed animation has ended.
 */
class WebViewAnimationListener implements Animation.AnimationListener {
    private final WebView webView;
    final AdViewBanner banner;

    WebViewAnimationListener(AdViewBanner banner, WebView webView) {
        this.banner = banner;
        this.webView = webView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Starts the show animation only after the observed animation ends; start and repeat events
     * are ignored.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        webView.startAnimation(AnimationFactory.createShowAnimation());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
