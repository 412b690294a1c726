/*
 * Copies the "orgInfo" serializable extra into OrgChangeGroupActivity.orgInfo, cast to
 * OrgInfoBean. The field is null when the extra is missing, which later handlers do not check.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.contract.OrgInfoBean;

public class OrgChangeGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object object) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgChangeGroupActivity substitute = (OrgChangeGroupActivity)object;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
