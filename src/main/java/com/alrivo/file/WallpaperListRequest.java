/*
 * Bundles the result callback, package id and start value of one wallpaper list request, which
 * WallpaperListRunnable reads when the post runs.
 */
package com.alrivo.file;

import com.alrivo.callback.ResultListener;
import com.alrivo.moharamsounds.G;

/**
 * Holds the listing parameters. send posts a WallpaperListRunnable through G.mainHandler after a
 * delay of 500.
 */
public class WallpaperListRequest {
    int start;
    ResultListener callback;
    String packageId;

    public WallpaperListRequest(ResultListener callback, String packageId, int start) {
        this.callback = callback;
        this.packageId = packageId;
        this.start = start;
    }

    public void send() {
        // Each call queues its own runnable, so repeated calls each send one more request.
        G.mainHandler.postDelayed(new WallpaperListRunnable(this), 500);
    }
}
