/*
 * Acts as ARouter's ISyringe for OrgRegisterTypeSelectActivity, copying the orgId intent extra
 * into its orgId field. If the intent has no extras or lacks that key, the field keeps the value
 * it already had.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgRegisterTypeSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgRegisterTypeSelectActivity substitute = (OrgRegisterTypeSelectActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
