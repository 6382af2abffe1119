/*
 * Opens the photo view for a tapped wallpaper and records it as the current selection. Taps are
 * ignored while a photo view is already showing.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.widget.AdapterView;

import com.alrivo.model.WallpaperItem;

class WallpaperItemClick implements AdapterView.OnItemClickListener {
	final ActivityWallpaper wallpaper;
	WallpaperItemClick(ActivityWallpaper activityWallpaper) {
		wallpaper = activityWallpaper;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (wallpaper.photoViewVisible) //another item is viewing.
			return;
		// selectedIndex and selectedItem are set together, so WallpaperPrimaryClick and
		// WallpaperSecondaryClick act on the same entry.
		wallpaper.selectedIndex = position;
		wallpaper.selectedItem = (WallpaperItem) ActivityWallpaper.wallpapers.get(position);
		wallpaper.showPhotoView();		
	}

}
