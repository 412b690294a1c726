package com.calreren.ztb.miniprogram;

import android.content.Intent;
import android.text.TextUtils;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import tools.SpUtils;

import h7.m_2;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import se.a_2;

import event.EventMessage;

public class MiniProgramUniBridge implements IOnUniMPEventCallBack {
    private DCUniMPJSCallback mCallBack;
    private ApplicationCenterBean.Records mAPPInfo;
    private String mEvent;

    public MiniProgramUniBridge( ApplicationCenterBean.Records appData){
        mAPPInfo = appData;
        EventBus.getDefault().register(this);
        mCompositeDisposable = new a_2();
    }
    private a_2 mCompositeDisposable;

    @Override
    public void onUniMPEventReceive(String pageName, String event, Object data, DCUniMPJSCallback callback) {
        mCallBack = callback;
        mEvent = event;
        if ("getPhoneNumber".equals(event)) {
            getPhoneNumber();
        }
        if ("getCertificationInfo".equals(event)) {
            getCertificationInfo();
        }
    }

    private void getCertificationInfo() {
        if (!ZTBServiceProvider.getInstance().getUserService().isRealNameVerified()) {
            m_2 stringBuilder = new m_2();
            stringBuilder.m("status", "fail");
            stringBuilder.m("errMsg", "用户未实名");
            mCallBack.invoke(stringBuilder.toString());
            return;
        }
        if (isMiniProgramGrant(mAPPInfo.getId(),2)){
            authorize();
            return;
        }
        Intent intent = new Intent(BaseApplication.getActivity(),UserInfoAppAuthActivity.class);
        intent.putExtra("appData",mAPPInfo);
        intent.putExtra("authType",2);
        DCUniMPSDK.getInstance().startActivityForUniMPTask(mAPPInfo.getAppId(),intent);
    }

    /**
     * 获取手机号码
     */
    private void getPhoneNumber() {
        if (!ZTBServiceProvider.getInstance().getUserService().isRealNameVerified()) {
            m_2 stringBuilder = new m_2();
            stringBuilder.m("status", "fail");
            stringBuilder.m("code", "用户未实名");
            mCallBack.invoke(stringBuilder.toString());
            return;
        }
        if (isMiniProgramGrant(mAPPInfo.getId(),1)){
            authorize();
            return;
        }
        Intent intent = new Intent(BaseApplication.getActivity(),UserInfoAppAuthActivity.class);
        intent.putExtra("appData",mAPPInfo);
        intent.putExtra("authType",1);
        DCUniMPSDK.getInstance().startActivityForUniMPTask(mAPPInfo.getAppId(),intent);
    }
    private boolean isMiniProgramGrant(String appId, int authType){
        String authAppIds = SpUtils.getString(BaseApplication.getActivity(),"sp_miniprogram_auth"+authType);
        if (!TextUtils.isEmpty(authAppIds)){
            for (String authAppId : authAppIds.split(",")) {
                if (authAppId.equals(appId)) {
                    return true;
                }
            }
        }
        return false;

    }

    private void   authorize() {
        String authType = "getCertificationInfo".equals(mEvent) ?"personInfo":"telephoneInfo";

        mCompositeDisposable.a(
                ZTBHttpClient.getInstance().getApiService(MiniProgramApiService.class)
                .authorize(authType,mAPPInfo.getId()).b(RxTransformers.applySchedulers()).b(RxTransformers.handleResult())
                .v(new io.reactivex.rxjava3.subscribers.a_2<AuthorizeResultBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        m_2 stringBuilder = new m_2();
                        stringBuilder.m("status", "fail");
                        stringBuilder.m("code", ZTBExceptionHelper.handleException(e));
                        mCallBack.invoke(stringBuilder.toString());

                    }

                    @Override
                    public void onNext(AuthorizeResultBean authorizeResultBean) {
                        m_2 stringBuilder = new m_2();
                        stringBuilder.m("status", "ok");
                        stringBuilder.m("code", authorizeResultBean.getCode());
                        mCallBack.invoke(stringBuilder.toString());
                    }
                }));
    }
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventBus(EventMessage eventMessage) {
        if ("uni_auth_ok".equals(eventMessage.getMessage())){
            authorize();
        }else if ("uni_auth_cancel".equals(eventMessage.getMessage())){
            m_2 stringBuilder = new m_2();
            stringBuilder.m("status", "fail");
            stringBuilder.m("code", "用户拒绝");
            mCallBack.invoke(stringBuilder.toString());
        }
    }
}
