/*
 * Middle link of the splash chain that follows StartupLogoListener; the end of its animation hands
 * control on to StartupTextsListener.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows neoImage2 when this animation starts, then runs textsAnimation on neoImage3 when it
 * ends.
 */
class StartupFadeListener implements Animation.AnimationListener {
	final ActivityStartup startup;
	
	StartupFadeListener(ActivityStartup activityStartup) {
		startup = activityStartup;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		startup.neoImage3.startAnimation(startup.textsAnimation);
		// Attaching the listener right after startAnimation still catches its callbacks, because
		// the animation only begins on a later draw pass of the UI thread.
		startup.textsAnimation.setAnimationListener(new StartupTextsListener(this));
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
		startup.neoImage2.setVisibility(View.VISIBLE);
	}

}
