/*
 * Wraps the banner's initializeRefresh in a Runnable so it can run as a task.
 */
package ir.meltefen;

class BannerRefreshTask implements Runnable {
    final AdViewBanner banner;

    BannerRefreshTask(AdViewBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.initializeRefresh();
    }
}
