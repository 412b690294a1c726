// Stand-in for lib_zxing (com.uuzuche, yipianfengye android-zxingLibrary; not served by any registry): only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The scanner area. This build has no camera: codes are read from images handed to
 * analyzeBitmap, or, while the preview runs, from the frame source named by the system property
 * {@code lib_zxing.camera} (a picture file, or an http address whose answer is a picture, as a
 * camera pointed at a screen sees it). A frame is read after a second and, until a code is
 * found, every two seconds.
 */
public class CaptureFragment extends Fragment {

    private static final long FIRST_FRAME_MS = 1000;
    private static final long NEXT_FRAME_MS = 2000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private TextView hint;
    private boolean previewing;
    private final Runnable grab = this::grabFrame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        hint = new TextView(inflater.getContext());
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        root.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        restartPreview();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        previewing = true;
        main.postDelayed(grab, FIRST_FRAME_MS);
    }

    @Override
    public void onPause() {
        previewing = false;
        main.removeCallbacks(grab);
        super.onPause();
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        analyzeCallback = callback;
    }

    /** Back to scanning after a result or a failure. */
    public void restartPreview() {
        if (hint != null) {
            hint.setText("将二维码放入框内，即可自动扫描");
        }
        main.removeCallbacks(grab);
        if (previewing) {
            main.postDelayed(grab, NEXT_FRAME_MS);
        }
    }

    /** Reads a code from the image at path and reports to callback. */
    public void analyzeBitmap(String path, CodeUtils.AnalyzeCallback callback) {
        if (hint != null) {
            hint.setText("正在识别...");
        }
        CodeUtils.analyzeBitmap(path, callback != null ? callback : analyzeCallback);
    }

    private void grabFrame() {
        final String source = System.getProperty("lib_zxing.camera", "");
        if (!previewing || source.isEmpty() || analyzeCallback == null) {
            return;
        }
        new Thread(() -> {
            byte[] frame = read(source);
            final String text = frame == null ? null : CodeUtils.decode(frame);
            main.post(() -> {
                if (!previewing) {
                    return;
                }
                if (text == null) {
                    main.postDelayed(grab, NEXT_FRAME_MS);
                } else {
                    previewing = false;
                    analyzeCallback.onAnalyzeSuccess(null, text);
                    previewing = isResumed();
                }
            });
        }, "lib_zxing-camera").start();
    }

    private static byte[] read(String source) {
        try {
            InputStream in;
            HttpURLConnection connection = null;
            if (source.startsWith("http://") || source.startsWith("https://")) {
                connection = (HttpURLConnection) new URL(source).openConnection();
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(5000);
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(source);
            }
            try (InputStream stream = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = stream.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }
}
