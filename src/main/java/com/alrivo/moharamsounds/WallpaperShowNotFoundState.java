/*
 * Runnable that switches the wallpaper screen to its not-found pane. Because it is a Runnable, it
 * can be posted to a handler instead of being run in place.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class WallpaperShowNotFoundState implements Runnable {

	final ActivityWallpaper wallpaper;
	WallpaperShowNotFoundState(ActivityWallpaper activityWallpaper) {
		wallpaper = activityWallpaper;
	}
	@Override
	public void run() {
		// Every pane is hidden, including loadingBar, so notFoundLayout is the only one visible.
		wallpaper.contentLayout.setVisibility(View.GONE);
		wallpaper.statusLayout.setVisibility(View.GONE);
		wallpaper.reloadLayout.setVisibility(View.GONE);
		wallpaper.loadingBar.setVisibility(View.GONE);
		wallpaper.notFoundLayout.setVisibility(View.VISIBLE);	
	}

}
