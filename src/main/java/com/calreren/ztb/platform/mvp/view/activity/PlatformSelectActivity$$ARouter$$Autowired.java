/*
 * Sets PlatformSelectActivity.selectedPlatform from the launching Intent's serializable "platform"
 * extra, leaving it null when the extra is missing.
 */
package com.calreren.ztb.platform.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.contract.PlatformInfoBean;

import router.RouteNavigator;

public class PlatformSelectActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
        PlatformSelectActivity substitute = (PlatformSelectActivity)target;
        substitute.selectedPlatform = (PlatformInfoBean) substitute.getIntent().getSerializableExtra("platform");
    }
}
