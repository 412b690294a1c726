/*
 * Copies the launching intent's extras "orgInfo", "platform" and "fromScan" into
 * OrgApplySealActivity's fields when inject is called, casting the two serializable extras to
 * their bean types.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;

import router.RouteNavigator;

public class OrgApplySealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    OrgApplySealActivity substitute = (OrgApplySealActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.platformInfo = (PlatformInfoBean) substitute.getIntent().getSerializableExtra("platform");
    // When the intent has no "fromScan" extra, the field's current value is passed as the default,
    // so it keeps whatever it held before injection.
    substitute.fromScan = substitute.getIntent().getBooleanExtra("fromScan", substitute.fromScan);
  }
}
