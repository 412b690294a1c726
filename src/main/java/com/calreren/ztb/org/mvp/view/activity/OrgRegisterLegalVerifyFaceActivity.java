/*
 * Asks the company's legal representative to pass a face check. initView names the representative
 * from the injected orgInfo, and the debounced Next button triggers a camera permission request.
 * Only a grant leads to startFaceVerify, which shows loading and passes ZIMFacade meta info with
 * orgInfo's id to the presenter. A denial shows the app's permission tip instead.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.Manifest;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import app.util.PermissionRequester;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.face.api.ZIMFacade;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.mvp.model.OrgRegisterLegalVerifyFaceModel;
import com.calreren.ztb.org.mvp.presenter.OrgRegisterLegalVerifyFacePresenter;

import app.bank.binding.RegisterLegalVerifyFaceBinding;

import app.contract.OrgEIdEmptyView;

@Route(path = "/org/OrgRegisterLegalVerifyFaceActivity")
public class OrgRegisterLegalVerifyFaceActivity extends ZTBBaseLoadingPageActivity<OrgRegisterLegalVerifyFacePresenter> implements OrgEIdEmptyView {

    /**
     * Package-private rather than private so the injector class in this package can assign it
     * directly.
     */
    @Autowired
    OrgInfoBean orgInfo;

    RegisterLegalVerifyFaceBinding binding;

    private void onVerifyClick(View v) {
        checkCameraPermission();
    }

    private void startFaceVerify() {
        showLoading();
        String metaInfo = ZIMFacade.getMetaInfos(mContext);
        mPresenter.startFaceVerify(null, null, metaInfo, "03", orgInfo.getOrgId());
    }

    @Override
    protected View getContentView() {
        binding = RegisterLegalVerifyFaceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "企业法人扫脸认证";
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterLegalVerifyFacePresenter(new OrgRegisterLegalVerifyFaceModel(), this);
    }

    @Override
    public void initListener() {
        // Debouncing drops repeat taps, so one tap starts a single permission request and
        // verification.
        ClickUtils.applySingleDebouncing(binding.tvNext, this::onVerifyClick);
    }

    @Override
    public void initView() {
        // Shown at once, since the page needs no loaded data beyond orgInfo.
        showContentPage();
        // setForegroundColor styles only the latest append, so just the representative's name is
        // blue.
        SpanUtils.with(binding.tvTips).append("请企业法定代表人")
                .append(orgInfo.getLegalRealName())
                .setForegroundColor(ContextCompat.getColor(this, R.color.blue_common))
                .append("本人完成实名认证").create();
    }

    private void checkCameraPermission() {
        PermissionRequester.request(Manifest.permission.CAMERA, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                startFaceVerify();
            }

            @Override
            public void onDenied() {
                AppUtils.showPermissionTip(mContext, Manifest.permission.CAMERA);
            }
        });
    }
}
