/*
 * Handles the result of the home screen's camera permission request. Once permission is granted,
 * it opens the scan screen, but only if the user service's real-name check passes for the
 * fragment's context. If permission is denied, it shows a camera permission tip instead.
 */
package com.calreren.ztb.main.mvp.view.fragment;

import android.Manifest;

import app.util.AppUtils;
import app.util.PermissionRequester;

import com.calreren.ztb.common.service.ZTBServiceProvider;

import com.alibaba.android.arouter.launcher.ARouter;

class CameraPermissionCallback implements PermissionRequester.PermissionCallback {
    final HomeFragment fragment;

    CameraPermissionCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        if (ZTBServiceProvider.getInstance().getUserService().checkRealNameAuth(fragment.context)) {
            ARouter.getInstance().build("/scan/ScanActivity")
                    .navigation();
        }
    }

    @Override
    public void onDenied() {
        AppUtils.showPermissionTip(fragment.context, Manifest.permission.CAMERA);
    }
}
