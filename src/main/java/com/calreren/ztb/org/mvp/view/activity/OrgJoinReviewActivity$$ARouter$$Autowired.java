/*
 * Copies the launch intent's "orgInfo" extra into OrgJoinReviewActivity's orgInfo field. ARouter's
 * injector calls it so the field holds the value before the page asks for the join state.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgJoinReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgJoinReviewActivity substitute = (OrgJoinReviewActivity)target;
    // A missing extra leaves orgInfo null, and the page's presenter calls read its org id.
    substitute.orgInfo = (com.calreren.ztb.common.contract.OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
