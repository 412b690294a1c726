/*
 * Copies two Intent extras into a CertManagerActivity when inject is called with one. "orgInfo" is
 * read as a serializable extra and cast to OrgInfoBean, and "fromType" is read as an int that
 * keeps the field's current value when the extra is absent.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class CertManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    CertManagerActivity substitute = (CertManagerActivity)target;
    substitute.orgInfo = (com.calreren.ztb.common.contract.OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
