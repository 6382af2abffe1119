package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.callback.ErrorListener;

/**
 * Result of copying a downloaded sound into its folder. A null message is success: the sound then
 * plays from target. The download state is cleared on every outcome.
 */
class PlaySoundCopyResult implements ErrorListener {
	final ActivityPlaySound sound;
	private final String target;
	PlaySoundCopyResult(ActivityPlaySound activityPlaySound, String targetPath) {
		sound = activityPlaySound;
		target = targetPath;
	}
	@Override
	public void onError(String message) {
		sound.isFinished = false;
		sound.updateDownloadUi();
		if (message == null) { // copied the file successfully
			sound.isPlaying = true;
			sound.filePath = target;
			sound.downloadImage.setVisibility(View.GONE);
			G.showToast(R.string.downloadSuccess, 2, true);
		} else if (message.equals("failed")) {
			G.showToast(R.string.downloadFailed, 2, false);
		}
	}
	@Override
	public void onSuccess(String message) {
		// dummy method
	}
}
