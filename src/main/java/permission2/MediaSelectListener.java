/*
 * Receives the gallery picker's result for one storage-permission request. It hands the selected
 * items, with the outer listener's context and callback, to PermissionHelper to extract their
 * paths.
 */
package permission2;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

class MediaSelectListener implements OnResultCallbackListener<LocalMedia> {
    final StoragePermissionListener outer;

    MediaSelectListener(StoragePermissionListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // The context and callback come from the StoragePermissionListener that opened the picker,
        // so the paths reach the original caller of requestStoragePermission.
        PermissionHelper.forwardMediaPaths(outer.context, result, outer.callback);
    }

    @Override
    public void onCancel() {

    }
}
