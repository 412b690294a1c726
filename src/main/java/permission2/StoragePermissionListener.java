/*
 * Connects the permission request to the image picker. A denial shows the settings dialog, and a
 * grant opens an image-only gallery whose result goes to a MediaSelectListener.
 */
package permission2;

import android.content.Context;

import app.util.PermissionRequester;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import engine.PickerEngine;

class StoragePermissionListener implements PermissionRequester.PermissionCallback {
    /**
     * MediaSelectListener reads these fields through its outer reference, so both must stay set
     * for the picker result to reach the caller.
     */
    final Context context;
    final PermissionHelper.MediaPathsListener callback;

    StoragePermissionListener(Context context, PermissionHelper.MediaPathsListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onDenied() {
        PermissionHelper.showDeniedDialog(context, "未授权无法访问相册，请在设置中开启授权");
    }

    @Override
    public void onGranted() {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PickerEngine.create())
                .isPageStrategy(true, true)
                .setSelectionMode(1)
                .forResult(new MediaSelectListener(this));
    }
}
