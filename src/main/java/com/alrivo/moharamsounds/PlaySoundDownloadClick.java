/*
 * Click handler for the play screen's download button. Without a network it only shows a toast;
 * with one, it either starts a download into the temp folder with a final path in the sounds
 * folder, or offers to cancel the download already running.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.network.AesCrypto;
import com.alrivo.network.AppUtils;

class PlaySoundDownloadClick implements View.OnClickListener {
	final ActivityPlaySound activity;
	PlaySoundDownloadClick(ActivityPlaySound activityPlaySound) {
		activity = activityPlaySound;
	}

	@Override
	public void onClick(View view) {
		if (AppUtils.isNetworkAvailable(G.currentActivity)) {
			// isDownloading is true while a download runs, so a second click offers to cancel it.
			if (!activity.isDownloading) {
				try {
					// The counter is checked before it grows, so clicks 1, 4 and 7 see 0, 3 and 6;
					// the rating dialog shows then only if serverAddress differs from that value.
					if ((G.ratingCounter == 0 || G.ratingCounter % 3 == 0)
							&& !G.serverAddress.equals(AesCrypto.encryptHex("http://sounds-server.example", "YOUR_KEY"))) {
						activity.showRatingDialog();
					}
					// The counter grows on every started download, whether or not the dialog was
					// shown.
					G.ratingCounter++;
					// One key names both files, so the temp path and the final path differ only in
					// their folder.
					String fileName = ActivityPlaySound.getFileKey(activity.sound);
					String filePath = G.tempDir + "/" + fileName;
					String path = G.soundsDir + "/" + fileName;
					// Any exception here drops the click silently.
					activity.downloadSoundWithName(activity.sound.url, filePath,	path);
				} catch (Exception e) {
				}
			} else
				activity.showCancelDownloadDialog();
		} else
			G.showToast(R.string.connectToNet, 2,	false);
	}

}
