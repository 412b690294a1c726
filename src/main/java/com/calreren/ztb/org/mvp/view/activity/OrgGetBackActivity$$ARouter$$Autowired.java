/*
 * Copies the launching Intent's extras into OrgGetBackActivity's orgId, groupId and fromType
 * fields when inject is called with that activity.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrgGetBackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgGetBackActivity substitute = (OrgGetBackActivity)target;
    // Each field keeps its current value when the Intent has no extras or lacks the key. groupId
    // is read from the key "group", not "groupId".
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("group", substitute.groupId);
    substitute.fromType = substitute.getIntent().getExtras() == null ? substitute.fromType : substitute.getIntent().getExtras().getString("fromType", substitute.fromType);
  }
}
