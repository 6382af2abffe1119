/*
 * Callback tied to a VideoLikeClickListener. Both handlers are empty, so any success or error
 * message it receives is dropped.
 */
package com.alrivo.moharamsounds;

import com.alrivo.callback.ErrorListener;

class LikeCallback implements ErrorListener {
    final VideoLikeClickListener clickListener;

    LikeCallback(VideoLikeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onError(String message) {

    }


    @Override
    public void onSuccess(String message) {

    }

}
