/*
 * Copies the launching Intent's extras into OrgGetBackReviewActivity's orgId, groupId,
 * isDualIdentify and fromType fields when inject runs.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrgGetBackReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgGetBackReviewActivity substitute = (OrgGetBackReviewActivity)target;
    // A field is overwritten only when extras exist and hold its key; otherwise the value already
    // in the activity is kept.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    // groupId comes from the key "group", the same key OrgGetBackReviewActivity uses when it
    // reopens OrgGetBackActivity.
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("group", substitute.groupId);
    substitute.isDualIdentify = substitute.getIntent().getExtras() == null ? substitute.isDualIdentify : substitute.getIntent().getExtras().getString("isDualIdentify", substitute.isDualIdentify);
    substitute.fromType = substitute.getIntent().getExtras() == null ? substitute.fromType : substitute.getIntent().getExtras().getString("fromType", substitute.fromType);
  }
}
