/*
 * Sends the package id and start value of its request as POST parameters to the getRingtone
 * endpoint, with a RingtoneListListener receiving the reply.
 */
package com.alrivo.file;

import android.util.Log;

import com.alrivo.moharamsounds.G;

import java.util.ArrayList;

class RingtoneListRunnable implements Runnable {
    final RingtoneListRequest request;

    RingtoneListRunnable(RingtoneListRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // Any exception while building or starting the request is caught and not passed on, so the
        // callback is not told of it.
        try {
            if (G.DEBUG) {
                Log.i("getRingtoneList", "start");
            }

            ArrayList<String> pamNames = new ArrayList<>();
            ArrayList<Object> paramValues = new ArrayList<>();

            // Names and values are parallel lists matched by position, so every name needs its
            // value added in the same order.
            pamNames.add("pkg");
            paramValues.add("" + request.packageId);

            pamNames.add("st");
            paramValues.add("" + request.start);

            (new HttpPoster())
                    .setParamNames(pamNames)
                    .setParamValues(paramValues)
                    .setUrl("http://ws.ws.example/maddahi/getRingtone/")
                    .setPeriodic(false)
                    .setListener(new RingtoneListListener(this))
                    .start();

        } catch (Exception ex) {
        }
    }
}
