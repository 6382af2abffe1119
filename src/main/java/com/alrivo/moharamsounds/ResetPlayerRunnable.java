package com.alrivo.moharamsounds;

import android.view.View;

/**
 * Reverses the download look set in DownloadProgressListener.onStart: playback thumb, zero
 * progress, download icon, hidden progress text and layout.
 */
class ResetPlayerRunnable implements Runnable {
    final ActivityPlayVideo activity;

    ResetPlayerRunnable(ActivityPlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.seekBar.setThumb(G.appContext.getResources().getDrawable(R.drawable.seekbar_handle));
        activity.seekBar.setProgress(0);
        activity.downloadButton.setImageResource(R.drawable.btn_download_selector);
        activity.downloadProgressText.setVisibility(View.GONE);
        activity.downloadLayout.setVisibility(View.INVISIBLE);
    }

}
