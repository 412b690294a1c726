/*
 * Copies the Serializable extra stored under "orgInfo" in the launching Intent into
 * ApplyLegalSealActivity.orgInfo as an OrgInfoBean, so it must run before the activity reads that
 * field.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class ApplyLegalSealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    ApplyLegalSealActivity substitute = (ApplyLegalSealActivity)target;
    // If the Intent carries no such extra, getSerializableExtra returns null and orgInfo stays
    // null.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo") ;
  }
}
