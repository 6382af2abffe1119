/*
 * Hides the llAdad view of the host's activity. The view is set GONE only when the listened
 * animation ends, so the slide finishes first and the freed space then collapses.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;

class AdadHideListener implements Animation.AnimationListener {
	final CategoryHideAdadClickListener host;
	
	AdadHideListener(CategoryHideAdadClickListener host) {
		this.host = host;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		host.activity.findViewById(R.id.llAdad).setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
