/*
 * Copies the "wxCode" and "state" string extras from the launching intent into a BindPhoneActivity
 * when ARouter injection runs on it.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneActivity substitute = (BindPhoneActivity)target;
    // If there is no extras bundle, or the key is missing from it, the field keeps its current
    // value. That value is null for both fields, since they have no initializer.
    substitute.wxCode = substitute.getIntent().getExtras() == null ? substitute.wxCode : substitute.getIntent().getExtras().getString("wxCode", substitute.wxCode);
    substitute.state = substitute.getIntent().getExtras() == null ? substitute.state : substitute.getIntent().getExtras().getString("state", substitute.state);
  }
}
