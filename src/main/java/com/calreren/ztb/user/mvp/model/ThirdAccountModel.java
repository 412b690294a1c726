/*
 * Manages social-login links on an account: listing the available social login types, binding one
 * by unionId and type, and unbinding one by type. Bind and unbind keep the ZTBHttpResult wrapper
 * through the result transformer. The list call is unwrapped to a list of ThirdAccountBean by the
 * data transformer.
 */
package com.calreren.ztb.user.mvp.model;

import contract.ThirdAccountApi;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.ThirdAccountBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class ThirdAccountModel extends BaseModel implements ThirdAccountApi {

    @Override
    public Flowable<ZTBHttpResult> unbindSocialAuth(String type) {
        // Unbinding needs only the type, while binding also needs the unionId.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .unbindSocialAuth(type)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> bindSocialAuth(String unionId, String type) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .bindSocialAuth(unionId, type)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }

    @Override
    public Flowable<List<ThirdAccountBean>> getSocialLoginTypes() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .getSocialLoginTypes()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
