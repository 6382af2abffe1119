/*
 * Sends the package id and sound id of its request to the downloadSound endpoint, letting a
 * SoundDownloadListener turn the reply into a callback.
 */
package com.alrivo.file;

import android.util.Log;

import com.alrivo.moharamsounds.G;

import java.util.ArrayList;

class SoundDownloadRunnable implements Runnable {
    final SoundDownloadRequest request;

    SoundDownloadRunnable(SoundDownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // Exceptions while building or starting the request are caught and dropped, so no callback
        // follows in that case.
        try {
            if (G.DEBUG) {
                Log.i("setSoundDownload", "start");
            }

            ArrayList<String> pamNames = new ArrayList<>();
            ArrayList<Object> paramValues = new ArrayList<>();

            pamNames.add("pkg");
            paramValues.add("" + request.packageId);

            // Both values go out as strings, e.g. id 42 becomes "42".
            pamNames.add("id");
            paramValues.add("" + request.id);

            (new HttpPoster())
                    .setParamNames(pamNames)
                    .setParamValues(paramValues)
                    .setUrl("http://ws.ws.example/maddahi/downloadSound/")
                    .setPeriodic(false)
                    .setListener(new SoundDownloadListener(this))
                    .start();

        } catch (Exception ex) {
        }
    }
}
