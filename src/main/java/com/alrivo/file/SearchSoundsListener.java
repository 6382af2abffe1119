/*
 * Turns the reply to a sound search into calls on the request's ItemsListener, reached through the
 * runnable that started it. SoundInfo items go to onItems, while every failure becomes an
 * onMessage text.
 */
package com.alrivo.file;

import android.util.Log;

import com.alrivo.model.JsonSoundData;
import com.alrivo.model.SoundInfo;
import com.alrivo.moharamsounds.G;

import java.util.ArrayList;

class SearchSoundsListener implements ResponseListener {
    final SearchSoundsRunnable runnable;

    SearchSoundsListener(SearchSoundsRunnable dataResponseHandler) {
        this.runnable = dataResponseHandler;
    }

    @Override
    public void onResponse(String response) {
        if (G.DEBUG) {
            Log.i("getSearchedSoundsList", response);
        }
        if (response != null) {
            JsonSoundData jsonData = JsonParser.parseResponse(response);
            // Success needs result "1". After that, a null array or a bad entry is reported as
            // "ParserJson null", and other results forward the server's error text.
            if (jsonData.result.equals("1")) {
                ArrayList<SoundInfo> items = JsonParser.parseSoundList(jsonData.jsonArray);
                if (items != null) {
                    runnable.request.callback.onItems(items);
                } else {
                    runnable.request.callback.onMessage("ParserJson null");
                }
            } else {
                runnable.request.callback.onMessage(jsonData.error);
            }
        } else {
            runnable.request.callback.onMessage("Data null");
        }
    }

    @Override
    public void onError(String msg) {
        runnable.request.callback.onMessage("ServerError");
    }
}
