package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import contract.DictionaryApi;

import re.c_2;

import app.api2.UserApiService;

public class CancelAccountModel extends BaseModel implements DictionaryApi {
    /**
     * getLogoffRemark yields a single DictionaryBean rather than a list, so this method returns
     * one bean.
     */
    @Override
    public c_2<DictionaryBean> getDictionaries() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).getLogoffRemark().b(RxTransformers.schedulerTransformer()).b(RxTransformers.dataTransformer());
    }
}
