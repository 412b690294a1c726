/*
 * Fills CertAllPackageActivity's orgId and platformCode from the launching Intent's extras when
 * ARouter injects the activity.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class CertAllPackageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    CertAllPackageActivity substitute = (CertAllPackageActivity)target;
    // The field's current value is passed as the getString default, so a missing bundle or a
    // missing key leaves the field unchanged instead of setting it to null.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.platformCode = substitute.getIntent().getExtras() == null ? substitute.platformCode : substitute.getIntent().getExtras().getString("platformCode", substitute.platformCode);
  }
}
