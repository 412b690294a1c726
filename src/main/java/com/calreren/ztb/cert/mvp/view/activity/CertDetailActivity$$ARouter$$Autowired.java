/*
 * Fills CertDetailActivity's platform, orgInfo and fromType from the launching Intent's extras.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import com.calreren.ztb.common.contract.OrgInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class CertDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertDetailActivity substitute = (CertDetailActivity)target;
    // getSerializableExtra returns null for a missing key, so platform and orgInfo are overwritten
    // with null. fromType instead keeps its current value when absent.
    substitute.platform = (CertPlatformBean)substitute.getIntent().getSerializableExtra("platform");
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
