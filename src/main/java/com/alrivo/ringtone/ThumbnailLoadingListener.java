/*
 * Shows a thumbnail cell's progress bar while the image loader fetches its image, and hides it
 * when loading completes or fails, so the spinner clears on either outcome.
 */
package com.alrivo.ringtone;

import android.graphics.Bitmap;
import android.view.View;

class ThumbnailLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ThumbnailViewHolder holder;

    ThumbnailLoadingListener(ThumbnailViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        holder.progressBar.setVisibility(View.GONE);
    }
}
