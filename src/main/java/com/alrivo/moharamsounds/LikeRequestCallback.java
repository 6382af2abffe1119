/*
 * Both callbacks are empty, so the like request's reply, success or error, changes nothing.
 */
package com.alrivo.moharamsounds;

import com.alrivo.callback.ErrorListener;

class LikeRequestCallback
  implements ErrorListener
{
  LikeRequestCallback(LikeClickListener likeClick) {
    this.likeClick = likeClick;
  };
  final LikeClickListener likeClick;
  
  public void onError(String message) {}
  
  public void onSuccess(String message) {}
}
