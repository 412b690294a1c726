/*
 * Copies the "pageType" int extra from the intent that started a UserSignActivity into that
 * activity's pageType field. It also fetches the router's serialization service before doing so.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class UserSignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    UserSignActivity substitute = (UserSignActivity)target;
    // The field's current value is the default, so pageType keeps its initial value when the extra
    // is absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
  }
}
