/*
 * Sends feedback content and contact details through UserApiService.addFeedback and returns the
 * CommonBean payload after the scheduler and data transformers. Neither input is checked here, so
 * empty strings reach the endpoint as given.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import contract.FeedbackModel2;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class FeedbackModel extends BaseModel implements FeedbackModel2 {
    @Override
    public Flowable<CommonBean> addFeedback(String content, String contact) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).addFeedback(content, contact).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
