package com.alrivo.ringtone;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alrivo.model.WallpaperItem;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

/**
 * Caches the three child views of one grid cell so bind can reuse them each time the cell is
 * recycled.
 */
class ThumbnailViewHolder {
    ProgressBar progressBar;
    private ImageView thumbnail;
    private LinearLayout container;

    public ThumbnailViewHolder(View itemView) {
        container= (LinearLayout) itemView.findViewById(R.id.lnrAdapterCat);
        thumbnail = (ImageView) itemView.findViewById(R.id.ivUserImages);
        progressBar = (ProgressBar) itemView.findViewById(R.id.loading);
    }

    public void bind(ArrayAdapter adapter, WallpaperItem item, int position) {
        // Forces the cell to a square of WallpaperAdapter.itemWidth on each side, whatever the
        // layout declares.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(WallpaperAdapter.itemWidth, WallpaperAdapter.itemWidth);
        container.setLayoutParams(layoutParams);
        WallpaperAdapter.buildImageOptions(R.drawable.ic_default_img);
        // With no link there is no image source, so the cell shows the placeholder.
        if (item.link != null) {
            try {
                // item.link becomes the src parameter, and the request asks for a 200 by 200
                // crop.
                String url = "http://ws.thumbs.example/imageCrop.php?src=" + item.link + "&w=200&h=200&zc=1";
                WallpaperAdapter.imageLoader.displayImage(url, thumbnail, WallpaperAdapter.imageOptions, new ThumbnailLoadingListener(this));
            } catch (Exception e) {
                // Failures are swallowed, and stack traces appear only when G.DEBUG is set.
                if(G.DEBUG){
                    e.printStackTrace();
                }
            }
        } else {
            WallpaperAdapter.imageLoader.displayImage(null, thumbnail, WallpaperAdapter.imageOptions, new ThumbnailLoadingListener(this));
        }
    }
}
