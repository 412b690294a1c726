/*
 * Handles the storage-permission result for FeedbackActivity: on grant it opens an image-only
 * gallery whose result goes to PhotoPickCallback, and on denial it shows a dialog that can open
 * the app settings.
 */
package com.calreren.ztb.user.mvp.view.activity;

import app.util.PermissionRequester;

import engine.PickerEngine;

import com.luck.picture.lib.config.SelectMimeType;

import com.luck.picture.lib.basic.PictureSelector;

class AlbumPermissionCallback implements PermissionRequester.PermissionCallback {

    final FeedbackActivity activity;

    AlbumPermissionCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        PictureSelector
                .create(activity.mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PickerEngine.create())
                .isPageStrategy(true, true)
                .setMaxSelectNum(3)
                .setSelectedData(FeedbackActivity.getAdapter(activity).getData())
                .forResult(new PhotoPickCallback(this));
    }

    @Override
    public void onDenied() {
        FeedbackActivity.showPermissionDenied(activity.mContext, "未授权无法访问相册，请在设置中开启授权");
    }
}
