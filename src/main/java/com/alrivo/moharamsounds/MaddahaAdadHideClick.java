/*
 * On click, slides the llAdad view of the maddaha screen out toward the bottom. MaddahaAdadHideEnd
 * sets the view GONE once the animation ends, so its space is freed only after the slide.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class MaddahaAdadHideClick implements View.OnClickListener {
	final ActivityMaddaha maddaha;
	MaddahaAdadHideClick(ActivityMaddaha activityMaddaha) {
		maddaha = activityMaddaha;
	}

	@Override
	public void onClick(View v) {
		Animation animation  = AnimationUtils.loadAnimation(G.currentActivity , R.anim.slide_out_bottom);
		animation.setAnimationListener(new MaddahaAdadHideEnd(this));
		maddaha.findViewById(R.id.llAdad).startAnimation(animation);
	}

}
