package com.calreren.ztb.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calreren.ztb.common.bean.ApplicationCenterBean;

import observable.HttpObservable;

public interface IMiniProgramService extends IProvider {
    HttpObservable<ApplicationCenterBean> getAppList();

    /**
     * Push type 888 calls this with a Records parsed from the serviceInfo JSON.
     */
    void startAppMiniProgram(ApplicationCenterBean.Records service);
}
