package com.alrivo.moharamsounds;

/**
 * Shows the low storage toast. It is posted from PlaySoundDownloadProgress.onError.
 */
class PlaySoundLowSpaceToast implements Runnable {
	final PlaySoundDownloadProgress progress;
	PlaySoundLowSpaceToast(PlaySoundDownloadProgress playSoundDownloadProgress) {
		progress = playSoundDownloadProgress;
	}
	@Override
	public void run() {
		G.showToast(R.string.lowSpace, 2, false);
	}
}
