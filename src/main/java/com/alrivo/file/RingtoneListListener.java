/*
 * Turns the reply to a ringtone list request into calls on that request's ListListener, reached
 * through the runnable that started it. A parsed list goes to onItems, and every failure becomes
 * one short onMessage text.
 */
package com.alrivo.file;

import android.util.Log;

import com.alrivo.model.JsonSoundData;
import com.alrivo.model.RingtoneItem;
import com.alrivo.moharamsounds.G;

import java.util.ArrayList;

class RingtoneListListener implements ResponseListener {
    final RingtoneListRunnable runnable;

    RingtoneListListener(RingtoneListRunnable dataResponseHandler) {
        this.runnable = dataResponseHandler;
    }

    @Override
    public void onResponse(String response) {
        if (G.DEBUG) {
            Log.i("getRingtoneList", response);
        }
        if (response != null) {
            JsonSoundData jsonData = JsonParser.parseResponse(response);
            // Only result "1" counts as success; any other value forwards the server's error text
            // unchanged.
            if (jsonData.result.equals("1")) {
                ArrayList<RingtoneItem> items = JsonParser.parseRingtoneList(jsonData.jsonArray);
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
