/*
 * Connects a uni mini program's JS events to grants of the host user's data. It handles
 * "getPhoneNumber" and "getCertificationInfo" by checking real-name status and a locally stored
 * per-type list of granted app ids. It then either calls the server authorize API at once or opens
 * UserInfoAppAuthActivity for consent. The consent screen answers over EventBus, which this object
 * joins in its constructor and leaves in onDestroy. The JS callback and event name of the latest
 * event are kept in fields, so every later reply, including async ones, goes to that callback.
 */
package com.calreren.ztb.miniprogram;

import android.content.Intent;
import android.text.TextUtils;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import utils.SpUtils;

import com.google.gson.JsonObject;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import event.EventMessage;

public class MiniProgramUniBridge implements IOnUniMPEventCallBack {
    /**
     * Replaced on each event; authorize, its Rx callbacks and onEventBus all answer through
     * whichever callback arrived last.
     */
    private DCUniMPJSCallback mCallBack;
    private ApplicationCenterBean.Records mAPPInfo;
    /**
     * Read by authorize to choose the server grant type, so it must be set before authorize runs.
     */
    private String mEvent;

    public MiniProgramUniBridge( ApplicationCenterBean.Records appData){
        mAPPInfo = appData;
        EventBus.getDefault().register(this);
        mCompositeDisposable = new CompositeDisposable();
    }
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void onUniMPEventReceive(String pageName, String event, Object data, DCUniMPJSCallback callback) {
        mCallBack = callback;
        mEvent = event;
        // Any other event name is stored but not answered here.
        if ("getPhoneNumber".equals(event)) {
            getPhoneNumber();
        }
        if ("getCertificationInfo".equals(event)) {
            getCertificationInfo();
        }
    }

    private void getCertificationInfo() {
        // Unverified users get an immediate failure reply with the message under "errMsg";
        // getPhoneNumber puts the same text under "code".
        if (!ZTBServiceProvider.getInstance().getUserService().isRealNameVerified()) {
            JsonObject stringBuilder = new JsonObject();
            stringBuilder.addProperty("status", "fail");
            stringBuilder.addProperty("errMsg", "用户未实名");
            mCallBack.invoke(stringBuilder.toString());
            return;
        }
        // Type 2 is the certification grant list; a match skips the consent screen and asks the
        // server directly.
        if (isMiniProgramGrant(mAPPInfo.getId(),2)){
            authorize();
            return;
        }
        // The consent screen gets the app record and grant type and is started in the mini
        // program's task by its app id; its answer arrives in onEventBus.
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
            JsonObject stringBuilder = new JsonObject();
            stringBuilder.addProperty("status", "fail");
            stringBuilder.addProperty("code", "用户未实名");
            mCallBack.invoke(stringBuilder.toString());
            return;
        }
        // Type 1 is the phone grant list, kept apart from type 2 so each kind is granted
        // separately per app.
        if (isMiniProgramGrant(mAPPInfo.getId(),1)){
            authorize();
            return;
        }
        Intent intent = new Intent(BaseApplication.getActivity(),UserInfoAppAuthActivity.class);
        intent.putExtra("appData",mAPPInfo);
        intent.putExtra("authType",1);
        DCUniMPSDK.getInstance().startActivityForUniMPTask(mAPPInfo.getAppId(),intent);
    }
    /**
     * Grants are kept in SpUtils under "sp_miniprogram_auth" plus the type, as a comma-separated
     * id list; with "sp_miniprogram_auth1" holding "12,34", appId "34" gives true and "5" gives
     * false. A missing or empty value means no grant.
     */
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
        // The last event name picks the server grant: "getCertificationInfo" maps to "personInfo",
        // anything else to "telephoneInfo".
        String authType = "getCertificationInfo".equals(mEvent) ?"personInfo":"telephoneInfo";

        // Adding the subscription to the composite lets onDestroy drop it before it replies.
        mCompositeDisposable.add(
                ZTBHttpClient.getInstance().getApiService(MiniProgramApiService.class)
                .authorize(authType,mAPPInfo.getId()).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer())
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<AuthorizeResultBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure reply carries, under "code", the text ZTBExceptionHelper
                        // makes from the error.
                        JsonObject stringBuilder = new JsonObject();
                        stringBuilder.addProperty("status", "fail");
                        stringBuilder.addProperty("code", ZTBExceptionHelper.handleException(e));
                        mCallBack.invoke(stringBuilder.toString());

                    }

                    @Override
                    public void onNext(AuthorizeResultBean authorizeResultBean) {
                        // On success the JS side gets status "ok" and the code the server
                        // returned.
                        JsonObject stringBuilder = new JsonObject();
                        stringBuilder.addProperty("status", "ok");
                        stringBuilder.addProperty("code", authorizeResultBean.getCode());
                        mCallBack.invoke(stringBuilder.toString());
                    }
                }));
    }
    /**
     * Must be called once the bridge is done, or it stays registered on EventBus and keeps
     * receiving consent answers.
     */
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Subscribe
    public void onEventBus(EventMessage eventMessage) {
        // "uni_auth_ok" is posted after UserInfoAppAuthActivity has saved the grant, so authorize
        // runs with the id already stored; "uni_auth_cancel" answers the JS side with a refusal,
        // and other messages are ignored.
        if ("uni_auth_ok".equals(eventMessage.getMessage())){
            authorize();
        }else if ("uni_auth_cancel".equals(eventMessage.getMessage())){
            JsonObject stringBuilder = new JsonObject();
            stringBuilder.addProperty("status", "fail");
            stringBuilder.addProperty("code", "用户拒绝");
            mCallBack.invoke(stringBuilder.toString());
        }
    }
}
