package com.melrovo.options;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * Mutable builder whose fields stay package-private so DisplayOptions can read them. Every setter
 * returns this, so calls chain before a final build().
 */
public class OptionsBuilder {
    /**
     * Zero means no resource id has been set for the stub, empty-uri or failure image.
     */
    int stubImage = 0;
    int imageForEmptyUri = 0;
    int imageOnFail = 0;
    Drawable stubDrawable = null;
    Drawable emptyUriDrawable = null;
    Drawable failDrawable = null;
    boolean cacheInMemory = false;
    boolean cacheOnDisk = false;
    boolean considerExifParams = false;
    ImageScaleType scaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    /**
     * Each new builder gets its own Options object, so the constructor's purgeable settings touch
     * no other builder.
     */
    BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
    int delayBeforeLoading = 0;
    boolean resetViewBeforeLoading = false;
    Object extraForDownloader = null;
    BitmapProcessor preProcessor = null;
    BitmapProcessor postProcessor = null;
    BitmapDisplayer displayer = DefaultConfigurationFactory.createBitmapDisplayer();
    Handler handler = null;
    boolean syncLoading = false;

    public OptionsBuilder() {

        // Decoded bitmaps are purgeable and may share their input by default
        this.decodingOptions.inPurgeable = true;
        this.decodingOptions.inInputShareable = true;

    }

    public DisplayImageOptions build() {
        return new DisplayImageOptions.Builder().showImageOnLoading(stubImage).showImageForEmptyUri(imageForEmptyUri).showImageOnFail(imageOnFail)
                .showImageOnLoading(stubDrawable).showImageForEmptyUri(emptyUriDrawable).showImageOnFail(failDrawable)
                .cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk).considerExifParams(considerExifParams).imageScaleType(scaleType)
                .decodingOptions(decodingOptions).delayBeforeLoading(delayBeforeLoading).resetViewBeforeLoading(resetViewBeforeLoading)
                .extraForDownloader(extraForDownloader).preProcessor(preProcessor).postProcessor(postProcessor).displayer(displayer).handler(handler).build();
    }

    public OptionsBuilder stubImage(int imageRes) {
        this.stubImage = imageRes;
        return this;
    }

    public OptionsBuilder imageScaleType(ImageScaleType imageScaleType) {
        this.scaleType = imageScaleType;
        return this;
    }

    /**
     * Overwrites every field, including the constructor's decoding defaults, with the source's
     * values. Call it before any setters whose values should win.
     */
    public OptionsBuilder copyFrom(OptionsBuilder options) {
        this.stubImage = options.stubImage;
        this.imageForEmptyUri = options.imageForEmptyUri;
        this.imageOnFail = options.imageOnFail;
        this.stubDrawable = options.stubDrawable;
        this.emptyUriDrawable = options.emptyUriDrawable;
        this.failDrawable = options.failDrawable;
        this.cacheInMemory = options.cacheInMemory;
        this.cacheOnDisk = options.cacheOnDisk;
        this.considerExifParams = options.considerExifParams;
        this.scaleType = options.scaleType;
        // Shares the source's BitmapFactory.Options object rather than copying it, so changing its
        // fields later also affects the source options.
        this.decodingOptions = options.decodingOptions;
        this.delayBeforeLoading = options.delayBeforeLoading;
        this.resetViewBeforeLoading = options.resetViewBeforeLoading;
        this.extraForDownloader = options.extraForDownloader;
        this.preProcessor = options.preProcessor;
        this.postProcessor = options.postProcessor;
        this.displayer = options.displayer;
        this.handler = options.handler;
        this.syncLoading = options.syncLoading;

        return this;
    }

    public OptionsBuilder cacheInMemory(boolean cacheInMemory) {
        this.cacheInMemory = cacheInMemory;
        return this;
    }

    public OptionsBuilder cacheOnDisk(boolean cacheOnDisk) {
        this.cacheOnDisk = cacheOnDisk;
        return this;
    }

    public OptionsBuilder imageForEmptyUri(int imageRes) {
        this.imageForEmptyUri = imageRes;
        return this;
    }

    public OptionsBuilder considerExifParams(boolean considerExifParams) {
        this.considerExifParams = considerExifParams;
        return this;
    }

    public OptionsBuilder imageOnFail(int imageRes) {
        this.imageOnFail = imageRes;
        return this;
    }
}
