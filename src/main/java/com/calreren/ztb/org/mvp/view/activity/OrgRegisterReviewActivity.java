/*
 * Base page for showing an organisation's registration review; each subclass decides what
 * onRefresh does. refreshData asks OrgRegisterReviewPresenter for the review of the injected
 * orgId. The presenter answers through showRegisterReview, which stores the bean and reveals the
 * content. showProgress instead sends the user to the registration form and closes this page.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.calreren.ztb.org.bean.OrgRegisterReviewBean;
import com.calreren.ztb.org.mvp.model.OrgRegisterReviewModel;
import com.calreren.ztb.org.mvp.presenter.OrgRegisterReviewPresenter;

import app.bank.binding.RegisterReviewBinding;

import app.contract.OrgRegisterReviewView;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/org/OrgRegisterReviewActivity")
public abstract class OrgRegisterReviewActivity extends ZTBBaseReviewActivity<OrgRegisterReviewPresenter> implements OrgRegisterReviewView {

    RegisterReviewBinding binding;
    OrgRegisterReviewBean reviewBean;

    @Autowired
    String orgId;

    @Autowired
    String orgType;

    @Autowired
    int fromType;

    /**
     * When a refresh path sets this, the next showRegisterReview reports success once; while it is
     * false, loads stay silent.
     */
    boolean refreshing = false;

    @Override
    protected View getContentView() {
        binding = RegisterReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        binding.mainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

    }

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterReviewPresenter(new OrgRegisterReviewModel(), this);
    }

    @Override
    public void showRegisterReview(OrgRegisterReviewBean orgRegisterStatusBean) {
        showContentPage();
        this.reviewBean = orgRegisterStatusBean;
        // Clearing the flag here means a later load without a new refresh shows no message.
        if (refreshing) {
            showMessage("刷新成功");
            refreshing = false;
        }
    }

    @Override
    protected void refreshData() {
        mPresenter.loadReviewDetail(orgId);
    }

    protected abstract void onRefresh();

    /**
     * In this page the progress callback leaves for the registration form and finishes the
     * activity, so back does not return here.
     */
    @Override
    public void showProgress() {
        ARouter.getInstance().build("/org/OrgRegisterActivity").navigation();
        finish();
    }
}
