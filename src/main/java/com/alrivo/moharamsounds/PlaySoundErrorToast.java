/*
 * Shows the downloadingError toast when run, so the toast can be posted to a handler.
 */
package com.alrivo.moharamsounds;

class PlaySoundErrorToast implements Runnable {
	final ActivityPlaySound activity;
	PlaySoundErrorToast(ActivityPlaySound activityPlaySound) {
		activity = activityPlaySound;
	}

	@Override
	public void run() {
		G.showToast(R.string.downloadingError, 2, false);
	}

}
