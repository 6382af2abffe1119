/*
 * Shows the download-failed toast when run; WallpaperDownloadProgress posts it for a "failed"
 * result.
 */
package com.alrivo.moharamsounds;

class DownloadFailedToast implements Runnable {
	final WallpaperDownloadProgress progress;
	DownloadFailedToast(WallpaperDownloadProgress wallpaperDownloadProgress) {
		progress = wallpaperDownloadProgress;
	}

	@Override
	public void run() {
		G.showToast(R.string.downloadFailed, 2, false);
	}
	
}
