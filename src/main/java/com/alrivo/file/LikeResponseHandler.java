/*
 * Turns a server reply into a success or error call on the listener of the owning
 * SoundLikeRunnable's request.
 */
package com.alrivo.file;

import android.util.Log;

import com.alrivo.model.JsonSoundData;
import com.alrivo.moharamsounds.G;

class LikeResponseHandler implements ResponseListener{
    final SoundLikeRunnable owner;
    LikeResponseHandler(SoundLikeRunnable owner){
        this.owner=owner;
    }

    @Override
    public void onResponse(String result) {
        if(G.DEBUG)
            Log.i("setSoundLikeDislike", result);
        if(result!=null){
            JsonSoundData jsonData = JsonParser.parseResponse(result);
            // A result of "1" counts as success and is reported as the string "true". Any other
            // value passes on the parsed error text.
            if(jsonData.result.equals("1"))
                owner.request.listener.onSuccess("true");
            else
                owner.request.listener.onError(jsonData.error);
        }
        else
            owner.request.listener.onError("Data null");
    }

    @Override
    public void onError(String result) {
        // The error detail is dropped, so the listener always gets "ServerError".
        owner.request.listener.onError("ServerError");
    }
}
