/*
 * Makes the wallpaper screen's loading bar visible when run, so the call can be posted to a
 * handler.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class WallpaperShowHeader implements Runnable {

	final ActivityWallpaper wallpaper;
	WallpaperShowHeader(ActivityWallpaper activityWallpaper) {
		wallpaper = activityWallpaper;
	}
	@Override
	public void run() {
		wallpaper.loadingBar.setVisibility(View.VISIBLE);		
	}

}
