/*
 * Fills the inviteInfo field of an OrgReceiveInviteActivity with the "inviteInfo" serializable
 * extra of its launching intent when ARouter injects the target. inviteInfo is set only here and
 * stays null if the extra is missing, which makes the activity load the invitation itself.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgReceiveInviteInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgReceiveInviteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgReceiveInviteActivity substitute = (OrgReceiveInviteActivity)target;
    substitute.inviteInfo = (OrgReceiveInviteInfoBean)substitute.getIntent().getSerializableExtra("inviteInfo");
  }
}
