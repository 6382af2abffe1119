/*
 * On click, slides the wallpaper screen's llAdad view out toward the bottom. WallpaperAdadHideEnd
 * then sets it GONE when the animation ends, so the layout collapses only after the slide
 * completes.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class WallpaperAdadHideClick implements View.OnClickListener{
	final ActivityWallpaper wallpaper;
	WallpaperAdadHideClick(ActivityWallpaper activityWallpaper) {
		wallpaper = activityWallpaper;
	}

	@Override
	public void onClick(View v) {
		Animation animation  = AnimationUtils.loadAnimation(G.currentActivity , R.anim.slide_out_bottom);
		animation.setAnimationListener(new WallpaperAdadHideEnd(this));
		wallpaper.findViewById(R.id.llAdad).startAnimation(animation);
	}

}
