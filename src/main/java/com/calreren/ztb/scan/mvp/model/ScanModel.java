/*
 * Sends a scanned QR string to the server and returns its recognised result as a Flowable, built
 * from the shared HTTP client and the two shared transformers.
 */
package com.calreren.ztb.scan.mvp.model;

import app.util.RxTransformers;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.scan.bean.QrCodeBean;

import io.reactivex.rxjava3.core.Flowable;
import scanapi.ApiService;
import scancontract.ScanQrModel;

/**
 * 扫码：服务端识别二维码的类型和内容
 */
public class ScanModel extends BaseModel implements ScanQrModel {

    @Override
    public Flowable<QrCodeBean> getQrCodeInfo(String qrCode) {
        // The scanned text is forwarded unchanged and is not checked here.
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .getQrCodeInfo(qrCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
