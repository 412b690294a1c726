/*
 * Fills an OrgUpdateAuthActivity's orgInfo and fromType from its launching intent when inject is
 * given that activity. orgInfo becomes null without its extra, whereas fromType keeps its current
 * value when the intent has no extras bundle or no such key.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class OrgUpdateAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    OrgUpdateAuthActivity substitute = (OrgUpdateAuthActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    // Checking getExtras for null first avoids calling getString on a missing bundle.
    substitute.fromType = substitute.getIntent().getExtras() == null ? substitute.fromType : substitute.getIntent().getExtras().getString("fromType", substitute.fromType);
  }
}
