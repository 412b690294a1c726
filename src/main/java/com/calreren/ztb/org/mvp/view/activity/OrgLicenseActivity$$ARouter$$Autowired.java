/*
 * Fills the annotated fields of an OrgLicenseActivity from its launching Intent: the serializable
 * "orgInfo" extra, the "url" string into imageUrl, and the "canEdit" boolean. imageUrl and canEdit
 * keep their current values when their extras are absent.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgLicenseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgLicenseActivity substitute = (OrgLicenseActivity)target;
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    // getExtras() returns null when the Intent carries no extras at all, so this check keeps
    // imageUrl unchanged instead of calling getString on null.
    substitute.imageUrl = substitute.getIntent().getExtras() == null ? substitute.imageUrl : substitute.getIntent().getExtras().getString("url", substitute.imageUrl);
    substitute.canEdit = substitute.getIntent().getBooleanExtra("canEdit", substitute.canEdit);
  }
}
