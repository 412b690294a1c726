/*
 * Copies the "authId" string extra from the launching intent into OrgApplyAuthSealListActivity's
 * authId field. The current value is kept when there are no extras or no such key.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrgApplyAuthSealListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgApplyAuthSealListActivity substitute = (OrgApplyAuthSealListActivity)target;
    substitute.authId = substitute.getIntent().getExtras() == null ? substitute.authId : substitute.getIntent().getExtras().getString("authId", substitute.authId);
  }
}
