/*
 * Sets SealDetailActivity's sealId from the intent's "sealId" string extra. When there are no
 * extras, or the key is absent, getString's default keeps the field's current value.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class SealDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    SealDetailActivity substitute = (SealDetailActivity)target;
    substitute.sealId = substitute.getIntent().getExtras() == null ? substitute.sealId : substitute.getIntent().getExtras().getString("sealId", substitute.sealId);
  }
}
