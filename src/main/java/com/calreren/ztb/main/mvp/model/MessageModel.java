/*
 * Wraps the three message-center requests for MessagePresenter, and every call first applies
 * schedulerTransformer. Paged loading then goes through dataTransformer and comes out as a
 * List<MessageListBean>. clearAll and markRead go through resultTransformer and come out as a bare
 * ZTBHttpResult, whose content the presenter does not read.
 */
package com.calreren.ztb.main.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.main.bean.MessageListBean;

import java.util.List;

import api.ApiService;

import contract.IMessageModel;

import io.reactivex.rxjava3.core.Flowable;

public class MessageModel extends BaseModel implements IMessageModel {
    @Override
    public Flowable<ZTBHttpResult> clearAll() {
        return ZTBHttpClient.getInstance().getApiService(ApiService.class).clearAll()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }

    @Override
    public Flowable<List<MessageListBean>> getMessages(int pageNum, int pageSize) {
        // pageNum and pageSize go to the API unchanged; MessagePresenter sends a page size of 20.
        return ZTBHttpClient.getInstance().getApiService(ApiService.class).getMessages(pageNum, pageSize)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> markRead(String msgId) {
        return ZTBHttpClient.getInstance().getApiService(ApiService.class).markRead(msgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }
}
