/*
 * Fills the @Autowired field of CertificationCommitActivity from its launching intent. inject
 * looks up serializationService, casts the target, and reads the serializable extra keyed
 * "userInfo" into userInfo, which is null when that extra is absent.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.UserInfo;

import router.RouteNavigator;

public class CertificationCommitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    CertificationCommitActivity substitute = (CertificationCommitActivity)target;
    substitute.userInfo = (UserInfo) substitute.getIntent().getSerializableExtra("userInfo");
  }
}
