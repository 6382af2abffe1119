/*
 * Receives the outcome of a download for one ringtone row and updates RingtoneAdapter's flags and
 * the row holder, leaving view changes to runnables posted through G.mainHandler.
 */
package com.alrivo.ringtone;

import com.alrivo.callback.ErrorListener;
import com.alrivo.moharamsounds.G;

class DownloadCallback implements ErrorListener {
    final RingtoneItemHolder owner;
    private final int position;
    private final String fileName;

    DownloadCallback(RingtoneItemHolder owner, int position, String fileName) {
        this.owner = owner;
        this.position = position;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(String fileNameOnServer) {
    }

    @Override
    public void onError(String error) {
        // Only the exact string "failed" counts as failure and only null as success; any other
        // error string posts nothing.
        if ((error != null) && (error.equals("failed")))
            G.mainHandler.post(new DownloadFailedRunnable(this));
        else if (error == null) {
            RingtoneAdapter.setDownloaded(true, position);
            owner.mediaSource = fileName;
            G.mainHandler.post(new DownloadSuccessRunnable(this));
        }

        // Runs for every outcome and clears the downloading flag.
        RingtoneAdapter.setDownloading(false, position);
    }
}
