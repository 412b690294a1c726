package com.calreren.ztb.seal.mvp.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.calreren.ztb.seal.mvp.view.activity.SealUCropActivity;
import com.yalantis.ucrop.UCropMultipleActivity;

import java.util.ArrayList;

/**
 * Gathers crop arguments in one bundle; they are copied into the intent only when the intent is
 * built.
 */
public class UCropBuilder {
    private Intent intent;
    private Bundle bundle;

    private UCropBuilder(Uri source, Uri destination) {
        intent = new Intent();
        bundle = new Bundle();

        bundle.putParcelable("com.yalantis.ucrop.InputUri", source);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destination);
    }

    /**
     * Retrieve the output image Uri from the result intent
     *
     * @param intent crop result intent
     * @return output Uri stored in the intent, or null if there is none
     */
    public static Uri getOutputUri(Intent intent) {
        return intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }

    /**
     * Builder method to create the crop entry point
     *
     * @param source      Uri for image to crop
     * @param destination Uri for saving the cropped image
     * @return UCrop builder
     */
    public static <T> UCropBuilder of(Uri source, Uri destination) {
        return new UCropBuilder(source, destination);
    }

    /**
     * Adds all values of the given options to the crop arguments
     *
     * @param options instance of Options class, set up with required properties.
     * @return this builder.
     */
    public UCropBuilder withOptions(Options options) {
        // putAll replaces keys already present, so options carrying the input or output Uri keys
        // override the constructor's values.
        bundle.putAll(options.getOptions());

        return this;
    }

    public Intent buildIntent(Context context) {
        ArrayList<String> sourceUris = bundle.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource");
        // More than one source entry goes to the multiple-image screen; a missing, empty or
        // single-entry list uses SealUCropActivity.
        if (sourceUris != null && sourceUris.size() > 1) {
            intent.setClass(context, UCropMultipleActivity.class);
        } else {
            intent.setClass(context, SealUCropActivity.class);
        }

        // The bundle's current entries are copied into the same intent on every call, so later
        // builder changes need another buildIntent call to take effect.
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Start crop activity using Activity as a context
     *
     * @param activity  launcher activity
     * @param requestCode request code for starting chooser for result
     */
    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(buildIntent(activity), requestCode);
    }


    /**
     * Options passed to the crop activity.
     */
    public static class Options {

        private final Bundle bundle;

        public Options() {
            bundle = new Bundle();
        }

        /**
         * Returns the live bundle, not a copy, so edits made through it reach every later
         * withOptions call.
         */
        public Bundle getOptions() {
            return bundle;
        }

        /**
         * If "DarkStatusBarBlack" is set to "true" then status bar color will be always black.
         *
         * @param isDarkStatusBarBlack - set "true" to use black color for status bar
         */
        public void setDarkStatusBarBlack(boolean isDarkStatusBarBlack) {
            bundle.putBoolean("com.yalantis.ucrop.isDarkStatusBarBlack", isDarkStatusBarBlack);
        }

        /**
         * Setter for compression format of result image
         */
        public void setCompressionFormat(Bitmap.CompressFormat format) {
            // Stores the enum name, for example "JPEG", so the reader has to map the string back
            // to a CompressFormat; a null format throws here.
            bundle.putString("com.yalantis.ucrop.CompressionFormatName", format.name());
        }

        public void setHideBottomControls(boolean value) {
            bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", value);
        }

        /**
         * Set to true to show the crop frame.
         */
        public void setShowCropFrame(boolean showCropFrame) {
            bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", showCropFrame);
        }

        /**
         * Set to true to show a grid on the crop area.
         */
        public void setShowCropGrid(boolean showCropGrid) {
            bundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", showCropGrid);
        }

        /**
         * Sets desired aspect ratio.
         */
        public void setAspectRatio(float x, float y) {
            // Only the ratio between x and y matters: 16 and 9 give the same shape as 32 and 18.
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", x);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        }

        public void setWarpCropBounds(boolean value) {
            bundle.putBoolean("com.yalantis.ucrop.WarpCropBounds", value);
        }


        /**
         * Sets max cropped image width and height
         */
        public void setMaxSize(int maxSizeX, int maxSizeY) {
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", maxSizeX);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", maxSizeY);
        }
    }
}
