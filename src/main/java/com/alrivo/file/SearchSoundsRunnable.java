/*
 * Posts the package id, search text and start value of its request to the searchSound endpoint,
 * with a SearchSoundsListener handling the reply. Exceptions during setup are caught and not
 * reported.
 */
package com.alrivo.file;

import android.util.Log;

import com.alrivo.moharamsounds.G;

import java.util.ArrayList;

class SearchSoundsRunnable implements Runnable {
    final SearchSoundsRequest request;

    SearchSoundsRunnable(SearchSoundsRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        try {
            if (G.DEBUG) {
                Log.i("getSearchedSoundsList", "start");
            }

            ArrayList<String> pamNames = new ArrayList<>();
            ArrayList<Object> paramValues = new ArrayList<>();

            pamNames.add("pkg");
            paramValues.add("" + request.packageId);

            // The query is concatenated into a string, so a null query is sent as the text "null"
            // rather than left out.
            pamNames.add("str");
            paramValues.add("" + request.query);

            pamNames.add("st");
            paramValues.add("" + request.start);

            (new HttpPoster())
                    .setParamNames(pamNames)
                    .setParamValues(paramValues)
                    .setUrl("http://ws.ws.example/maddahi/searchSound/")
                    .setPeriodic(false)
                    .setListener(new SearchSoundsListener(this))
                    .start();

        } catch (Exception ex) {
        }
    }
}
