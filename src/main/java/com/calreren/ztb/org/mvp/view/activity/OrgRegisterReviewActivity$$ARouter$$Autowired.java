/*
 * Acts as ARouter's ISyringe for OrgRegisterReviewActivity, copying the orgId, orgType and
 * fromType intent extras into the matching fields. Each field keeps its current value when its
 * extra is absent.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgRegisterReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgRegisterReviewActivity substitute = (OrgRegisterReviewActivity)target;
    // When the intent has no extras bundle, the string fields are left as they are instead of
    // being read from a null bundle.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgType = substitute.getIntent().getExtras() == null ? substitute.orgType : substitute.getIntent().getExtras().getString("orgType", substitute.orgType);
    // getIntExtra already falls back to the given default when the key is missing, so this line
    // needs no null check on the extras.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
