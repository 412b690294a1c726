/*
 * Copies the "orgId", "orgName" and "orgCode" string extras into an OrgApplyPaymentActivity's
 * @Autowired fields when inject is called with that activity. If the intent has no extras bundle,
 * or a key is missing, the field keeps its current value.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class OrgApplyPaymentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    OrgApplyPaymentActivity substitute = (OrgApplyPaymentActivity)target;
    // The null check on getExtras avoids dereferencing a missing bundle. getString with a default
    // covers a bundle that lacks the key.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.orgCode = substitute.getIntent().getExtras() == null ? substitute.orgCode : substitute.getIntent().getExtras().getString("orgCode", substitute.orgCode);
  }
}
