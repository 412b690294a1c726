/*
 * ARouter contract for shared features: SMS, user and config lookups, dictionaries, file upload
 * and push-driven navigation. Queries return Flowables, while the two navigation methods act
 * immediately.
 */
package com.calreren.ztb.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calreren.ztb.common.bean.AdvertisingBean;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.ConfigBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.LegalSealStatus;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.UploadBatchBody;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface IPublicService extends IProvider {
    Flowable<SmsBean> sendSms(String usage, String phone, String captcha);

    Flowable<LegalSealStatus> getLegalSealStatus(String operatorId);

    Flowable<SmsBean> getSmsInfo();

    Flowable<UserInfo> getUserInfo();

    Flowable<List<AdvertisingBean>> getAdvertisingList(String code);

    Flowable<CommonBean> getCommonData(String key);

    Flowable<ConfigBean> getConfig();

    /**
     * Same routing as handleJump but without a message id, which is what the push receiver calls.
     */
    void navigateTo(Context context, String pushType, String orgId, String pushLink, String serviceInfo);

    Flowable<List<DictionaryBean>> getDictionaryList(String dictType);

    /**
     * Each body with a file path becomes one multipart part. A single unreadable file makes the
     * whole Flowable fail before any request is made.
     */
    Flowable<List<UploadFileResultBean>> uploadFiles(UploadBatchBody... body);

    /**
     * Dispatches on pushType. msgId is used only by the purchase branch.
     */
    void handleJump(Context context, String pushType, String orgId, String pushLink, String serviceInfo, String msgId);
}
