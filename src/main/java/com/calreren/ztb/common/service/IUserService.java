/*
 * ARouter contract for the current user: login state, real-name certification, the held UserInfo
 * object and the calls that submit identity data. Other code reads getUserInfo for its user id,
 * compared against a push's user id in the push receiver, and for its certification status, where
 * 01 means done in handleJump. saveUserInfo persists edits made directly on that object, so edits
 * must be followed by that call to be kept.
 */
package com.calreren.ztb.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.FaceVerifyBean;
import com.calreren.ztb.common.bean.orgJoinInfoBean;
import com.calreren.ztb.common.contract.UserInfo;

import io.reactivex.rxjava3.core.Flowable;

public interface IUserService extends IProvider {
    /**
     * 是否已登录
     *
     * @return true：已登录，false：未登录
     */
    boolean isLoggedIn();

    /**
     * 检查登录
     *
     * @param context 上下文
     * @return true：已登录，false：未登录
     */
    boolean checkLogin(Context context);

    /**
     * 退出登录
     */
    void logout();

    /**
     * 是否已认证
     *
     * @return true：已认证，false：未认证
     */
    boolean isRealNameVerified();

    /**
     * 检查实名认证，未认证时提示去认证
     *
     * @param context 上下文
     * @return true：已认证，false：未认证
     */
    boolean checkRealNameAuth(Context context);

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    UserInfo getUserInfo();

    /**
     * 刷新用户信息
     */
    void refreshUser();

    /**
     * 设置用户信息
     *
     * @param userInfo 用户信息
     */
    void updateUserInfo(UserInfo userInfo);

    /**
     * 保存当前用户信息（修改 getUserInfo() 返回的对象之后）
     */
    void saveUserInfo();

    /**
     * 启动实名认证
     */
    void startCertification();

    /**
     * 用户认证提交
     */
    Flowable<CommonBean> submitRealNameAuth(String name, String idCardNumber, String phone, String frontImageUrl, String backImageUrl, String avatarImageBase64, String bankCardNumber,
                                 String address, String email, String smsVerifyCode, String token);

    /**
     * Submits a face check against the given identity data and images, with the outcome delivered
     * as a FaceVerifyBean.
     */
    Flowable<FaceVerifyBean> faceVerify(String name, String idNumber, String video, String faceImage, String idCardFrontImage);

    /**
     * Fetches the user's organization-join information as a single bean.
     */
    Flowable<orgJoinInfoBean> getOrgJoinInfo();
}
