/*
 * Bundles the callback, package id and sound id of one download report, which
 * SoundDownloadRunnable reads once the post runs.
 */
package com.alrivo.file;

import com.alrivo.callback.ErrorListener;
import com.alrivo.moharamsounds.G;

/**
 * Holds one download report. execute posts a SoundDownloadRunnable through G.mainHandler after a
 * delay of 500.
 */
public class SoundDownloadRequest {
    ErrorListener callback;
    String packageId;
    Integer id;

    public SoundDownloadRequest(ErrorListener callback, String packageId, Integer id) {
        this.callback = callback;
        this.packageId = packageId;
        this.id = id;
    }

    public void execute() {
        // Each call queues a new runnable, so calling execute twice sends two reports.
        G.mainHandler.postDelayed(new SoundDownloadRunnable(this), 500);
    }
}
