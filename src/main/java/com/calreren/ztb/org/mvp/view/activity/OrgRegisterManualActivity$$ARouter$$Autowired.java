/*
 * Injects OrgRegisterManualActivity's orgInfo from the "orgInfo" serializable extra and its
 * agreeClean from the "agreeClean" string extra.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgRegisterManualActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgRegisterManualActivity substitute = (OrgRegisterManualActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    // With no extras, or no such key, getString returns the default given, so agreeClean keeps its
    // current value, null for a fresh field.
    substitute.agreeClean = substitute.getIntent().getExtras() == null ? substitute.agreeClean : substitute.getIntent().getExtras().getString("agreeClean", substitute.agreeClean);
  }
}
