/*
 * Sends the package id, sound id and action of its request to the likeSound endpoint. It hands the
 * reply to a LikeResponseHandler built around this runnable, which can reach the request through
 * the request field.
 */
package com.alrivo.file;

import android.util.Log;

import com.alrivo.moharamsounds.G;

import java.util.ArrayList;

class SoundLikeRunnable implements Runnable {
    final SoundLikeRequest request;

    SoundLikeRunnable(SoundLikeRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        try {
            if (G.DEBUG) {
                Log.i("setSoundLikeDislike", "start");
            }

            ArrayList<String> pamNames = new ArrayList<>();
            ArrayList<Object> paramValues = new ArrayList<>();

            pamNames.add("pkg");
            paramValues.add("" + request.packageId);

            pamNames.add("id");
            paramValues.add("" + request.id);

            // action is concatenated like the other values, so it arrives as its string form.
            pamNames.add("action");
            paramValues.add("" + request.action);

            (new HttpPoster())
                    .setParamNames(pamNames)
                    .setParamValues(paramValues)
                    .setUrl("http://ws.ws.example/maddahi/likeSound/")
                    .setPeriodic(false)
                    .setListener(new LikeResponseHandler(this))
                    .start();

        } catch (Exception ex) {
        }
    }
}
