/*
 * Fills SmsAuthActivity.userInfo from the serializable intent extra "userInfo", cast to UserInfo;
 * when the extra is absent the field becomes null.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.UserInfo;

import router.RouteNavigator;

public class SmsAuthActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
        SmsAuthActivity substitute = (SmsAuthActivity)target;
        substitute.userInfo = (UserInfo) substitute.getIntent().getSerializableExtra("userInfo");
    }
}
