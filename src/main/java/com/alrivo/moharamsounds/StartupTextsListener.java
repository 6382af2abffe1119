/*
 * Animation listener that only acts when the animation starts; its end and repeat callbacks do
 * nothing.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows neoImage3 when the texts animation starts, the last step of the splash chain.
 */
class StartupTextsListener implements Animation.AnimationListener {
	final StartupFadeListener fade;
	StartupTextsListener(StartupFadeListener startupFadeListener) {
		fade = startupFadeListener;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
		// neoImage3 is reached through the startup screen held by the StartupFadeListener passed
		// in, so this listener needs that object.
		fade.startup.neoImage3.setVisibility(View.VISIBLE);
	}
}
