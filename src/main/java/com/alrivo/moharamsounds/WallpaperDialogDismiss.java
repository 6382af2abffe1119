/*
 * Click handler that dismisses the CustomDialog it holds on the wallpaper screen and does nothing
 * else.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class WallpaperDialogDismiss implements View.OnClickListener {
	final ActivityWallpaper wallpaper;
	private final CustomDialog dialog;
	WallpaperDialogDismiss(ActivityWallpaper activityWallpaper, CustomDialog customDialog) {
	wallpaper = activityWallpaper;
	dialog = customDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
