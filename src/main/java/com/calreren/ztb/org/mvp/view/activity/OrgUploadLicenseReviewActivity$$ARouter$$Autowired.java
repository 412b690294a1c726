/*
 * Copies the formBankCert boolean intent extra into an OrgUploadLicenseReviewActivity on inject.
 * When the extra is missing, the field keeps its current value.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class OrgUploadLicenseReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    OrgUploadLicenseReviewActivity substitute = (OrgUploadLicenseReviewActivity)target;
    // getBooleanExtra returns the given default when the extra is absent.
    substitute.formBankCert = substitute.getIntent().getBooleanExtra("formBankCert", substitute.formBankCert);
  }
}
