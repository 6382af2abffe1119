/*
 * Runnable that starts SoundPrepareTask on the play screen's filePath from seekPosition, once its
 * network rule allows it.
 */
package com.alrivo.moharamsounds;

import com.alrivo.network.AppUtils;

class PlaySoundStartRunnable implements Runnable {
	final ActivityPlaySound activity;
	private final int seekPosition;
	PlaySoundStartRunnable(ActivityPlaySound activityPlaySound, int seekPosition) {
		activity = activityPlaySound;
		this.seekPosition=seekPosition;
	}

	@Override
	public void run() {
		// Network is checked only when nothing is playing, and both branches run the same
		// SoundPrepareTask.
		if (activity.isDownloaded) {
			// A downloaded sound needs no network check; both branches pass filePath and
			// seekPosition.
			new SoundPrepareTask(activity, activity.filePath,seekPosition).execute(new String[0]);
		} else {
			// For a sound that is not downloaded, no network means only a toast is shown and no
			// task is started.
			if (AppUtils.isNetworkAvailable(G.currentActivity))
				new SoundPrepareTask(activity, activity.filePath,seekPosition).execute(new String[0]);
			else G.showToast(R.string.connectToNet, 2, false);
		}
	}

}
