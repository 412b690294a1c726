/*
 * Shows a guide screen for someone applying to become a group manager (fromType 1) or the main
 * manager (any other fromType). It fills the screen with the current manager contacts taken from
 * the routed OrgInfoBean. initView picks the texts and the phone numbers for each mode and stores
 * the number that the secondary button dials. The primary button either dials the org manager
 * directly or hands the OrgInfoBean to OrgApplyGuidePresenter, which checks the apply status and
 * moves on. orgInfo is read without null checks in initView and the click handlers, so the screen
 * needs the "orgInfo" extra.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.bank.binding.ApplyManagerGuideBinding;
import app.contract.ApplyStatusDetailView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.luck.picture.lib.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.mvp.model.OrgApplyReviewModel;
import com.calreren.ztb.org.mvp.presenter.OrgApplyGuidePresenter;

/**
 * 管理员指引
 */
@Route(path = "/org/OrgApplyManagerGuideActivity")
public class OrgApplyManagerGuideActivity extends ZTBBaseLoadingPageActivity<OrgApplyGuidePresenter> implements ApplyStatusDetailView {
    private ApplyManagerGuideBinding binding;

    /**
     * Filled in initView: the group manager's phone in mode 1, otherwise the main manager's phone.
     * onCopyPhoneClick dials it.
     */
    private String contactPhone;
    /**
     * Filled from the "orgInfo" extra. It supplies every name and phone number shown.
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * Selects the mode. 1 means applying for group manager. Any other value, including the default
     * 0, means applying for main manager.
     */
    @Autowired
    int fromType;

    @Override
    protected String getPageTitle() {
        if (fromType == 1) {
            return "申请管理员";
        }
        return "申请主管理员";
    }

    @Override
    protected View getContentView() {
        binding = ApplyManagerGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyGuidePresenter(new OrgApplyReviewModel(), this);
    }

    @Override
    public void initListener() {
        binding.submit1.setOnClickListener(this::onCopyPhoneClick);
        // Debounced so that repeated taps cannot start several status requests while one is
        // loading.
        ClickUtils.applySingleDebouncing(new View[]{binding.submit}, this::onPrimaryButtonClick);
    }

    private void onCopyPhoneClick(View ignore) {
        PhoneUtils.dial(contactPhone);
    }

    /**
     * In mode 1 the button reads "立即联系" and only dials the org manager. In every other mode it
     * shows loading and lets the presenter route based on the org's apply status.
     */
    private void onPrimaryButtonClick(View ignore) {
        if (fromType == 1) {
            PhoneUtils.dial(orgInfo.getOrgManagerPhone());
        } else {
            showLoading();
            mPresenter.navigateByApplyStatus(orgInfo);
        }
    }

    @Override
    public void showApplyStatusDetail(ApplyStatusBean apply) {

    }

    @Override
    public void initView() {
        showContentPage();

        // Mode 1 shows two contact blocks, the group manager and the main manager. The else branch
        // fills only the first block, with the main manager.
        if (fromType == 1) {
            binding.groupTips.setVisibility(View.VISIBLE);
            contactPhone = orgInfo.getGroupManagerPhone();

            binding.tips.setText("申请成为管理组管理员后，您将拥有以下授权：");
            binding.explain.setText("1. 管理员可对管理组内成员进行管理（包括加入、踢出)；\n2. 管理员可代表企业使用企业电子印章；\n3. 管理员可代表企业购买、续期及使用企业数字证书；\n4. 管理员可对管理组内成员进行授权管理，包括签章/撤章、加密/解密、签名等授权。");

            binding.title1.setText("管理员转让");
            binding.subtitle1.setText("自行联系管理员通过「企业-企业成员-选择成员-转让身份」，转让立即生效。");
            binding.managerName1.setText("管  理  员：" + orgInfo.getGroupManagerName());

            binding.title2.setText("主管理员设置");
            binding.subtitle2.setText("管理员离职无法联系？ 自行联系企业主管理员通过「企业-企业成员-选择管理组成员-设置身份」，设置立即生效。");
            binding.managerName2.setText("主管理员：" + orgInfo.getOrgManagerName());
            SpanUtils.with(binding.managerPhone1)
                    .append("联系方式：")
                    .append(contactPhone)
                    .create();
            // A transparent highlight color keeps a tap on the span text from flashing a
            // background.
            binding.managerPhone1.setHighlightColor(ContextCompat.getColor(mContext, R.color.ps_color_transparent));
            SpanUtils.with(binding.managerPhone2)
                    .append("联系方式：")
                    .append(orgInfo.getOrgManagerPhone())
                    .create();
            binding.managerPhone2.setHighlightColor(ContextCompat.getColor(mContext, R.color.ps_color_transparent));
            binding.managerName2.setVisibility(View.VISIBLE);
            binding.managerPhone2.setVisibility(View.VISIBLE);
            binding.submit.setText("立即联系");
        } else {
            // In main-manager mode, submit1 and the first contact line both use the main manager's
            // phone.
            contactPhone = orgInfo.getOrgManagerPhone();

            binding.title1.setText("主管理员转让");
            binding.explain.setText("1. 主管理员拥有本企业在APP内账号的最高管理权限；\n2. 主管理员可代表企业创建、保管及使用企业电子印章；\n3. 主管理员可代表企业购买、续期、更新及使用企业数字证书；\n4. 主管理员需及时在APP内进行企业信息更新、成员维护及管理组维护；\n5. 主管理员授权后可创建、保管及使用法定代表人电子签章。");
            binding.managerName1.setText("主管理员：" + orgInfo.getOrgManagerName());
            SpanUtils.with(binding.managerPhone1)
                    .append("联系方式：")
                    .append(orgInfo.getOrgManagerPhone())
                    .create();
            binding.managerPhone1.setHighlightColor(ContextCompat.getColor(mContext, R.color.ps_color_transparent));
            binding.subtitle1.setText("自行联系主管理员通过「企业-企业成员-选择成员-转让身份」，转让立即生效。");
        }
    }
}
