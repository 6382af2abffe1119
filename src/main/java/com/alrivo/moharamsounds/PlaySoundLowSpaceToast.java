/*
 * Runnable wrapper that lets the low storage toast be posted to a handler.
 */
package com.alrivo.moharamsounds;

/**
 * Shows the low storage toast. It is posted from PlaySoundDownloadProgress.onFinish.
 */
class PlaySoundLowSpaceToast implements Runnable {
	final PlaySoundDownloadProgress progress;
	PlaySoundLowSpaceToast(PlaySoundDownloadProgress playSoundDownloadProgress) {
		progress = playSoundDownloadProgress;
	}
	@Override
	public void run() {
		// Same 2 and false arguments as the download failure toast.
		G.showToast(R.string.lowSpace, 2, false);
	}
}
