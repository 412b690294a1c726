/*
 * Copies the extras of the intent that opened OrgUpdateAuthReviewActivity into its orgInfo and
 * fromType fields when ARouter calls this ISyringe's inject.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class OrgUpdateAuthReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    OrgUpdateAuthReviewActivity substitute = (OrgUpdateAuthReviewActivity)target;
    // orgInfo is read as a Serializable under the key "orgInfo" and is null when the intent lacks
    // that extra.
    substitute.orgInfo = (OrgInfoBean) substitute.getIntent().getSerializableExtra("orgInfo");
    // With no extras bundle or no "fromType" key, the field keeps the value it already held.
    substitute.fromType = substitute.getIntent().getExtras() == null ? substitute.fromType : substitute.getIntent().getExtras().getString("fromType", substitute.fromType);
  }
}
