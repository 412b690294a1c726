/*
 * Copies the "orgId" string extra from the launching intent into OrgVerifyPaymentActivity.orgId.
 * If the intent has no extras, or the extras lack that key, the field keeps the value it already
 * had.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class OrgVerifyPaymentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the router's SerializationService again on every inject call.
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    OrgVerifyPaymentActivity substitute = (OrgVerifyPaymentActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
