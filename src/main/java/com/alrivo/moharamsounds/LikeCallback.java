package com.alrivo.moharamsounds;

import com.alrivo.callback.ErrorListener;

/**
 * Both callbacks are empty: the outcome of the like request does not change the state already set
 * on click.
 */
class LikeCallback implements ErrorListener {
    final LikeClickListener2 clickListener;

    LikeCallback(LikeClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onError(String message) {

    }


    @Override
    public void onSuccess(String message) {

    }

}
