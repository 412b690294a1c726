package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.UserInfo;

import r0.a_2;

public class AuthMethodChooseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.c().g(SerializationService.class);
    AuthMethodChooseActivity substitute = (AuthMethodChooseActivity)target;
    // Reads "userInfo" by the same key the callers use. The field stays null when that extra is
    // absent.
    substitute.userInfo = (UserInfo) substitute.getIntent().getSerializableExtra("userInfo");
  }
}
