/*
 * Drives the download controls on ActivityPlayVideo from a download's callbacks. onStart turns the
 * seek bar into a 0 to 100 progress bar and sets isFullScreen. onProgress moves the bar and the
 * percent text. onFinish either copies the finished temp file to its play path or restores the
 * controls, shows a toast and clears isFullScreen.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.callback.DoneListener;

class DownloadProgressListener implements DoneListener {
	final ActivityPlayVideo	activity;

	private final String	tempName;

	private final String	playName;

	DownloadProgressListener(ActivityPlayVideo activity, String tempName, String playName) {
		this.activity = activity;
		this.tempName = tempName;
		this.playName = playName;
	}

	@Override
	public void onProgress(int progress) {
		activity.seekBar.setProgress(progress);
		activity.downloadProgressText.setText(progress + " %");
	}

	@Override
	public void onStart() {
		activity.downloadProgressText.setVisibility(View.VISIBLE);
		activity.downloadButton.setImageResource(R.drawable.btn_downloading_selector);
		activity.seekBar.setThumb(G.appContext.getResources().getDrawable(R.drawable.seekbar_download_handle));
		activity.seekBar.setMax(100);
		activity.seekBar.setProgress(0);
		activity.downloadProgressText.setText("0 %");
		activity.isFullScreen = true;
	}

	@Override
	public void onFinish(String errorType) {
		if (errorType != null) {
			activity.showDownloadComplete();
			// An error type other than "failed" or "lowSpace" still restores the controls and
			// clears the flag, but shows no toast.
			if (errorType.equals("failed"))
				G.mainHandler.post(new DownloadFailedRunnable(this));
			else if (errorType.equals("lowSpace"))
				G.mainHandler.post(new LowSpaceRunnable(this));
			activity.isFullScreen = false;
		}
		else if (errorType == null) {
			// On success the file goes from tempName to playName, and isFullScreen is not cleared
			// here.
			activity.copyFile(tempName, playName);
		}
	}

}
