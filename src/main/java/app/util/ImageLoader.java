/*
 * A lazily created singleton that hands URL and resource loading to an ImageEngine, a
 * DefaultImageEngine fixed in the constructor. It also offers two bitmap helpers that work
 * locally: stepwise downscaling and capturing a view's drawing. loadWithPlaceholder and loadImage
 * pack their arguments into an ImageConfig before calling the engine.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.calreren.ztb.common.R;

import image.DefaultImageEngine;
import image.ImageConfig;
import image.ImageEngine;

public class ImageLoader {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ImageLoader instance;
    private ImageEngine engine;

    private ImageLoader() {
        engine = new DefaultImageEngine();
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Halves the bitmap while it is at least three times the target width, then scales it exactly.
     * Example: width 1000 with target 100 halves to 500, then to 250, stops because 250/100 is 2,
     * then scales to 100. A targetWidth of 0 throws ArithmeticException.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        while (bitmap.getWidth() / targetWidth > 2) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
        }
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
    }

    public Bitmap captureView(View view) {
        // Uses the view's current size, so a view not yet laid out, with zero width or height,
        // makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        view.draw(canvas);
        return b;
    }

    public Bitmap loadBitmap(Context context, String url){
        return engine.loadBitmap(context, url);
    }

    public void loadResource(Context context, int resId, ImageView target){
        engine.loadResource(context, resId, target);
    }

    public void loadWithPlaceholder(Context context, String url, ImageView target) {
        loadImage(context, url, target, R.mipmap.icon_placeholder);
    }

    public void loadImage(Context context, String url, ImageView target, int placeRes) {
        // 使用Builder模式构建ImageConfig对象
        ImageConfig config = new ImageConfig.Builder()
                .url(url)
                .imageView(target)
                .placeholder(placeRes)
                .build();

        // 调用engine的loadImage方法执行实际的图片加载操作
        engine.loadImage(context, config);
    }
}
