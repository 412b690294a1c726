/*
 * Injects OrgRegisterLegalVerifyFaceActivity's orgInfo from the launching intent's "orgInfo"
 * serializable extra. A missing extra leaves orgInfo null, and that screen's initView and
 * startFaceVerify both dereference it.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgRegisterLegalVerifyFaceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgRegisterLegalVerifyFaceActivity substitute = (OrgRegisterLegalVerifyFaceActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
