/*
 * Receives wallpaper list results. Items are posted to G.mainHandler as a WallpaperListUpdate that
 * carries the clear flag. A message selects the empty, reload or not-found state.
 */
package com.alrivo.moharamsounds;

import java.util.ArrayList;

import com.alrivo.callback.ResultListener;

class WallpaperListCallback implements ResultListener {
	final ActivityWallpaper wallpaper;
	private final Boolean clear;
	WallpaperListCallback(ActivityWallpaper activityWallpaper, Boolean clear) {
		wallpaper = activityWallpaper;
		this.clear = clear;
	}

	@Override
	public void onMessage(String message) {
		if (message.equals("empty")) { //reach to the end. there is no more record.
			G.mainHandler.post(new WallpaperEmptyState(this));
			return;
		}
		// "ServerError" and any other message call the activity directly on the calling thread,
		// unlike "empty", which is posted. Every unrecognized message ends in the not-found state.
		if (message.equals("ServerError")) {
			wallpaper.showReloadState();
			return;
		}
		wallpaper.showNotFoundState();
	}

	@Override
	public void onItems(ArrayList items) {
		G.mainHandler.post(new WallpaperListUpdate(this,clear,items));
	}

}
