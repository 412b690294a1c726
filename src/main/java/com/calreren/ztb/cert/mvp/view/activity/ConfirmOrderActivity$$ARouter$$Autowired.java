/*
 * Populates the order screen's injected fields from its launch intent. The four beans are cast
 * from serializable extras: orgInfo, pricePackage and certCa use their own names as keys, while
 * platformInfo is read from the "platform" key. isFromFast keeps its current value when that extra
 * is absent.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.cert.bean.CertCaBean;
import com.calreren.ztb.cert.bean.PriceListBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    // Each cast yields null when its extra is missing.
    substitute.orgInfo = (OrgInfoBean)substitute.getIntent().getSerializableExtra("orgInfo");
    substitute.platformInfo = (PlatformInfoBean)substitute.getIntent().getSerializableExtra("platform");
    substitute.pricePackage = (PriceListBean)substitute.getIntent().getSerializableExtra("pricePackage");
    substitute.certCa = (CertCaBean)substitute.getIntent().getSerializableExtra("certCa");
        substitute.isFromFast = substitute.getIntent().getBooleanExtra("isFromFast", substitute.isFromFast);
  }
}
