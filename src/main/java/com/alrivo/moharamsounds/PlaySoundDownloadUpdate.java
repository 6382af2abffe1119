package com.alrivo.moharamsounds;

import android.view.View;

/**
 * Reverses the download look set in PlaySoundDownloadProgress.onStart: playback thumb, zero
 * progress, download icon and hidden progress text.
 */
class PlaySoundDownloadUpdate implements Runnable {
	final ActivityPlaySound sound;
	PlaySoundDownloadUpdate(ActivityPlaySound activityPlaySound) {
		sound = activityPlaySound;
	}
	@Override
	public void run() {
		sound.seekBar.setThumb(G.appContext.getResources().getDrawable(R.drawable.seekbar_handle));
		sound.seekBar.setProgress(0);
		sound.downloadImage.setImageResource(R.drawable.btn_download_selector);
		sound.downloadProgressText.setVisibility(View.GONE);
	}
}
