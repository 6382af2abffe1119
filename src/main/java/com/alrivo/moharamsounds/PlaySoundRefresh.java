/*
 * Restarts the play-sound screen's progress updates when run, through startProgressUpdates.
 */
package com.alrivo.moharamsounds;

class PlaySoundRefresh implements Runnable {
	final ActivityPlaySound activity;
	PlaySoundRefresh(ActivityPlaySound activityPlaySound) {
		activity = activityPlaySound;
	}
	@Override
	public void run() {
		activity.startProgressUpdates();
	}

}
