/*
 * Copies the starting intent's extras into the orgInfo, orgId and scan fields of the
 * OrgEIdInfoActivity passed to inject.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calreren.ztb.common.bean.OrgEIdBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgEIdInfoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrgEIdInfoActivity substitute = (OrgEIdInfoActivity)target;
        // getSerializableExtra gives null when orgInfo is absent, so the field is overwritten with
        // null. orgId and scan below keep their current value as the fallback instead.
        substitute.orgInfo = (OrgEIdBean.OrgInfo)substitute.getIntent().getSerializableExtra("orgInfo");
        substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
        substitute.scan = substitute.getIntent().getBooleanExtra("scan", substitute.scan);
    }
}
