/*
 * Builds wallpaper grid cells with the view-holder pattern and hands each cell's content to
 * ThumbnailViewHolder. Because the loader and cell width are static, constructing any instance
 * resets them for every existing one.
 */
package com.alrivo.ringtone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alrivo.model.WallpaperItem;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * Grid adapter for WallpaperItem thumbnails; the loader, options and width are static and shared by
 * all instances.
 */
public class WallpaperAdapter extends ArrayAdapter<WallpaperItem> {

    static DisplayImageOptions imageOptions;
    static ImageLoader imageLoader;
    static int itemWidth;

    public WallpaperAdapter(ArrayList<WallpaperItem> list) {
        super(G.appContext, R.layout.adapter_wallpaper, list);
        imageLoader = ImageLoader.getInstance();
        // The width is a third of the display width minus 10 pixels, so a 1080-pixel-wide display
        // gives 350.
        itemWidth = G.currentActivity.getWindowManager().getDefaultDisplay().getWidth() / 3 - 10;
    }

    /**
     * imageOptions stays null until this runs; the single resource given is shown while loading,
     * for an empty URI and on failure.
     */
    static void buildImageOptions(int thumbnailLoadingImage) {
        // Decoded images are cached in memory only, not on disk, and EXIF orientation data is
        // taken into account.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(thumbnailLoadingImage)
                .showImageForEmptyUri(thumbnailLoadingImage)
                .showImageOnFail(thumbnailLoadingImage)
                .cacheOnDisk(false).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WallpaperItem currentItem = getItem(position);
        ThumbnailViewHolder holder;

        if (convertView == null) {
            convertView = G.inflater.inflate(R.layout.adapter_wallpaper,
                    parent, false);
            holder = new ThumbnailViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ThumbnailViewHolder) convertView.getTag();
        }
        holder.bind(this, currentItem, position);

        return convertView;
    }

}
