/*
 * Runnable wrapper that lets the download failure toast be posted to a handler.
 */
package com.alrivo.moharamsounds;

/**
 * Shows the download failed toast. It is posted from PlaySoundDownloadProgress.onFinish.
 */
class PlaySoundFailedToast implements Runnable {
	final PlaySoundDownloadProgress progress;
	PlaySoundFailedToast(PlaySoundDownloadProgress playSoundDownloadProgress) {
		progress = playSoundDownloadProgress;
	}
	@Override
	public void run() {
		// false is passed like in the other failure toasts; the copy success toast passes true.
		G.showToast(R.string.downloadFailed, 2, false);
	}
}
