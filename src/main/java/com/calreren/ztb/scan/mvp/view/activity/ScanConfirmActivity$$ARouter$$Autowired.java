/*
 * Copies two serializable Intent extras into ScanConfirmActivity's autowired fields when ARouter
 * injects the page. The identity bean is read from the key "identity", not from its field name. A
 * missing extra leaves its field null, and an extra of another type fails the cast.
 */
package com.calreren.ztb.scan.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.scan.bean.QrCodeActionBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class ScanConfirmActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ScanConfirmActivity substitute = (ScanConfirmActivity) target;
        substitute.qrCodeInfo = (QrCodeActionBean) substitute.getIntent().getSerializableExtra("qrCodeInfo");
        substitute.identityInfo = (ScanIdentityListBean) substitute.getIntent().getSerializableExtra("identity");
    }
}
