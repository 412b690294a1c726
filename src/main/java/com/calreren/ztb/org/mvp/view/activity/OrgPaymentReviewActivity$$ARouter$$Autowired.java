/*
 * Copies the orgInfo and fromType route arguments into OrgPaymentReviewActivity when inject is
 * called with that activity. orgInfo is read as a Serializable extra under "orgInfo". fromType is
 * read as an int extra under "fromType".
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class OrgPaymentReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    OrgPaymentReviewActivity substitute = (OrgPaymentReviewActivity)target;
    // Unlike fromType, this has no fallback, so a missing "orgInfo" extra sets the field to null.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    // The field's current value serves as the default, so fromType stays unchanged when the extra
    // is absent.
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
  }
}
