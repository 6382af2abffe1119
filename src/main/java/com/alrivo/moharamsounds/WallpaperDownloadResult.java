/*
 * Reports the final result for the wallpaper at index. A null message marks the item downloaded
 * and posts the success notice, while "failed" posts the failure notice.
 */
package com.alrivo.moharamsounds;

import com.alrivo.callback.ErrorListener;

class WallpaperDownloadResult implements ErrorListener {

	final ActivityWallpaper wallpaper;
	private final int index;
	WallpaperDownloadResult(ActivityWallpaper activityWallpaper, int checkedIndex) {
		wallpaper = activityWallpaper;
		index = checkedIndex;
	}

	@Override
	public void onError(String message) {
		if (message != null && message.equals("failed")) {
			G.mainHandler.post(new DownloadFailedNotice(this));
		} else if (message == null) { // downloaded the file successfully.
			wallpaper.setDownloaded(true, index);
			G.mainHandler.post(new DownloadSucceededNotice(this));
		}
		// Downloading is cleared for every message. An unrecognized non-null message therefore
		// leaves downloaded unchanged and shows nothing.
		wallpaper.setDownloading(false, index);
	}

	@Override
	public void onSuccess(String parameter) {
		// dummy method
	}
}
