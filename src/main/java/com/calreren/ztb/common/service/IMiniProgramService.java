/*
 * ARouter provider for the application center: it fetches the app list and launches a chosen
 * record as a mini program.
 */
package com.calreren.ztb.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calreren.ztb.common.bean.ApplicationCenterBean;

import io.reactivex.rxjava3.core.Flowable;

public interface IMiniProgramService extends IProvider {
    Flowable<ApplicationCenterBean> getAppList();

    void startAppMiniProgram(ApplicationCenterBean.Records service);
}
