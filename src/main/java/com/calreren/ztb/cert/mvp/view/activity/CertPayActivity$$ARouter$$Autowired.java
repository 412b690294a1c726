/*
 * Fills the two autowired fields of CertPayActivity from the intent that started it. It reads the
 * serializable extras "orgInfo" and "platform" and casts them to their bean types, so a missing
 * extra leaves its field null.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;

import router.RouteNavigator;

public class CertPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    CertPayActivity substitute = (CertPayActivity)target;
    // A null orgInfo makes CertPayActivity.initView show the fast-apply layout instead of the
    // applying banner.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.platform = (PlatformInfoBean) substitute.getIntent().getSerializableExtra("platform");
  }
}
