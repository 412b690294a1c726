/*
 * Copies the orgId route argument into OrgInviteContactsActivity when inject is called with that
 * activity. The value is read as a String extra under key "orgId". If the intent has no extras or
 * lacks the key, the field keeps its current value.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class OrgInviteContactsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    OrgInviteContactsActivity substitute = (OrgInviteContactsActivity)target;
    // Using the current field as the default means a missing extra leaves orgId unchanged instead
    // of setting it to null.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId",  substitute.orgId);
  }
}
