/*
 * Fills ScanOperationFragment's isOrg and orgInfo from its arguments bundle. isOrg keeps its
 * current value when the key is absent. getArguments is dereferenced without a check, so the
 * fragment must be created with arguments.
 */
package com.calreren.ztb.scan.mvp.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.OrgInfoBean;

import router.RouteNavigator;

public class ScanOperationFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    ScanOperationFragment substitute = (ScanOperationFragment)target;
    substitute.isOrg = substitute.getArguments().getBoolean("isOrg", substitute.isOrg);
    substitute.orgInfo = (OrgInfoBean) substitute.getArguments().getSerializable("orgInfo");
  }
}
