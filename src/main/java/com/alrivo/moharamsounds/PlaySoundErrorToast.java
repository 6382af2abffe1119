package com.alrivo.moharamsounds;

/**
 * Runnable that shows the downloading-error toast when run.
 */
class PlaySoundErrorToast implements Runnable {
	final ActivityPlaySound sound;
	PlaySoundErrorToast(ActivityPlaySound activityPlaySound) {
		sound = activityPlaySound;
	}

	@Override
	public void run() {
		G.showToast(R.string.downloadingError, 2, false);
	}

}
