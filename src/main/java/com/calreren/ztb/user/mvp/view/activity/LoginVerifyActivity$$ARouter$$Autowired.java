/*
 * Fills the routed fields of a LoginVerifyActivity from the Intent that started it, so the values
 * are in place only after inject has run on that activity.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginVerifyActivity substitute = (LoginVerifyActivity)target;
    // Each string field keeps its current value when the Intent has no extras bundle or the bundle
    // lacks the key. For example, a launch without "wxCode" leaves wxCode null, because the field
    // has no initializer.
    substitute.areaCode = substitute.getIntent().getExtras() == null ? substitute.areaCode : substitute.getIntent().getExtras().getString("areaCode", substitute.areaCode);
    substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("phoneNum", substitute.phoneNum);
    substitute.smsId = substitute.getIntent().getExtras() == null ? substitute.smsId : substitute.getIntent().getExtras().getString("smsId", substitute.smsId);
    substitute.wxCode = substitute.getIntent().getExtras() == null ? substitute.wxCode : substitute.getIntent().getExtras().getString("wxCode", substitute.wxCode);
    substitute.state = substitute.getIntent().getExtras() == null ? substitute.state : substitute.getIntent().getExtras().getString("state", substitute.state);
    // getIntExtra falls back to the current value by itself, so this line needs no null-bundle
    // check, and a missing "fromType" leaves 0.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
