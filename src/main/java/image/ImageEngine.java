package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads images for app.util.ImageLoader.
 */
public interface ImageEngine {

    /** Loads the picture at url on the calling thread; null when it cannot be had. */
    Bitmap loadBitmap(Context context, String url);

    void loadResource(Context context, int resId, ImageView target);

    /** Shows the config's placeholder at once, then the picture when it has arrived. */
    void loadImage(Context context, ImageConfig config);
}
