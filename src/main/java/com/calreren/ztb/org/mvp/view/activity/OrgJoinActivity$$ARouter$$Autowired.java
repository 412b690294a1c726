/*
 * Copies the launch intent's "orgInfo" and "group" extras into the matching fields of an
 * OrgJoinActivity. ARouter's injector calls it so the activity's @Autowired fields hold their
 * values once it starts.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgJoinActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgJoinActivity substitute = (OrgJoinActivity)target;
    // An absent extra leaves the field null. OrgJoinActivity reads a null group as create-group
    // mode.
    substitute.orgInfo = (com.calreren.ztb.common.contract.OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.group = (com.calreren.ztb.org.bean.OrgGroupOrBankBean) substitute.getIntent().getSerializableExtra("group");
  }
}
