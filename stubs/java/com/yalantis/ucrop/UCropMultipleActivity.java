// Stand-in for uCrop (LuckSiege fork, not served by any registry): only the members this app calls.
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Crop screen for several images (the data source list): shows the first, and on "确定" crops
 * each one like UCropActivity into the output Uri's folder. The result is a JSON array under
 * "output": one {outPutPath, imageWidth, imageHeight, offsetX, offsetY, aspectRatio} per image.
 */
public class UCropMultipleActivity extends UCropActivity {

    @Override
    protected Uri firstSource() {
        ArrayList<String> sources = getIntent().getStringArrayListExtra(UCrop.EXTRA_CROP_TOTAL_DATA_SOURCE);
        return sources == null || sources.isEmpty() ? super.firstSource() : toUri(sources.get(0));
    }

    @Override
    protected void onConfirm() {
        ArrayList<String> sources = getIntent().getStringArrayListExtra(UCrop.EXTRA_CROP_TOTAL_DATA_SOURCE);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        File dir = output != null && output.getPath() != null ? new File(output.getPath()).getParentFile() : getCacheDir();
        JSONArray results = new JSONArray();
        try {
            long stamp = System.currentTimeMillis();
            for (int i = 0; sources != null && i < sources.size(); i++) {
                File target = new File(dir, "CROP_" + stamp + "_" + i + ".jpg");
                int[] box = crop(toUri(sources.get(i)), Uri.fromFile(target));
                results.put(new JSONObject()
                        .put("outPutPath", target.getPath())
                        .put("imageWidth", box[2])
                        .put("imageHeight", box[3])
                        .put("offsetX", box[0])
                        .put("offsetY", box[1])
                        .put("aspectRatio", box[2] / (double) box[3]));
            }
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, results.toString()));
        } catch (IOException | JSONException e) {
            setResult(96, new Intent().putExtra(UCrop.EXTRA_PREFIX + ".Error", e));
        }
        finish();
    }
}
