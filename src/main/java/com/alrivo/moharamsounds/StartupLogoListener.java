/*
 * First step of the splash screen. When the listened animation starts, it makes neoImage1 visible
 * and schedules the sound to play; when it ends, it starts shadowAnimation on neoImage2, which
 * moves the chain on.
 */
package com.alrivo.moharamsounds;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;

class StartupLogoListener implements Animation.AnimationListener {
	final ActivityStartup startup;
	private final MediaPlayer player;
	StartupLogoListener(ActivityStartup activityStartup, MediaPlayer mediaPlayer) {
		startup = activityStartup;
		player = mediaPlayer;
	}

	/**
	 * When this ends, shadowAnimation runs on neoImage2, the next step of the splash chain.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		startup.neoImage2.startAnimation(startup.shadowAnimation);
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
		// The player is started through the handler 500 ms after the animation begins, instead of
		// together with it.
		G.mainHandler.postDelayed(new DelayedPlayerStart(this,player),500);
		startup.neoImage1.setVisibility(View.VISIBLE);
	}

}
