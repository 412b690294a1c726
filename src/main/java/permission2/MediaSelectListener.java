package permission2;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import u8.b0_2;

/**
 * Picker result handler; it forwards the selection using the outer listener's fields.
 */
class MediaSelectListener implements b0_2<LocalMedia> {
    final StoragePermissionListener outer;

    MediaSelectListener(StoragePermissionListener outer) {
        this.outer = outer;
    }

    @Override
    public void a(ArrayList<LocalMedia> result) {
        PermissionHelper.forwardMediaPaths(outer.context, result, outer.callback);
    }

    /**
     * Cancelling the picker does nothing, so MediaPathsListener is never called.
     */
    @Override
    public void onCancel() {

    }
}
