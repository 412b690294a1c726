package com.calreren.ztb.seal.mvp.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.common.AppDirectories;

/**
 * The seal camera's preview and shutter. Stand-in for the Camera2 preview: the app runs without a
 * camera device here (Robolectric), so the picture the sensor would deliver is a file,
 * {@link #sensorFile(Context)}. The view shows that picture while resumed, and takePicture() saves
 * it as a JPEG capture in the seal directory. Without a picture the sensor sees a dark frame.
 */
public class Camera2View extends View {

    private TakePictureSuccessListener listener;
    private boolean resumed;
    private Bitmap preview;
    private final Rect frame = new Rect();

    public Camera2View(Context context) {
        super(context);
    }

    public Camera2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The picture in front of the lens: camera/sensor.jpg (or .png) under the app's external
     * files directory.
     */
    public static File sensorFile(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "camera");
        File png = new File(dir, "sensor.png");
        return png.exists() ? png : new File(dir, "sensor.jpg");
    }

    public void setOnTakePictureSuccessListener(TakePictureSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the preview; the activity calls it from onResume.
     */
    public void resume(Activity activity) {
        resumed = true;
        File sensor = sensorFile(activity);
        preview = null;
        if (sensor.exists()) {
            try (InputStream in = new FileInputStream(sensor)) {
                preview = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // an unreadable picture: the sensor sees nothing
            }
        }
        invalidate();
    }

    /**
     * Closes the preview; the activity calls it from onPause.
     */
    public void pause() {
        resumed = false;
        preview = null;
        invalidate();
    }

    /**
     * Captures the current picture; the listener gets the saved file's path. Does nothing while
     * the preview is closed.
     */
    public void takePicture() {
        if (!resumed) {
            return;
        }
        Bitmap picture = preview;
        if (picture == null) {
            picture = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.DKGRAY);
        }
        File file = new File(AppDirectories.getInstance().getSealDirectory(getContext()),
                "capture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return;
        }
        if (listener != null) {
            post(() -> listener.onSuccess(file.getPath()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!resumed || preview == null) {
            canvas.drawColor(Color.BLACK);
            return;
        }
        // centre-crop, as a camera preview fills its surface
        float scale = Math.max(getWidth() / (float) preview.getWidth(), getHeight() / (float) preview.getHeight());
        int w = Math.round(getWidth() / scale);
        int h = Math.round(getHeight() / scale);
        int x = (preview.getWidth() - w) / 2;
        int y = (preview.getHeight() - h) / 2;
        frame.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(preview, new Rect(x, y, x + w, y + h), frame, null);
    }

    public interface TakePictureSuccessListener {
        void onSuccess(String path);
    }
}
