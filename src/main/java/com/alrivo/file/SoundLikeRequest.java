/*
 * Bundles the listener, package id, sound id and action string of one like report, which
 * SoundLikeRunnable reads once the post runs.
 */
package com.alrivo.file;

import com.alrivo.callback.ErrorListener;
import com.alrivo.moharamsounds.G;

/**
 * Holds one like or dislike report. send posts a SoundLikeRunnable through G.mainHandler after a
 * delay of 500.
 */
public class SoundLikeRequest {
    ErrorListener listener;
    String packageId;
    Integer id;
    /**
     * Passed on as given: VideoLikeClickListener sends "dislike" for an unlike and an empty string
     * for a like.
     */
    String action;

    public SoundLikeRequest(ErrorListener listener, String packageId, Integer id, String action) {
        this.listener = listener;
        this.packageId = packageId;
        this.id = id;
        this.action = action;
    }

    public void send() {
        G.mainHandler.postDelayed(new SoundLikeRunnable(this), 500);
    }
}
