/*
 * Reports the server's reply to a download notice through the request's callback. Result "1"
 * yields the text "true", and any other result, a null reply or a transport error yields the error
 * text, "Data null" or "ServerError".
 */
package com.alrivo.file;

import android.util.Log;

import com.alrivo.model.JsonSoundData;
import com.alrivo.moharamsounds.G;

class SoundDownloadListener implements ResponseListener {
    final SoundDownloadRunnable runnable;

    SoundDownloadListener(SoundDownloadRunnable dataResponseHandler) {
        this.runnable = dataResponseHandler;
    }

    @Override
    public void onResponse(String response) {
        if (G.DEBUG) {
            Log.i("setSoundDownload", response);
        }
        if (response != null) {
            JsonSoundData jsonData = JsonParser.parseResponse(response);
            if (jsonData.result.equals("1")) {
                runnable.request.callback.onError("true");
            } else {
                runnable.request.callback.onSuccess(jsonData.error);
            }
        } else {
            runnable.request.callback.onSuccess("Data null");
        }
    }

    /**
     * The transport message itself is not passed on.
     */
    @Override
    public void onError(String msg) {
        runnable.request.callback.onSuccess("ServerError");
    }
}
