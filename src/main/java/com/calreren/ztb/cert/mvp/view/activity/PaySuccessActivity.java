/*
 * Confirmation page shown after a payment. The payment info block becomes visible only when isFree
 * is false. The continue button posts a refresh EventMessage over EventBus, opens the certificate
 * list for orgInfo when isFromFast is set, and then closes the page.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;

import databinding.PaySuccessBinding;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

import commonview.AboutUsView;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * <p>支付成功</p>
 */
@Route(path = "/cert/PaySuccessActivity")
public class PaySuccessActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {
    private PaySuccessBinding binding;
    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    boolean isFromFast;
    @Autowired
    boolean isFree;

    @Override
    protected View getContentView() {
        binding = PaySuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "支付成功";
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initListener() {
        binding.btnContinue.setOnClickListener(this::onContinueClick);
    }

    @Override
    public void initView() {
        showContentPage();
        // Only the non-free case changes visibility; otherwise the layout's own visibility for
        // payInfoView stays as it is.
        if (!isFree) {
            binding.payInfoView.setVisibility(View.VISIBLE);
        }
    }

    private void onContinueClick(View view) {
        // The refresh event is posted before any navigation, so subscribers receive it whether or
        // not the list is opened.
        EventBus.getDefault().post(new EventMessage("refresh", null));
        if (isFromFast) {
            // fromType is 0 when the organisation id equals "-1" and 1 otherwise; orgInfo must be
            // non-null on this path because getOrgId is called on it.
            ARouter.getInstance().build("/cert/CertListActivity").withSerializable("orgInfo", orgInfo).withInt("fromType", !"-1".equals(orgInfo.getOrgId()) ? 1 : 0).navigation();
        }
        finish();
    }
}
