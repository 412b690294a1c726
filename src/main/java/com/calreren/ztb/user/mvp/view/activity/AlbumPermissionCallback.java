package com.calreren.ztb.user.mvp.view.activity;

import app.util.PermissionRequester;

import engine.PickerEngine;

import o8.e_2;

import n8.k_2;

/**
 * Opens the album once storage permission is granted, passing the images already chosen. On denial
 * it shows a dialog that leads to system settings.
 */
class AlbumPermissionCallback implements PermissionRequester.PermissionCallback {

    final FeedbackActivity activity;

    AlbumPermissionCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        k_2
                .a(activity.mContext)
                .c(e_2.c())
                .d(PickerEngine.create())
                .b(true, true)
                .e(3)
                .g(FeedbackActivity.getAdapter(activity).getData())
                .a(new PhotoPickCallback(this));
    }

    @Override
    public void onDenied() {
        FeedbackActivity.showPermissionDenied(activity.mContext, "未授权无法访问相册，请在设置中开启授权");
    }
}
