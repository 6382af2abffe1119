/*
 * Finishes HomeAdadHideClick's slide-out. When the animation ends, it reaches the home activity
 * through the click's home field and sets llAdad GONE; start and repeat do nothing.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;

class HomeAdadHideEnd implements Animation.AnimationListener {
	final HomeAdadHideClick click;
	HomeAdadHideEnd(HomeAdadHideClick homeAdadHideClick) {
		click = homeAdadHideClick;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		click.home.findViewById(R.id.llAdad).setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
