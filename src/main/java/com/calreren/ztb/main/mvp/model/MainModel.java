/*
 * Supplies MainPresenter with two server calls: the current notice message and the skin schedule.
 * Both are built the same way, taking the ApiService proxy from ZTBHttpClient and then applying
 * schedulerTransformer and dataTransformer to reach the bean type in the return signature.
 */
package com.calreren.ztb.main.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.main.bean.MessageListBean;
import com.calreren.ztb.main.bean.SkinBean;

import api.ApiService;

import contract.IMainModel;

import io.reactivex.rxjava3.core.Flowable;

public class MainModel extends BaseModel implements IMainModel {
    @Override
    public Flowable<MessageListBean> getNoticeMessage() {
        return ZTBHttpClient.getInstance().getApiService(ApiService.class).getNoticeMessage()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<SkinBean> getSkin() {
        // MainPresenter.isSkinActive checks this result before any grayscale is applied.
        return ZTBHttpClient.getInstance().getApiService(ApiService.class).getSkin()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
