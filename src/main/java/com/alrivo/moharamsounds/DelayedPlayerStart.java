/*
 * Starts the given MediaPlayer when run, so StartupLogoListener can post playback to a handler
 * with a delay.
 */
package com.alrivo.moharamsounds;

import android.media.MediaPlayer;

class DelayedPlayerStart implements Runnable {
	final StartupLogoListener parent;
	private final MediaPlayer player;
	DelayedPlayerStart(StartupLogoListener startupLogoListener, MediaPlayer mediaPlayer) {
		parent = startupLogoListener;
		player = mediaPlayer;
	}

	@Override
	public void run() {
			player.start();
	}

}
