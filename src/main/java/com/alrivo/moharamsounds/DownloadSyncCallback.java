/*
 * Callback passed to the SoundDownloadRequest sent after a successful download. Both handlers are
 * empty, so the request's result changes nothing in the app.
 */
package com.alrivo.moharamsounds;

import com.alrivo.callback.ErrorListener;

class DownloadSyncCallback implements ErrorListener {
    final DownloadCompleteListener listener;

    DownloadSyncCallback(DownloadCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String message) {

    }


    @Override
    public void onSuccess(String message) {
    }

}
