/*
 * Close button handler for the wallpaper screen's full photo view.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class WallpaperCloseClick implements View.OnClickListener {
	final ActivityWallpaper wallpaper;
	WallpaperCloseClick(ActivityWallpaper activityWallpaper) {
		wallpaper = activityWallpaper;
	}

	@Override
	public void onClick(View view) {
		// An item still downloading only gets a toast, and the photo view stays open.
		if (wallpaper.selectedItem.downloading)
			G.showToast(R.string.downloading, 2, false);
		else {
			// Clearing photoViewVisible lets WallpaperItemClick open another item.
			wallpaper.photoViewVisible=false;
			// GONE hides the photo layout and frees its space; the flag is cleared first, in the
			// same click.
			wallpaper.photoLayout.setVisibility(View.GONE);
		}
	}

}
