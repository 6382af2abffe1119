/*
 * Posted when the server reports no more wallpapers. Setting loading true makes
 * WallpaperScrollLoader ignore later scroll events, and the loading bar is hidden.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class WallpaperEmptyState implements Runnable {
	final WallpaperListCallback callback;
	WallpaperEmptyState(WallpaperListCallback wallpaperListCallback) {
		callback = wallpaperListCallback;
	}

	@Override
	public void run() {
		callback.wallpaper.loading = true; //stop loading next pages.
		callback.wallpaper.loadingBar.setVisibility(View.GONE);			
	}

}
