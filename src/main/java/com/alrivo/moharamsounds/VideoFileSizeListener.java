/*
 * Does the same job as FileSizeListener, but for ActivityPlayVideo. A zero size makes the label
 * invisible but keeps its space, and any other size is shown formatted after the file size
 * caption.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.callback.ContentLengthListener;
import com.alrivo.network.AppUtils;

class VideoFileSizeListener implements ContentLengthListener {
	final ActivityPlayVideo	activity;

	VideoFileSizeListener(ActivityPlayVideo activity) {
		this.activity = activity;
	}

	@Override
	public void onBytes(long fileSize) {
		if (fileSize == 0)
			activity.fileSizeText.setVisibility(View.INVISIBLE);
		else {
			activity.fileSizeText.setText(G.appContext.getString(R.string.file_size) + " " + AppUtils.formatSize(fileSize));
			activity.fileSizeText.setVisibility(View.VISIBLE);
		}
	}

}
