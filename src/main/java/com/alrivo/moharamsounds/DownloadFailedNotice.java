/*
 * Posted after a failed wallpaper download. It shows the failure toast and puts the download icon
 * back on the button, so the user can retry.
 */
package com.alrivo.moharamsounds;

class DownloadFailedNotice implements Runnable {
	final WallpaperDownloadResult result;
	
	DownloadFailedNotice(WallpaperDownloadResult wallpaperDownloadResult) {
		result = wallpaperDownloadResult;
	}

	@Override
	public void run() {
		G.showToast(R.string.downloadFailed, 2, false);
		result.wallpaper.downloadButton.setImageResource(R.drawable.btn_download_selector);
	}

}
