/*
 * Loads the next wallpaper page when the user scrolls to the end of the list. It shows the loading
 * bar and calls loadWallpapers, unless a load is blocked.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.widget.AbsListView;

class WallpaperScrollLoader implements AbsListView.OnScrollListener {
	final ActivityWallpaper wallpaper;
	WallpaperScrollLoader(ActivityWallpaper activityWallpaper) { 
		wallpaper = activityWallpaper;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (wallpaper.loading)
			return;
		// The end is reached when first plus visible equals total, for example 12 + 8 = 20. While
		// currentPage is 0, no new page request is made.
		if ((firstVisibleItem + visibleItemCount == totalItemCount)
				&& (wallpaper.currentPage != 0)) { // indicates the end of the
													// list to load next
													// page.
			wallpaper.loadingBar.setVisibility(View.VISIBLE);
			wallpaper.loadWallpapers(false,true);
			// After a request, zeroing currentPage stops repeat requests until WallpaperListUpdate
			// adds pageSize for a non-empty batch.
			wallpaper.currentPage = 0;
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
