/*
 * On click, slides the home screen's llAdad view out toward the bottom. HomeAdadHideEnd then sets
 * the view GONE once that animation finishes, so it does not stay in the layout.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class HomeAdadHideClick implements View.OnClickListener {
	final ActivityHome home;
	HomeAdadHideClick(ActivityHome activityHome) {
		home = activityHome;
	}

	@Override
	public void onClick(View v) {
		Animation animation  = AnimationUtils.loadAnimation(G.currentActivity , R.anim.slide_out_bottom);
		animation.setAnimationListener(new HomeAdadHideEnd(this));
		home.findViewById(R.id.llAdad).startAnimation(animation);
	}
}
