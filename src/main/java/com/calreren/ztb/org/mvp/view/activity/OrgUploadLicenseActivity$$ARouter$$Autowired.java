/*
 * Copies the orgId and formBankCert intent extras into an OrgUploadLicenseActivity when inject is
 * called. When an extra is absent, each field keeps the value it already holds.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class OrgUploadLicenseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    OrgUploadLicenseActivity substitute = (OrgUploadLicenseActivity)target;
    // The extras bundle is checked for null first, so a launch with no extras leaves orgId
    // unchanged instead of calling getString on null.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.formBankCert = substitute.getIntent().getBooleanExtra("formBankCert", substitute.formBankCert);
  }
}
