package com.alrivo.moharamsounds;

/**
 * Runnable that restarts the progress updates of its ActivityPlaySound.
 */
class PlaySoundRefresh implements Runnable {
	final ActivityPlaySound sound;
	PlaySoundRefresh(ActivityPlaySound activityPlaySound) {
		sound = activityPlaySound;
	}
	@Override
	public void run() {
		sound.startProgressUpdates();
	}

}
