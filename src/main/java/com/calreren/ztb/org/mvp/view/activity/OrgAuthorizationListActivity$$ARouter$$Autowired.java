/*
 * Copies the "orgInfo" and "platform" serializable extras of the launching Intent into
 * OrgAuthorizationListActivity's fields, casting each to its bean type. A missing extra leaves its
 * field null, and the activity later reads orgInfo without a null check.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;

public class OrgAuthorizationListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object object) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgAuthorizationListActivity substitute = (OrgAuthorizationListActivity)object;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.platform = (PlatformInfoBean) substitute.getIntent().getSerializableExtra("platform");
  }
}
