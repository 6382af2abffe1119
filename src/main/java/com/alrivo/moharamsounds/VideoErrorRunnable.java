/*
 * Shows the data error toast that VideoErrorListener posts to G.mainHandler after a video playback
 * error.
 */
package com.alrivo.moharamsounds;

class VideoErrorRunnable implements Runnable {
	final VideoErrorListener	listener;

	VideoErrorRunnable(VideoErrorListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		G.showToast(R.string.getDataError, 2, false);
	}

}
