package ir.meltefen;

import android.view.View;

/**
 * A task used to update the visibility of a banner based on its {@link AdViewBanner#mVisible}
 * and {@link AdViewBanner#mError} flags.
 */
class BannerVisibilityTask implements Runnable {
    final AdViewBanner banner;

    BannerVisibilityTask(AdViewBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // Shown only when loaded and error-free; a set mError keeps the banner GONE even if
        // mVisible is true.
        if (banner.mVisible && !banner.mError) {
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
    }
}
