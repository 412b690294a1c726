package com.calreren.ztb.common.service;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

import observable.HttpObservable;

public interface IScanService extends IProvider {
    /**
     * Builds a QR bitmap of content at the given size.
     */
    HttpObservable<Bitmap> createQrCode(String content, int width, int height);
}
