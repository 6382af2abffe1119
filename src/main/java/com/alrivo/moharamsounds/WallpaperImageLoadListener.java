/*
 * Universal Image Loader listener for the wallpaper screen. Its started, complete and failed
 * overrides take no action, so image loads go on with only the library's own handling.
 */
package com.alrivo.moharamsounds;

import android.graphics.Bitmap;
import android.view.View;

class WallpaperImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final ActivityWallpaper wallpaper;
	WallpaperImageLoadListener(ActivityWallpaper activityWallpaper) {
		wallpaper = activityWallpaper;
	}
	@Override
	public void onLoadingStarted(String uri, View view) {
	}
	@Override
	public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
	}
	@Override
	public void onLoadingFailed(String uri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
	}
}
