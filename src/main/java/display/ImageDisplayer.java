package display;

import android.graphics.Bitmap;

import com.nostra13.dcloudimageloader.core.imageaware.ImageAware;

import com.nostra13.dcloudimageloader.core.assist.LoadedFrom;

/**
 * Displays an incoming {@link Bitmap} in an {@link ImageAware} view.
 */
public interface ImageDisplayer {
    /**
     * Displays bitmap in {@link ImageAware}.
     *
     * @param bitmap    {@link Bitmap} to display
     * @param imageView {@link ImageAware} for {@link Bitmap} displaying
     * @param loadedFrom source of bitmap
     * @return displayed bitmap
     */
    Bitmap display(Bitmap bitmap, ImageAware imageView, LoadedFrom loadedFrom);
}
