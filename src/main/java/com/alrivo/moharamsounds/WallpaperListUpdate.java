package com.alrivo.moharamsounds;

import java.util.ArrayList;

class WallpaperListUpdate implements Runnable {
	final WallpaperListCallback callback;
	private final Boolean clear;
	private final ArrayList list;
	WallpaperListUpdate(WallpaperListCallback wallpaperListCallback, Boolean clear, ArrayList items) {
		callback = wallpaperListCallback;
		this.clear = clear;
		list = items;
	}

	@Override
	public void run() {
		// When clear is true this batch replaces the list instead of extending it.
		if (clear)
			ActivityWallpaper.wallpapers.clear(); //remove all existing items in array if needs refresh.
		if (list!=null && list.size()>0){
			ActivityWallpaper.wallpapers.addAll(list);
			// currentPage grows only when items arrive; WallpaperScrollLoader needs it nonzero to
			// request the next page.
			callback.wallpaper.currentPage += callback.wallpaper.pageSize;
		}
		if(ActivityWallpaper.wallpapers.size()>0)
			callback.wallpaper.showListState();
		else callback.wallpaper.showNotFoundState();
	}

}
