/*
 * Restarts the wallpaper list on a tab click. It hides content, reload, not-found and the loading
 * bar, shows only the status layout, then calls loadWallpapers(true, false).
 */
package com.alrivo.moharamsounds;

import android.view.View;

class WallpaperTabClick implements View.OnClickListener {
	final ActivityWallpaper wallpaper;
	WallpaperTabClick(ActivityWallpaper activityWallpaper) {
		wallpaper = activityWallpaper;
	}

	@Override
	public void onClick(View view) {
		wallpaper.contentLayout.setVisibility(View.GONE);
		wallpaper.reloadLayout.setVisibility(View.GONE);
		wallpaper.notFoundLayout.setVisibility(View.GONE);
		wallpaper.loadingBar.setVisibility(View.GONE);
		wallpaper.statusLayout.setVisibility(View.VISIBLE);
		wallpaper.loadWallpapers(true,false);		
	}

}
