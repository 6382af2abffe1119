/*
 * Sends the package id and start value of its request to the getPhoto endpoint, with a
 * WallpaperListListener turning the reply into callbacks on the request.
 */
package com.alrivo.file;

import android.util.Log;

import com.alrivo.moharamsounds.G;

import java.util.ArrayList;

class WallpaperListRunnable implements Runnable {
    final WallpaperListRequest request;

    WallpaperListRunnable(WallpaperListRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // Exceptions during setup are caught and dropped, and the callback is not told of them.
        try {
            if (G.DEBUG) {
                Log.i("getWallpaperList", "start");
            }

            ArrayList<String> pamNames = new ArrayList<>();
            ArrayList<Object> paramValues = new ArrayList<>();

            pamNames.add("pkg");
            paramValues.add("" + request.packageId);

            // start goes out as its decimal string, e.g. 20 becomes "20".
            pamNames.add("st");
            paramValues.add("" + request.start);

            (new HttpPoster())
                    .setParamNames(pamNames)
                    .setParamValues(paramValues)
                    .setUrl("http://ws.ws.example/maddahi/getPhoto/")
                    .setPeriodic(false)
                    .setListener(new WallpaperListListener(this))
                    .start();

        } catch (Exception ex) {
        }
    }
}
