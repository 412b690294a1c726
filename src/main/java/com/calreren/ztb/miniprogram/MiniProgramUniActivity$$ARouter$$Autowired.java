/*
 * Fills the uni-app activity's fields from its launch intent when ARouter injects it.
 */
package com.calreren.ztb.miniprogram;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.bean.ApplicationCenterBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class MiniProgramUniActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast directly, so this injector works only for MiniProgramUniActivity.
    MiniProgramUniActivity substitute = (MiniProgramUniActivity)target;
    // Reads the "appData" extra that the service implementation puts in the route. When the extra
    // is absent, getSerializableExtra yields null and appData stays null.
    substitute.appData = (ApplicationCenterBean.Records) substitute.getIntent().getSerializableExtra("appData");
  }
}
