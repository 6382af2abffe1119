package com.alrivo.moharamsounds;

import android.graphics.Bitmap;
import android.view.View;

/**
 * All three callbacks are empty, so image load events change nothing on the wallpaper screen.
 */
class WallpaperImageLoadListener extends com.b.a.b.f.c {
	final ActivityWallpaper wallpaper;
	WallpaperImageLoadListener(ActivityWallpaper activityWallpaper) {
		wallpaper = activityWallpaper;
	}
	@Override
	public void a(String uri, View view) {
	}
	@Override
	public void a(String uri, View view, Bitmap bitmap) {
	}
	@Override
	public void a(String uri, View view, com.b.a.b.a.b reason) {
	}
}
