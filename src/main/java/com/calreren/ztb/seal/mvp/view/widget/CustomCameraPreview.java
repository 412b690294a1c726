/*
 * Shows a live camera preview in a SurfaceView and ties the camera's lifetime to the surface
 * callbacks. surfaceCreated opens the camera and starts the preview, surfaceChanged stops and
 * restarts it with fresh parameters, and surfaceDestroyed stops and releases it. startPreview
 * picks a 16:9 size from the supported preview sizes and sets display orientation from the screen
 * orientation. If that setup throws, it retries a plainer configuration. The camera field is the
 * shared state, and callers check it for null before startPreview runs.
 */
package com.calreren.ztb.seal.mvp.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class CustomCameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static String TAG = CustomCameraPreview.class.getName();

    private Camera camera;
    public static boolean previewing = false;

    /**
     * Keeps only sizes whose float width/height equals 1920f/1080f exactly and returns the widest
     * of them. For example, 1280x720 and 1920x1080 divide to the same float, so 1920x1080 wins,
     * while 1440x1080 is skipped. Returns null for an empty list or when no size matches.
     */
    public static Camera.Size pickPreviewSize(List<Camera.Size> sizeList) {
        float ratio = 1920f / 1080f;
        Camera.Size bestSize = null;
        for (Camera.Size size : sizeList) {
            float previewRatio = (float) size.width / (float) size.height;
            if (previewRatio == ratio) {
                if (bestSize == null || size.width > bestSize.width) {
                    bestSize = size;
                }
            }
        }
        return bestSize;
    }
    public CustomCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    public CustomCameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHolder();
    }

    private void initHolder() {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setKeepScreenOn(true);
        // Camera preview needs the PUSH_BUFFERS type on old platform versions; newer versions set
        // it automatically and ignore this call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Returns null instead of throwing when the camera is in use or unavailable, so callers must
     * check the result.
     */
    public static Camera openCamera() {
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
        }
        return camera;
    }

    /**
     * Nulling the field marks the camera as gone, so later surfaceChanged and autoFocus calls skip
     * it.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * The caller must ensure camera is non-null, since neither branch checks it.
     */
    private void startPreview(SurfaceHolder holder) {
        previewing = true;
        try {
            camera.setPreviewDisplay(holder);
            Camera.Parameters params = camera.getParameters();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                camera.setDisplayOrientation(90);
            } else {
                camera.setDisplayOrientation(0);
                params.setRotation(0);
            }
            Camera.Size bestPreview = pickPreviewSize(params.getSupportedPreviewSizes());
            if (bestPreview != null) {
                params.setPreviewSize(bestPreview.width, bestPreview.height);
                params.setPictureSize(bestPreview.width, bestPreview.height);
            } else {
                // If no 16:9 size matched, 1920x1080 is requested anyway; setParameters may then
                // throw on devices lacking that size, which sends control to the retry below.
                params.setPreviewSize(1920, 1080);
                params.setPictureSize(1920, 1080);
            }
            camera.setParameters(params);
            camera.startPreview();
            autoFocus();
        } catch (Exception e) {
            // Retries with fresh parameters and no size changes, so the camera's current preview
            // and picture sizes stay in use; if this also fails, the camera is released.
            try {
                Camera.Parameters params = camera.getParameters();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    camera.setDisplayOrientation(90);
                    params.setRotation(90);
                } else {
                    camera.setDisplayOrientation(0);
                    params.setRotation(0);
                }
                camera.setParameters(params);
                camera.startPreview();
                autoFocus();
            } catch (Exception ex) {
                e.printStackTrace();
                releaseCamera();
            }
        }
    }

    public void autoFocus() {
        if (camera != null) {
            try {
                // A null callback starts a focus pass without reporting the result; the call
                // throws if preview is not running, and that is caught here.
                camera.autoFocus(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int arg1, int arg2, int arg3) {
        // Preview is stopped before startPreview resets the display surface and parameters for the
        // new surface dimensions.
        if (camera != null) {
            camera.stopPreview();
            startPreview(holder);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = openCamera();
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }
}
