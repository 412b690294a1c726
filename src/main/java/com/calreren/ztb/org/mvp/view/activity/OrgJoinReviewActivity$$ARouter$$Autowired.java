package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import r0.a_2;

/**
 * Fills orgInfo from the "orgInfo" extra. A missing extra leaves it null.
 */
public class OrgJoinReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.c().g(SerializationService.class);
    OrgJoinReviewActivity substitute = (OrgJoinReviewActivity)target;
    // Throws ClassCastException if the extra is not an OrgInfoBean.
    substitute.orgInfo = (com.calreren.ztb.common.contract.OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
