/*
 * Drives the wallpaper screen's progress UI for one download into tempPath. onStart shows "0 %",
 * sets the downloading icon and marks the item at index as downloading. onProgress updates the
 * percentage text. onFinish either ends with an error or hands the same paths and index to
 * copyFile.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.callback.DoneListener;

class WallpaperDownloadProgress implements DoneListener {
	final ActivityWallpaper wallpaper;
	private final int index;
	private final String tempPath;
	private final String destPath;
	
	WallpaperDownloadProgress(ActivityWallpaper activityWallpaper, int index, String tempPath, String destPath) {
		wallpaper = activityWallpaper;
		this.index = index;
		this.tempPath = tempPath;
		this.destPath = destPath;
	}

	@Override
	public void onStart() {
		wallpaper.downloadProgressText.setVisibility(View.VISIBLE);
		wallpaper.downloadButton.setImageResource(R.drawable.btn_downloading_selector);
		wallpaper.downloadProgressText.setText("0 %");
		// The downloading flag lets WallpaperPrimaryClick answer a second tap with a toast instead
		// of starting another fetch.
		wallpaper.setDownloading(true,index);
	} 

	@Override
	public void onProgress(int value) {
		wallpaper.downloadProgressText.setText(value+" %");
	}

	@Override
	public void onFinish(String errorType) {
		// Any non-null error clears downloading and restores the download icon. Only "failed" and
		// "lowSpace" get a toast, posted to the handler; any other string ends without a message.
		if(errorType!=null){
			if(errorType.equals("failed"))
				G.mainHandler.post(new DownloadFailedToast(this));
			else if(errorType.equals("lowSpace"))
				G.mainHandler.post(new LowSpaceToast(this));
			wallpaper.setDownloading(false,index);
			wallpaper.downloadButton.setImageResource(R.drawable.btn_download_selector);
		}else if (errorType==null){
			// A null error means this stage succeeded, so copyFile goes on with the same temp
			// and destination paths and index.
			wallpaper.copyFile(tempPath,destPath,index);
		}
		// This runs for both outcomes, so the percentage text is reset and hidden as soon as this
		// stage ends, even while copyFile continues.
		wallpaper.downloadProgressText.setText("0 %");
		wallpaper.downloadProgressText.setVisibility(View.INVISIBLE);
	}

}
