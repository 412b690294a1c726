package permission2;

import android.content.Context;

import app.util.PermissionRequester;

import n8.k_2;
import o8.e_2;
import picker.PickerEngine;

/**
 * Permission callback that opens the media picker on grant and the settings dialog on denial.
 */
class StoragePermissionListener implements PermissionRequester.PermissionCallback {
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
        // The picker's result goes to MediaSelectListener, which reads this object's context and
        // callback.
        k_2.a(context)
                .c(e_2.c())
                .d(PickerEngine.getInstance())
                .b(true, true)
                .h(1)
                .a(new MediaSelectListener(this));
    }
}
