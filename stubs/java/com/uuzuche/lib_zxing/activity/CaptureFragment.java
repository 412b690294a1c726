// Stand-in for lib_zxing (com.uuzuche, yipianfengye android-zxingLibrary; not served by any registry): only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The scanner area. This build has no camera preview, so codes are read only from images handed
 * to analyzeBitmap; the area shows the scanning hint meanwhile.
 */
public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private TextView hint;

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

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        analyzeCallback = callback;
    }

    /** Back to scanning after a result or a failure. */
    public void restartPreview() {
        if (hint != null) {
            hint.setText("将二维码放入框内，即可自动扫描");
        }
    }

    /** Reads a code from the image at path and reports to callback. */
    public void analyzeBitmap(String path, CodeUtils.AnalyzeCallback callback) {
        if (hint != null) {
            hint.setText("正在识别...");
        }
        CodeUtils.analyzeBitmap(path, callback != null ? callback : analyzeCallback);
    }
}
