/*
 * Shows the low-space toast when run; WallpaperDownloadProgress posts it for a "lowSpace" result.
 */
package com.alrivo.moharamsounds;

class LowSpaceToast implements Runnable {
	final WallpaperDownloadProgress progress;
	LowSpaceToast(WallpaperDownloadProgress wallpaperDownloadProgress) {
		progress = wallpaperDownloadProgress;
	}

	@Override
	public void run() {
		G.showToast(R.string.lowSpace, 2, false);
	}
}
