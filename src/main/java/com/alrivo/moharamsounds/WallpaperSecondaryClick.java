/*
 * Set-wallpaper button: it applies the selected wallpaper only once it is downloaded; otherwise it
 * asks the user to download it first.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class WallpaperSecondaryClick implements View.OnClickListener {
	final ActivityWallpaper wallpaper;
	WallpaperSecondaryClick(ActivityWallpaper activityWallpaper) {
		wallpaper = activityWallpaper;
	}

	@Override
	public void onClick(View view) {
		if (wallpaper.selectedItem.downloaded)
			wallpaper.setAsWallpaper();
		else G.showToast(R.string.first_download_file, 2, false);
	}

}
