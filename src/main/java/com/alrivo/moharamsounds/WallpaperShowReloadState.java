/*
 * Runnable that switches the wallpaper screen to its reload pane, so a failed load can post it to
 * a handler.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class WallpaperShowReloadState implements Runnable {
	
	final ActivityWallpaper wallpaper;
	WallpaperShowReloadState(ActivityWallpaper activityWallpaper) {
		wallpaper = activityWallpaper;
	}
	
	@Override
	public void run() {
		// Leaves reloadLayout as the only visible pane; loadingBar keeps its current visibility.
		wallpaper.statusLayout.setVisibility(View.GONE);
		wallpaper.contentLayout.setVisibility(View.GONE);
		wallpaper.notFoundLayout.setVisibility(View.GONE);
		wallpaper.reloadLayout.setVisibility(View.VISIBLE);
	}
}
