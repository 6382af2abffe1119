/*
 * Finishes MaddahaAdadHideClick's slide-out. When the animation ends, it reaches the activity
 * through the click's maddaha field and sets llAdad GONE; start and repeat do nothing.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;

class MaddahaAdadHideEnd implements Animation.AnimationListener {
	final MaddahaAdadHideClick click;
	MaddahaAdadHideEnd(MaddahaAdadHideClick maddahaAdadHideClick) {
		click = maddahaAdadHideClick;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		click.maddaha.findViewById(R.id.llAdad).setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
