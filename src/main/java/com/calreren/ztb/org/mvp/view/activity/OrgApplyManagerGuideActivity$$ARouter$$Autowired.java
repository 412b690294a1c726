/*
 * Copies the launch intent's extras into the @Autowired fields of the OrgApplyManagerGuideActivity
 * passed to inject; it also looks up a SerializationService through RouteNavigator.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class OrgApplyManagerGuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    OrgApplyManagerGuideActivity substitute = (OrgApplyManagerGuideActivity)target;
    // When the "orgInfo" extra is absent, getSerializableExtra returns null, so orgInfo becomes
    // null.
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    // A missing "fromType" keeps the field's current value, which is 0 on a new activity.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
