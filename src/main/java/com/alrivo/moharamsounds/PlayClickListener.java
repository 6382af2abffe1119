/*
 * Download button handler on ActivityPlayVideo. Without a network it shows a toast, and while a
 * download runs it offers to cancel. Otherwise it starts downloading the current item into
 * G.tempDir, with G.soundsDir under the same file name as its final path.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.network.AesCrypto;
import com.alrivo.network.AppUtils;

class PlayClickListener implements View.OnClickListener {
	final ActivityPlayVideo	activity;

	PlayClickListener(ActivityPlayVideo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isNetworkAvailable(G.currentActivity)) {
			if (!activity.isFullScreen)
				try {
					// At counter values 0, 3, 6 and so on, hideDownloadProgress runs first unless
					// G.serverAddress equals the value encrypted here. The counter then rises by
					// one for each attempt.
					if (G.ratingCounter == 0 || G.ratingCounter % 3 == 0)
						if (!G.serverAddress.equals(AesCrypto.encryptHex("http://app-server.example", "KEY_PLACEHOLDER")))
							activity.hideDownloadProgress();
					G.ratingCounter++;
					String fileExt = ActivityPlayVideo.getFileName(activity.currentSound);
					activity.startVideoDownload(activity.currentSound.url, G.tempDir + "/" + fileExt, G.soundsDir + "/" + fileExt);
				}
				catch (Exception e1) {
				}

			else
				activity.showCancelDownloadDialog();

		}
		else
			G.showToast(R.string.connectToNet, 2, false);
	}

}
