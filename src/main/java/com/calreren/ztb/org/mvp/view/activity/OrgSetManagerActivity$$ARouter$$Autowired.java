/*
 * Fills an OrgSetManagerActivity's autowired fields from the extras of the intent that started it,
 * once inject is handed that activity. The int extras fromType and isTransform fall back to the
 * fields' current values when absent, while orgInfo and orgUserInfo become null when their extras
 * are missing.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.bean.OrgMemberInfoBean;

import router.RouteNavigator;

public class OrgSetManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type.
    OrgSetManagerActivity substitute = (OrgSetManagerActivity)target;
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    substitute.isTransform = substitute.getIntent().getIntExtra("isTransform", substitute.isTransform);
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.orgUserInfo = (OrgMemberInfoBean) substitute.getIntent().getSerializableExtra("orgUserInfo");
  }
}
