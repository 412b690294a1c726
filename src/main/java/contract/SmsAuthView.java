/*
 * Three callbacks: the SmsBean that SmsAuthModel2.userPhoneVerify emits, a CommonBean result, and
 * the UserInfo.
 */
package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.UserInfo;

import base.BaseView;

/**
 * 运营商认证页：验证码已发送、实名登记结果、登记后的用户信息
 */
public interface SmsAuthView extends BaseView {

    void showSmsCode(SmsBean smsBean);

    void showAuthResult(CommonBean commonBean);

    void showUserInfo(UserInfo userInfo);
}
