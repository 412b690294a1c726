/*
 * Reads the "orgId", "group" and "isAllowJoin" intent extras into the matching
 * OrgSelectGroupActivity fields. Each field keeps its current value when the intent has no extras
 * bundle or lacks that key.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgSelectGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgSelectGroupActivity substitute = (OrgSelectGroupActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.group = substitute.getIntent().getExtras() == null ? substitute.group : substitute.getIntent().getExtras().getString("group", substitute.group);
    // isAllowJoin is read as a string extra, so a value put into the intent as another type is not
    // picked up here.
    substitute.isAllowJoin = substitute.getIntent().getExtras() == null ? substitute.isAllowJoin : substitute.getIntent().getExtras().getString("isAllowJoin", substitute.isAllowJoin);
  }
}
