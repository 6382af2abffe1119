/*
 * Runs a banner's first initialization only once: the mFirst flag guards it, and runs after the
 * first do nothing.
 */
package ir.meltefen;

/**
 * Performs the first initialization of a banner once.
 */
class BannerInitTask implements Runnable {
    final AdViewBanner banner;

    BannerInitTask(AdViewBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.mFirst) {
            banner.mVisible = false;
            banner.mHandler.post(banner.updateUI);
            banner.initialize();
            banner.mFirst = false;
        }
    }
}
