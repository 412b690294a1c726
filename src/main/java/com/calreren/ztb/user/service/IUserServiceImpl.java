package com.calreren.ztb.user.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.api2.UserApiService;
import app.util.RxTransformers;

import api.ZTBApiService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.FaceVerifyBean;
import com.calreren.ztb.common.bean.orgJoinInfoBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.service.IUserService;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import io.reactivex.rxjava3.core.Flowable;

import router.RouteNavigator;

import usersession.UserSessionManager;

/**
 * 用户服务实现类：登录状态、用户信息（UserSessionManager 保存的会话）、实名认证入口
 */
@Route(name = "用户服务", path = "/user/service")
public class IUserServiceImpl implements IUserService {

    /**
     * The application context ARouter hands over; the session is stored through it.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isLoggedIn() {
        return UserSessionManager.getInstance().isLoggedIn(context);
    }

    /**
     * Not signed in: opens the sign-in screen and answers false.
     */
    @Override
    public boolean checkLogin(Context context) {
        if (isLoggedIn()) {
            return true;
        }
        RouteNavigator.getInstance().build("/user/LoginActivity").navigation(context);
        return false;
    }

    /**
     * Signs out on this device: the saved session is cleared and the sign-in screen replaces
     * every open screen. The server's token is revoked by the caller that asks the user
     * (SettingPresenter.logout) before this.
     */
    @Override
    public void logout() {
        UserSessionManager.getInstance().clearSession(context);
        RouteNavigator.getInstance().build("/user/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    /**
     * certificationStatus "01" is certified; anything else, or no user, is not.
     */
    @Override
    public boolean isRealNameVerified() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && "01".equals(userInfo.getCertificationStatus());
    }

    /**
     * Not certified: asks whether to certify now, and "去认证" starts the certification.
     */
    @Override
    public boolean checkRealNameAuth(Context context) {
        if (isRealNameVerified()) {
            return true;
        }
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle("提示")
                .setMessage("请先完成实名认证")
                .setNegativeButton("取消", null)
                .setPositiveButtonWithColor("去认证", (dialog, which) -> startCertification(),
                        ContextCompat.getColor(context, com.calreren.ztb.common.R.color.blue_common))
                .show();
        return false;
    }

    @Override
    public UserInfo getUserInfo() {
        return UserSessionManager.getInstance().getUserInfo(context);
    }

    /**
     * Fetches the user from the server and saves it; a failure keeps the saved user.
     */
    @Override
    public void refreshUser() {
        ZTBServiceProvider.getInstance().getPublicService().getUserInfo()
                .subscribe(this::updateUserInfo, error -> {
                });
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        UserSessionManager.getInstance().saveUserInfo(context, userInfo);
    }

    @Override
    public void saveUserInfo() {
        UserSessionManager.getInstance().saveCurrentUserInfo(context);
    }

    /**
     * A manual review that is pending ("00") or refused ("02") shows its state first; otherwise
     * the certification starts with the basic information.
     */
    @Override
    public void startCertification() {
        UserInfo userInfo = getUserInfo();
        String auditStatus = userInfo == null ? null : userInfo.getAuditStatus();
        if (!TextUtils.isEmpty(auditStatus) && ("00".equals(auditStatus) || "02".equals(auditStatus))) {
            RouteNavigator.getInstance().build("/user/VerifyReviewActivity").navigation();
        } else {
            RouteNavigator.getInstance().build("/user/BasicInfoCommitActivity").navigation();
        }
    }

    /**
     * 注册并实名认证（运营商短信或刷脸之后）
     */
    @Override
    public Flowable<CommonBean> submitRealNameAuth(String regionCode, String identityType, String realName, String idNumber,
                                                   String areaCode, String phone, String checkCode, String smsId,
                                                   String verifyType, String certifyId, String sceneType) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .registerAndVerifyFinancial(regionCode, identityType, realName, idNumber, areaCode, phone, checkCode, smsId,
                        verifyType, certifyId, sceneType)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * 发起实人认证，返回 certifyId（与刷脸页同一接口，参数依次传递）
     */
    @Override
    public Flowable<FaceVerifyBean> faceVerify(String realName, String idNumber, String metaInfo, String fromSource, String faceType) {
        return ZTBHttpClient.getInstance().getApiService(ZTBApiService.class)
                .postFaceVerify(realName, idNumber, metaInfo, fromSource, faceType)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<orgJoinInfoBean> getOrgJoinInfo() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .getOrgJoinInfo()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
