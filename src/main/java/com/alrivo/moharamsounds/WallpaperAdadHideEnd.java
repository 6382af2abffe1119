/*
 * Finishes WallpaperAdadHideClick's slide-out. When the animation ends, it reaches the activity
 * through the click's wallpaper field and sets llAdad GONE; start and repeat do nothing.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;

class WallpaperAdadHideEnd implements Animation.AnimationListener {
	final WallpaperAdadHideClick click;
	WallpaperAdadHideEnd(WallpaperAdadHideClick wallpaperAdadHideClick) {
		click = wallpaperAdadHideClick;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		click.wallpaper.findViewById(R.id.llAdad).setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
