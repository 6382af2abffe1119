/*
 * ErrorListener handed to a file copy. onError carries the outcome and updates ActivityPlaySound's
 * flags and views, the local sounds table, the shared G.sounds list and the server count.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.callback.ErrorListener;
import com.alrivo.file.SoundDownloadRequest;
import com.alrivo.model.SoundInfo;

/**
 * Result of copying a downloaded sound into its folder. A null message is success: the sound then
 * plays from target, is listed in the downloads tab (table sounds) and is reported to the server,
 * as DownloadCompleteListener does for ActivityPlayVideo. The download state is cleared on every
 * outcome.
 */
class PlaySoundCopyResult implements ErrorListener {
	final ActivityPlaySound activity;
	private final String target;
	PlaySoundCopyResult(ActivityPlaySound activityPlaySound, String targetPath) {
		activity = activityPlaySound;
		target = targetPath;
	}
	@Override
	public void onError(String message) {
		// The flag is reset before the message is checked, so a failed or unknown outcome also
		// leaves the downloading state.
		activity.isDownloading = false;
		activity.updateDownloadUi();
		if (message == null) { // copied the file successfully
			activity.isDownloaded = true;
			activity.filePath = target;
			activity.downloadImage.setVisibility(View.GONE);
			G.showToast(R.string.downloadSuccess, 2, true);
			SoundInfo item = activity.sound;
			// WHERE NOT EXISTS makes the insert happen only when no row has this id, so
			// downloading the same sound twice still leaves one row. item.id is bound twice, once
			// as the last parameter for the guard.
			G.database.execSql("Insert into sounds (id, title, cat_id, m_id, year, isFav, dl_link, isVideo) SELECT ?, ?, ?, ?, ?, ?, ?, ?"
					+ " WHERE NOT EXISTS (SELECT 1 FROM sounds WHERE id = ?)", new Object[]{item.id, item.title, item.categoryId,
					item.maddahId, item.year, item.liked, item.url, item.isVideo, item.id});
			// Sends the download report for this sound id through the delayed request path.
			new SoundDownloadRequest(new DownloadSyncCallback(null), G.appContext.getPackageName(), item.id).execute();
			// The local count rises at once, for example from 41 to 42, without waiting for the
			// server.
			item.downloadCount = item.downloadCount + 1;
			// The item is written back at the screen's position, and the list adapter is notified
			// if it exists, so the list row shows the new count.
			G.sounds.set(activity.position, item);
			if (ActivitySounds.adapter != null)
				ActivitySounds.adapter.notifyDataSetChanged();
		} else if (message.equals("failed")) {
			// Only "failed" gets a toast; any other non-null message ends with just the state
			// reset above.
			G.showToast(R.string.downloadFailed, 2, false);
		}
	}
	@Override
	public void onSuccess(String message) {
		// dummy method
	}
}
