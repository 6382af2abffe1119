/*
 * Click handler on the wallpaper screen that only dismisses the given CustomDialog, leaving the
 * download and selection state as they are.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class WallpaperCancelDismiss implements View.OnClickListener {
	final ActivityWallpaper wallpaper;
	private final CustomDialog dialog;
	WallpaperCancelDismiss(ActivityWallpaper activityWallpaper, CustomDialog customDialog) {
		wallpaper = activityWallpaper;
		dialog = customDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
