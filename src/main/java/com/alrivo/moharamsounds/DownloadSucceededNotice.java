/*
 * Posted after a wallpaper download succeeds. It shows the success toast and switches the button
 * to the delete icon, since the file now exists.
 */
package com.alrivo.moharamsounds;

class DownloadSucceededNotice implements Runnable {
	final WallpaperDownloadResult result;
	DownloadSucceededNotice(WallpaperDownloadResult wallpaperDownloadResult) {
		result = wallpaperDownloadResult;
	}

	@Override
	public void run() {
		G.showToast(R.string.downloadSuccess, 2, true);
		result.wallpaper.downloadButton.setImageResource(R.drawable.btn_delete_selector);
	}

}
