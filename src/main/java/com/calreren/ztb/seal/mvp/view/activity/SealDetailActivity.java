/*
 * Shows the details of a single seal. initData asks the presenter to load the seal named by the
 * injected sealId. The presenter receives this activity as its view, and showSealDetail copies
 * each field of the result into its text view. The view and listener setup steps are left empty.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.seal.bean.SealDetailBean;
import com.calreren.ztb.seal.mvp.model.SealDetailModel;
import com.calreren.ztb.seal.mvp.presenter.SealDetailPresenter;

import contract.SealDetailView;

import seal.binding.DetailBinding;

@Route(path = "/seal/SealDetailActivity")
public class SealDetailActivity extends ZTBBaseLoadingPageActivity<SealDetailPresenter> implements SealDetailView {
    @Autowired
    String sealId;

    DetailBinding binding;

    @Override
    protected String getPageTitle() {
        return "印章信息";
    }

    @Override
    protected View getContentView() {
        binding = DetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new SealDetailPresenter(new SealDetailModel(), this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The only load this page issues; the presenter delivers the result through
        // showSealDetail.
        mPresenter.loadSealDetail(sealId);
    }

    @Override
    public void showSealDetail(SealDetailBean sealDetailBean) {
        // Each getter's value goes straight to its matching text view, with no formatting or
        // fallback for missing values.
        binding.nameText.setText(sealDetailBean.getSealName());
        binding.typeText.setText(sealDetailBean.getSealTypeDesc());
        binding.versionText.setText(sealDetailBean.getSealVersion());
        binding.makerText.setText(sealDetailBean.getCreateUser());
        binding.timeText.setText(sealDetailBean.getCreateTime());
        binding.duringText.setText(sealDetailBean.getEffectiveDuring());
        binding.fileTypeText.setText(sealDetailBean.getImageType());
        binding.sizeText.setText(sealDetailBean.getImageSize());
        binding.certOwnerText.setText(sealDetailBean.getCertOwner());
        binding.certSnText.setText(sealDetailBean.getCertSn());
    }
}
