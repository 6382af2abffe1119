/*
 * Confirm action of the wallpaper delete dialog. It removes the stored file for the item at
 * position, marks the item not downloaded, restores the download icon, shows a toast and closes
 * the dialog.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.model.WallpaperItem;
import com.alrivo.view.CustomDialog;

import java.io.File;

class WallpaperDeleteClick implements View.OnClickListener {
	final ActivityWallpaper wallpaper;
	private final int position;
	private final CustomDialog dialog;
	WallpaperDeleteClick(ActivityWallpaper activityWallpaper,
			int index, CustomDialog customDialog) {		
		wallpaper = activityWallpaper;
		position=index;
		dialog = customDialog;
	}

	@Override
	public void onClick(View view) {
		
		// Any exception while finding or deleting the file is swallowed, so the item is still
		// marked not downloaded and the success toast still shows.
		try {
			String fileName = ((WallpaperItem) ActivityWallpaper.wallpapers.get(position)).fileName;
			// The file path is G.wallpaperDir plus the item's fileName, the same destination
			// WallpaperPrimaryClick passes to fetchWallpaper.
			File f = new File(G.wallpaperDir+"/"+fileName);
			if (f.exists())
				f.delete();
		} catch (Exception e) {
		}
		wallpaper.setDownloaded(false,position);
		wallpaper.downloadButton.setImageResource(R.drawable.btn_download_selector);
		G.showToast(R.string.delete_file_success, 2, true);		
		dialog.dismiss();
	}

}
