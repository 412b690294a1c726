/*
 * Sends the name, ID number, area code, phone and verify type in one call and emits the SmsBean.
 */
package contract;

import com.calreren.ztb.common.bean.SmsBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 运营商认证：核对手机号与证件持有人，并向该手机号发送验证码
 */
public interface SmsAuthModel2 extends BaseModel2 {

    Flowable<SmsBean> userPhoneVerify(String realName, String idNumber, String areaCode, String phone, String verifyType);
}
