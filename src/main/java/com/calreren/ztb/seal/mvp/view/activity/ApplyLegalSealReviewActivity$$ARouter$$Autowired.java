/*
 * Copies the Serializable "orgInfo" extra from the launching Intent into
 * ApplyLegalSealReviewActivity.orgInfo as an OrgInfoBean, before the activity's refreshData reads
 * the organization id from it.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class ApplyLegalSealReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    ApplyLegalSealReviewActivity substitute = (ApplyLegalSealReviewActivity)target;
    // A missing extra leaves orgInfo null, so the later orgInfo.getOrgId call would throw.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo") ;
  }
}
