package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.network.AppUtils;

class WallpaperPrimaryClick implements View.OnClickListener {
	final ActivityWallpaper wallpaper;
	WallpaperPrimaryClick(ActivityWallpaper activityWallpaper) {
		wallpaper = activityWallpaper;
	}

	@Override
	public void onClick(View view) {
		// A downloaded item opens the delete dialog; otherwise a download needs a network
		// connection.
		if (!wallpaper.selectedItem.downloaded) {
			// download wallpaper.
			if (AppUtils.isNetworkAvailable(G.currentActivity)) {
				// An item still downloading only gets the downloading toast; otherwise the file goes to tempDir
				// first, with its final path in wallpaperDir, both named by fileName.
				if (!wallpaper.selectedItem.downloading)
					wallpaper.fetchWallpaper(wallpaper.selectedItem.link,G.tempDir+"/"+wallpaper.selectedItem.fileName,
							G.wallpaperDir+"/"+wallpaper.selectedItem.fileName, wallpaper.selectedIndex);
				else
					G.showToast(R.string.downloading, 2, false);
			} else G.showToast(R.string.connectToNet, 2, false);
		} else {
			//delete wallpaper.
			wallpaper.showDeleteDialog(wallpaper.selectedIndex);
		}
	}

}
