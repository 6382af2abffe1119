/*
 * Runnable that puts the play screen's seek bar, download button and progress text back to their
 * idle look.
 */
package com.alrivo.moharamsounds;

import android.view.View;

/**
 * Reverses the download look set in PlaySoundDownloadProgress.onStart: playback thumb, zero
 * progress, download icon and hidden progress text.
 */
class PlaySoundDownloadUpdate implements Runnable {
	final ActivityPlaySound activity;
	PlaySoundDownloadUpdate(ActivityPlaySound activityPlaySound) {
		activity = activityPlaySound;
	}
	@Override
	public void run() {
		activity.seekBar.setThumb(G.appContext.getResources().getDrawable(R.drawable.seekbar_handle));
		activity.seekBar.setProgress(0);
		activity.downloadImage.setImageResource(R.drawable.btn_download_selector);
		// GONE rather than INVISIBLE, so the hidden text also gives up its space.
		activity.downloadProgressText.setVisibility(View.GONE);
	}
}
