/*
 * Fills the userInfo field of an AuthMethodChooseActivity from the intent that launched it, when
 * ARouter injection runs on that activity.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;

public class AuthMethodChooseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthMethodChooseActivity substitute = (AuthMethodChooseActivity)target;
    // Reads the "userInfo" serializable extra and casts it to UserInfo, so the field is null when
    // the extra is absent.
    substitute.userInfo = (UserInfo) substitute.getIntent().getSerializableExtra("userInfo");
  }
}
