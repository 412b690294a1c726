/*
 * Fills PayPlatformSelectActivity's @Autowired fields from the Intent that launched it. orgId
 * comes from the "orgId" string extra and keeps its current value when there are no extras or the
 * key is missing. selectedPlatform is cast from the serializable "platform" extra and is null when
 * that extra is absent.
 */
package com.calreren.ztb.platform.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.PlatformInfoBean;

import router.RouteNavigator;

public class PayPlatformSelectActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
        PayPlatformSelectActivity substitute = (PayPlatformSelectActivity)target;
        substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
        substitute.selectedPlatform = (PlatformInfoBean) substitute.getIntent().getSerializableExtra("platform");
    }
}
