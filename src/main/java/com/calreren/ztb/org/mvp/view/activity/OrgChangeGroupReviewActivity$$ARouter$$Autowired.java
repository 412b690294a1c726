/*
 * Copies the "orgInfo" intent extra into OrgChangeGroupReviewActivity.orgInfo when inject runs on
 * that activity. The cast to the activity throws a ClassCastException for any other target, and a
 * missing extra leaves orgInfo null.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgChangeGroupReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgChangeGroupReviewActivity substitute = (OrgChangeGroupReviewActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
