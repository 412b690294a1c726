/*
 * Fills HotProblemActivity.fromType from the intent's "fromType" int extra. When the extra is
 * absent, the field keeps its current value, which is 0 by default.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class HotProblemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    HotProblemActivity substitute = (HotProblemActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
