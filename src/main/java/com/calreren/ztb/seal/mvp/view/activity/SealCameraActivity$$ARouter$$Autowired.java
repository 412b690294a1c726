/*
 * Copies the launching intent's serializable "sealType" extra into SealCameraActivity's sealType
 * field. It is left null when no such extra exists.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.seal.bean.SealTypeBean;

import router.RouteNavigator;

public class SealCameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    SealCameraActivity substitute = (SealCameraActivity)target;
    substitute.sealType = (SealTypeBean) substitute.getIntent().getSerializableExtra("sealType");
  }
}
