/*
 * Fetches the home-screen message list. Each call gets the ApiService proxy from ZTBHttpClient,
 * issues getHomeMessages, and composes the stream through schedulerTransformer and then
 * dataTransformer. That yields the Flowable<List<MessageListBean>> that HomePresenter.loadMessages
 * subscribes to.
 */
package com.calreren.ztb.main.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.main.bean.MessageListBean;

import java.util.List;

import api.ApiService;

import contract.IHomeModel;

import io.reactivex.rxjava3.core.Flowable;

public class HomeModel extends BaseModel implements IHomeModel {
    @Override
    public Flowable<List<MessageListBean>> getHomeMessages() {
        return ZTBHttpClient.getInstance().getApiService(ApiService.class).getHomeMessages()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

}
