/*
 * Runs when ARouter injects OrgScanSealActivity: it takes the launching Intent's serializable
 * "orgInfo" extra and assigns it, cast to OrgInfoBean, to the activity's orgInfo field.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.contract.OrgInfoBean;

public class OrgScanSealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgScanSealActivity substitute = (OrgScanSealActivity)target;
    // A missing extra leaves orgInfo null.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
