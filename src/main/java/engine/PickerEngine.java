/*
 * Image loader for the picture selector. Each load records the url wanted for its view, decodes
 * the picture on a two-thread pool and posts the result to the main looper. There the picture is
 * set only if the view still wants that url. While requests are paused, loads with a size bound
 * are skipped, the view is cleared and one retry is stored per view, which resumeRequests then
 * runs. A single shared instance comes from create.
 */
package engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The picture selector's image loader: decodes local pictures (content:// uris or file paths)
 * off the main thread, scaled down to about the view's size, and sets them unless the view has
 * been given another picture meanwhile.
 */
public class PickerEngine implements ImageEngine {

    /**
     * Bounds both sides of album covers and grid cells, so while paused these loads are skipped.
     */
    private static final int THUMB_SIZE = 300;

    private static PickerEngine instance;

    private final ExecutorService pool = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Latest url asked for each view; weak keys let collected views drop out, and a result whose
     * url no longer matches is dropped.
     */
    private final Map<ImageView, String> wanted = new WeakHashMap<>();
    /**
     * At most one retry per view, stored while paused and run by resumeRequests.
     */
    private final Map<ImageView, Runnable> deferred = new WeakHashMap<>();
    private volatile boolean paused;

    private PickerEngine() {
    }

    public static synchronized PickerEngine create() {
        if (instance == null) {
            instance = new PickerEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, 0, 0);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        load(context, url, imageView, maxWidth, maxHeight);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        load(context, url, imageView, THUMB_SIZE, THUMB_SIZE);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, THUMB_SIZE, THUMB_SIZE);
    }

    @Override
    public void pauseRequests(Context context) {
        paused = true;
    }

    @Override
    public void resumeRequests(Context context) {
        paused = false;
        // Copied and cleared first because each retry calls load, which removes entries from this
        // map; looping over the map itself would change it mid-loop.
        List<Runnable> retry = new ArrayList<>(deferred.values());
        deferred.clear();
        for (Runnable r : retry) {
            r.run();
        }
    }

    private void load(Context context, String url, ImageView target, int maxWidth, int maxHeight) {
        wanted.put(target, url);
        // A new request for the view replaces any stored retry.
        deferred.remove(target);
        if (TextUtils.isEmpty(url)) {
            target.setImageDrawable(null);
            return;
        }
        final Context app = context.getApplicationContext();
        pool.execute(() -> {
            // Only bounded loads are skipped; loadImage with sizes of 0 decodes even while paused.
            boolean skipped = paused && maxWidth > 0;
            Bitmap bitmap = skipped ? null : decode(app, url, maxWidth, maxHeight);
            mainHandler.post(() -> {
                // If decoding failed and the load was not skipped, neither branch runs and the
                // view keeps what it showed.
                if (bitmap != null && url.equals(wanted.get(target))) {
                    target.setImageBitmap(bitmap);
                } else if (skipped && url.equals(wanted.get(target))) {
                    target.setImageDrawable(null);
                    // paused is read again: if requests resumed during the round trip, the load
                    // restarts at once.
                    if (paused) {
                        deferred.put(target, () -> load(app, url, target, maxWidth, maxHeight));
                    } else {
                        load(app, url, target, maxWidth, maxHeight);
                    }
                }
            });
        });
    }

    /** The picture, sampled down by powers of two while it stays at least the requested size. */
    private static Bitmap decode(Context context, String url, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // This pass reads only the size and uses up the stream, so the real decode opens it
            // again.
            try (InputStream in = open(context, url)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            if (maxWidth > 0 && maxHeight > 0) {
                // Example: a 4000x3000 picture with a 300x300 bound gives 2, 4, then 8 (500x375);
                // 16 would give 250, below 300, so the loop stops at 8.
                while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                        && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
                    options.inSampleSize *= 2;
                }
            }
            try (InputStream in = open(context, url)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static InputStream open(Context context, String url) throws Exception {
        if (url.startsWith("content://")) {
            return context.getContentResolver().openInputStream(Uri.parse(url));
        }
        return new FileInputStream(url.startsWith("file://") ? Uri.parse(url).getPath() : url);
    }
}
