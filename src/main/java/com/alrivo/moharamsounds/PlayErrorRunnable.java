/*
 * Shows the play error toast when run, using duration code 2. It reads nothing from the stored
 * activity.
 */
package com.alrivo.moharamsounds;

class PlayErrorRunnable implements Runnable {
	final ActivityPlayVideo	activity;

	PlayErrorRunnable(ActivityPlayVideo activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		G.showToast(R.string.playError, 2, false);
	}

}
