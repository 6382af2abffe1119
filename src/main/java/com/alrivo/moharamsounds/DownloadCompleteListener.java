package com.alrivo.moharamsounds;

import android.database.Cursor;

import com.alrivo.callback.ErrorListener;
import com.alrivo.file.SoundDownloadRequest;

/**
 * Finishes a download. A null message means success, "failed" shows a toast, and any other message
 * only hides the progress row.
 */
class DownloadCompleteListener implements ErrorListener {
	final ActivityPlayVideo	activity;
	private final String	playPath;

	DownloadCompleteListener(ActivityPlayVideo activity, String playPath) {
		this.activity = activity;
		this.playPath = playPath;
	}

	@Override
	public void onSuccess(String message) {
	}

	@Override
	public void onError(String message) {

		if (message != null) {
			if (message.equals("failed"))
				G.mainHandler.post(new DownloadFailedFromDbRunnable(this));
			// A failed copy keeps the download button, so the sound can be fetched again.
			activity.hideDownloadProgress();
		}
		else if (message == null) {
			// store the downloaded sound locally if it is not there yet
			Cursor cursor = G.database.select("sounds", "id='" + activity.downloadSound.id + "'");
			// Single quotes in each value are doubled for the SQL literal, so it's becomes it''s.
			// A null cursor skips the insert.
			if (cursor != null)
				if (cursor.getCount() == 0)
					G.database.execSql("Insert into sounds (id, title, cat_id, m_id, year, isFav, dl_link, isVideo) VALUES ('"
							+ activity.downloadSound.id + "', '" + String.valueOf(activity.downloadSound.title).replace("'", "''") + "',  '" + String.valueOf(activity.downloadSound.categoryId).replace("'", "''") + "', '"
							+ String.valueOf(activity.downloadSound.maddahId).replace("'", "''") + "', '" + String.valueOf(activity.downloadSound.year).replace("'", "''") + "',  '" + activity.downloadSound.liked + "', '"
							+ String.valueOf(activity.downloadSound.url).replace("'", "''") + "', '"
							+ String.valueOf(activity.downloadSound.isVideo).replace("'", "''") + "')");
			if (cursor != null)
				cursor.close();
			// These steps run on success even when the row already existed. The download count rises
			// locally by one.
			if (activity.currentSound == activity.downloadSound) {
				activity.isDownloaded = true;
				activity.mediaPath = playPath;
			}
			G.mainHandler.post(new DownloadSuccessRunnable(this));
			ErrorListener errorListener = new DownloadSyncCallback(this);
			new SoundDownloadRequest(errorListener, G.appContext.getPackageName(), activity.downloadSound.id).execute();
			activity.downloadSound.downloadCount = activity.downloadSound.downloadCount + 1;
			G.sounds.set(activity.downloadPosition, activity.downloadSound);
			if (ActivitySounds.adapter != null)
				ActivitySounds.adapter.notifyDataSetChanged();
			if (activity.currentSound == activity.downloadSound)
				activity.showDownloadComplete();
			else
				activity.hideDownloadProgress();
		}
	}

}
