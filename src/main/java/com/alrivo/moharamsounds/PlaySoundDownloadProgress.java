package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.callback.DoneListener;

class PlaySoundDownloadProgress implements DoneListener {
	final ActivityPlaySound activity;
	private final String tempPath;
	private final String targetPath;

	PlaySoundDownloadProgress(ActivityPlaySound activityPlaySound, String tempPath, String targetPath) {
		activity = activityPlaySound;
		this.tempPath = tempPath;
		this.targetPath = targetPath;
	}

	@Override
	public void onStart() {
		activity.downloadProgressText.setVisibility(View.VISIBLE);
		activity.downloadImage.setImageResource(R.drawable.btn_downloading_selector);
		// The seek bar switches to download mode, with max 100 so progress is a percentage: 37
		// shows 37 of 100.
		activity.seekBar.setThumb(G.appContext.getResources().getDrawable(R.drawable.seekbar_download_handle));
		activity.seekBar.setMax(100);
		activity.seekBar.setProgress(0);
		activity.downloadProgressText.setText("0 %");
		// isDownloading true marks a download in progress for PlaySoundDownloadClick and
		// PlaySoundCancelClick.
		activity.isDownloading = true;
	}

	@Override
	public void onProgress(int value) {
		activity.seekBar.setProgress(value);
		activity.downloadProgressText.setText(value + " %");
	}

	@Override
	public void onFinish(String errortype) {
		// Any non-null error resets the UI and clears isDownloading; only "failed" and "lowSpace"
		// show a toast.
		if (errortype != null) {	
			activity.updateDownloadUi();
			if(errortype.equals("failed")) {
				G.mainHandler.post(new PlaySoundFailedToast(this));
			}	else if(errortype.equals("lowSpace")) {
				G.mainHandler.post(new PlaySoundLowSpaceToast(this));
			}
			activity.isDownloading = false;
		} else if (errortype == null) { // download reported success
			// The next stage uses the stored temp and target paths, and isDownloading stays true.
			activity.copyFile(tempPath,targetPath);
			}			
	}
}
