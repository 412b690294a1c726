// Stand-in for the Universal-Image-Loader copy inside the DCloud uni-MP SDK (not served by any registry): only the members this app calls.
package com.nostra13.dcloudimageloader.core;

import android.graphics.BitmapFactory;

import com.nostra13.dcloudimageloader.core.assist.ImageScaleType;

/** How an image is decoded for display; built with {@link Builder}. */
public final class DisplayImageOptions {

    private final ImageScaleType imageScaleType;
    private final Object extraForDownloader;
    private final boolean considerExifParams;
    private final BitmapFactory.Options decodingOptions;

    private DisplayImageOptions(Builder builder) {
        imageScaleType = builder.imageScaleType;
        extraForDownloader = builder.extraForDownloader;
        considerExifParams = builder.considerExifParams;
        decodingOptions = builder.decodingOptions;
    }

    public ImageScaleType getImageScaleType() {
        return imageScaleType;
    }

    public Object getExtraForDownloader() {
        return extraForDownloader;
    }

    public boolean isConsiderExifParams() {
        return considerExifParams;
    }

    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }

    public static class Builder {
        private ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        private Object extraForDownloader;
        private boolean considerExifParams;
        private BitmapFactory.Options decodingOptions = new BitmapFactory.Options();

        public Builder imageScaleType(ImageScaleType imageScaleType) {
            this.imageScaleType = imageScaleType;
            return this;
        }

        public Builder extraForDownloader(Object extra) {
            this.extraForDownloader = extra;
            return this;
        }

        public Builder considerExifParams(boolean considerExifParams) {
            this.considerExifParams = considerExifParams;
            return this;
        }

        public Builder decodingOptions(BitmapFactory.Options decodingOptions) {
            // The stub accepts null here. Universal-Image-Loader's builder rejects a null
            // decodingOptions with an IllegalArgumentException.
            this.decodingOptions = decodingOptions;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
