/*
 * ARouter provider that renders content as a QR code bitmap of the requested width and height.
 */
package com.calreren.ztb.common.service;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.rxjava3.core.Flowable;

public interface IScanService extends IProvider {
    Flowable<Bitmap> createQrCode(String content, int width, int height);
}
