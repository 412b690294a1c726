/*
 * Copies the launching intent's serializable "orgInfo" extra into the target activity's orgInfo
 * field. The target is cast to OrgUploadSealActivity, so it must be that activity. If the extra is
 * absent, getSerializableExtra returns null and the field is left null.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class OrgUploadSealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    OrgUploadSealActivity substitute = (OrgUploadSealActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
