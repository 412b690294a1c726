/*
 * Builds QR code bitmaps for other modules on request. The service keeps no state, and each call
 * returns a Flowable that emits one bitmap or one error.
 */
package com.calreren.ztb.scan.service;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.service.IScanService;

import app.util.RxTransformers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import qrcode.QrCodeGenerator;

/**
 * 扫码服务：生成二维码图片（企业邀请二维码等）
 */
@Route(path = "/scan/service", name = "扫码服务")
public class IScanServiceImpl implements IScanService {

    /**
     * Left empty because the service needs no Context or setup.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Encodes off the main thread; empty content or a size that is not positive ends in an error.
     */
    @Override
    public Flowable<Bitmap> createQrCode(String content, int width, int height) {
        // The lambda runs again for each subscription, so every subscriber encodes its own bitmap.
        return Flowable.<Bitmap>create(emitter -> {
            Bitmap bitmap = QrCodeGenerator.createQrCode(content, width, height);
            if (bitmap == null) {
                // A null bitmap becomes an IllegalArgumentException, and the return that follows
                // makes sure neither onNext nor onComplete runs after it.
                emitter.onError(new IllegalArgumentException("二维码生成失败"));
                return;
            }
            // At most one item is emitted, so the BUFFER strategy never has to hold more than that
            // bitmap.
            emitter.onNext(bitmap);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER).compose(RxTransformers.schedulerTransformer());
    }
}
