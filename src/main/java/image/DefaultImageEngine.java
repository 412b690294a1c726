package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches http(s) pictures with OkHttp, reads local paths from disk, decodes them off the main
 * thread and sets them on the view unless the view has been given another url meanwhile.
 */
public class DefaultImageEngine implements ImageEngine {

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ImageView, String> wanted = new WeakHashMap<>();

    @Override
    public Bitmap loadBitmap(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!url.startsWith("http")) {
            // A stream of its own: decodeFile closes the file through the platform's raw
            // descriptor, which a JVM host (Robolectric in native graphics) cannot do.
            try (InputStream in = new java.io.FileInputStream(url.startsWith("file://") ? url.substring(7) : url)) {
                return BitmapFactory.decodeStream(in);
            } catch (java.io.IOException e) {
                return null;
            }
        }
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            try (InputStream in = response.body().byteStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadResource(Context context, int resId, ImageView target) {
        target.setImageResource(resId);
    }

    @Override
    public void loadImage(Context context, ImageConfig config) {
        ImageView target = config.getImageView();
        if (config.getPlaceholder() != 0) {
            target.setImageResource(config.getPlaceholder());
        }
        String url = config.getUrl();
        wanted.put(target, url);
        if (TextUtils.isEmpty(url) || (!url.startsWith("http") && !new File(url.replace("file://", "")).exists())) {
            return;
        }
        pool.execute(() -> {
            Bitmap bitmap = loadBitmap(context, url);
            mainHandler.post(() -> {
                if (bitmap != null && url.equals(wanted.get(target))) {
                    target.setImageBitmap(bitmap);
                }
            });
        });
    }
}
