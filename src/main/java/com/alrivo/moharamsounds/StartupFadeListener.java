package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows splashImage2 when this animation starts, then runs textsAnimation on splashImage3 when it
 * ends.
 */
class StartupFadeListener implements Animation.AnimationListener {
	final ActivityStartup startup;
	
	StartupFadeListener(ActivityStartup activityStartup) {
		startup = activityStartup;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		startup.splashImage3.startAnimation(startup.textsAnimation);
		startup.textsAnimation.setAnimationListener(new StartupTextsListener(this));
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
		startup.splashImage2.setVisibility(View.VISIBLE);
	}

}
