/*
 * Sends the package id, maddahId, categoryId, filter and start value of its request to the
 * getSound endpoint, with a SoundsListener turning the reply into callbacks. Exceptions while
 * building or starting the call are caught and not reported to the callback.
 */
package com.alrivo.file;

import android.util.Log;

import com.alrivo.moharamsounds.G;

import java.util.ArrayList;

class SoundsRunnable implements Runnable {
    final SoundsRequest request;

    SoundsRunnable(SoundsRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        try {
            if (G.DEBUG) {
                Log.i("getSoundsList", "start");
            }

            // Names and values are kept as parallel lists, one value added right after each name,
            // so positions line up.
            ArrayList<String> pamNames = new ArrayList<>();
            ArrayList<Object> paramValues = new ArrayList<>();

            // Every value is sent as its String form: maddahId 3 becomes "3", and a null filter
            // becomes "null".
            pamNames.add("pkg");
            paramValues.add("" + request.packageId);

            pamNames.add("mid");
            paramValues.add("" + request.maddahId);

            pamNames.add("cid");
            paramValues.add("" + request.categoryId);

            pamNames.add("fil");
            paramValues.add("" + request.filter);

            pamNames.add("st");
            paramValues.add("" + request.start);

            (new HttpPoster())
                    .setParamNames(pamNames)
                    .setParamValues(paramValues)
                    .setUrl("http://ws.ws.example/maddahi/getSound/")
                    .setPeriodic(false)
                    .setListener(new SoundsListener(this))
                    .start();

        } catch (Exception ex) {
        }
    }
}
