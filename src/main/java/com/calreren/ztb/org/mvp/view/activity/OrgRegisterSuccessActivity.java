/*
 * Final page of organisation registration. initData asks OrgRegisterSuccessPresenter for the org
 * info of the injected orgId, and showOrgInfo stores the result and only then reveals the content.
 * The certificate and seal buttons forward that stored OrgInfoBean to their list routes. The help
 * button opens the hot-problem route, and the finish button closes earlier steps of the flow
 * together with this page.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.mvp.model.OrgRegisterSuccessModel;
import com.calreren.ztb.org.mvp.presenter.OrgRegisterSuccessPresenter;

import app.bank.binding.RegisterSuccessBinding;

import app.contract.OrgInfoView;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/org/OrgRegisterSuccessActivity")
public class OrgRegisterSuccessActivity extends ZTBBaseLoadingPageActivity<OrgRegisterSuccessPresenter> implements OrgInfoView {
    private RegisterSuccessBinding binding;
    /**
     * This is null until showOrgInfo runs; the certificate and seal handlers send whatever it
     * holds at tap time.
     */
    private OrgInfoBean orgInfo;

    @Autowired
    String orgId;

    @Override
    protected String getPageTitle() {
        return "注册成功";
    }

    @Override
    protected View getContentView() {
        binding = RegisterSuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The content page stays hidden here; showOrgInfo reveals it once the data arrives.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mPresenter.loadSuccessOrgInfo(orgId);
    }

    @Override
    public void initListener() {
        binding.certManager.setOnClickListener(this::openCertList);
        binding.sealManager.setOnClickListener(this::openSealList);
        binding.helpCentre.setOnClickListener(OrgRegisterSuccessActivity::openHotProblem);
        binding.finish.setOnClickListener(this::finishRegisterFlow);
    }

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterSuccessPresenter(new OrgRegisterSuccessModel(), this);
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfo) {
        this.orgInfo = orgInfo;
        showContentPage();
    }

    private void openCertList(View view) {
        // Sends the loaded org and fromType 1 to the certificate list route; the seal handler
        // below sends the same pair.
        ARouter.getInstance().build("/cert/CertListActivity")
                .withSerializable("orgInfo", orgInfo)
                .withInt("fromType", 1)
                .navigation();
    }

    private void openSealList(View view) {
        ARouter.getInstance().build("/seal/OrgSealListActivity")
                .withInt("fromType", 1)
                .withSerializable("orgInfo", orgInfo)
                .navigation();
    }

    private static void openHotProblem(View view) {
        ARouter.getInstance().build("/my/HotProblemActivity")
                .withInt("fromType", 2)
                .navigation();
    }

    /**
     * ActivityUtils.finishActivity closes any open instance of each earlier step, so back
     * navigation after registration does not land on the guide or eID notice screens.
     */
    private void finishRegisterFlow(View view) {
        ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
        ActivityUtils.finishActivity(OrgEIdRegisterNoticeActivity.class);
        finish();
    }
}
