/*
 * Switches the wallpaper screen to its content view. It hides the status, reload and not-found
 * layouts and the loading bar, then refreshes the adapter.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class WallpaperShowListState implements Runnable {
	final ActivityWallpaper wallpaper;
	WallpaperShowListState(ActivityWallpaper activityWallpaper) {
		wallpaper = activityWallpaper;
	}
	
	@Override
	public void run() {
		wallpaper.statusLayout.setVisibility(View.GONE);
		wallpaper.reloadLayout.setVisibility(View.GONE);
		wallpaper.notFoundLayout.setVisibility(View.GONE);
		wallpaper.loadingBar.setVisibility(View.GONE);
		wallpaper.contentLayout.setVisibility(View.VISIBLE);
		// The adapter must be notified after the shared wallpapers list changes, or rows added by
		// WallpaperListUpdate would not appear.
		wallpaper.adapter.notifyDataSetChanged();
		
	}

}
