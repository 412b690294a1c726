/*
 * Receives the album picker's result for FeedbackActivity and replaces the adapter's image list
 * with it; because the picker was preselected with the current images, the result is the full new
 * selection, while cancelling leaves the list unchanged.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

class PhotoPickCallback implements OnResultCallbackListener<LocalMedia> {
    final AlbumPermissionCallback permissionCallback;

    PhotoPickCallback(AlbumPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        FeedbackActivity.getAdapter(permissionCallback.activity).setNewData(result);

    }

    @Override
    public void onCancel() {

    }
}
