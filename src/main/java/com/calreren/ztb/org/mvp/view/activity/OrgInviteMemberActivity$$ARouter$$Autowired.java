/*
 * Sets OrgInviteMemberActivity's orgInfo from the Serializable extra "orgInfo" when inject runs.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.contract.OrgInfoBean;

public class OrgInviteMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgInviteMemberActivity substitute = (OrgInviteMemberActivity)target;
    // Unlike the string fields in the other injectors, this overwrites orgInfo unconditionally,
    // leaving it null when the extra is absent.
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
