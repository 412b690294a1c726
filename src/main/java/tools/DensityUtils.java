package tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.util.ImageLoader;

/**
 * Screen sizes and dp conversion.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the screen in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Draws a laid-out view into a bitmap (ImageLoader.captureView).
     */
    public static Bitmap viewToBitmap(View view) {
        return ImageLoader.getInstance().captureView(view);
    }
}
