/*
 * Injects the routed extras into OrgTransferManagerActivity: inject casts the target and copies
 * the serializable "orgInfo" intent extra into its orgInfo field, which is null when the extra is
 * absent.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgTransferManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgTransferManagerActivity substitute = (OrgTransferManagerActivity)target;
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
  }
}
