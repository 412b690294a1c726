/*
 * Copies the "orgId" string extra into an OrgApplyReviewActivity's orgId when inject is called
 * with it. A missing bundle or key leaves orgId unchanged.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class OrgApplyReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    OrgApplyReviewActivity substitute = (OrgApplyReviewActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
