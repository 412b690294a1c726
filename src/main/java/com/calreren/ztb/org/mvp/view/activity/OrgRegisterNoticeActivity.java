/*
 * Shows a fixed notice page about the organisation registration process and routes onward from it.
 * One tap target opens the public web view route with a guide title and page address, and the
 * other opens the registration form route. There is nothing to load, so initView reveals the
 * content at once. The CommonPresenter built in initContract is not called from this class.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;

import app.bank.binding.RegisterNoticeBinding;

import commonview.AboutUsView;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/org/OrgRegisterNoticeActivity")
public class OrgRegisterNoticeActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {
    private RegisterNoticeBinding binding;

    @Override
    protected String getPageTitle() {
        return "企业注册流程";
    }

    @Override
    protected View getContentView() {
        binding = RegisterNoticeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Nothing is fetched for this page, so the loading state is dropped as soon as the view is
        // ready.
        showContentPage();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both handlers can be static because they only build ARouter navigations and read no
        // activity state.
        binding.tvCheck.setOnClickListener(OrgRegisterNoticeActivity::openPaymentGuide);
        binding.tvRegister.setOnClickListener(OrgRegisterNoticeActivity::openRegister);
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    /**
     * The page title and address go as the title and url string extras on the public web view
     * route.
     */
    private static void openPaymentGuide(View view) {
        ARouter.getInstance().build("/public/PublicWebViewActivity")
                .withString("title", "企业对公账户认证指引")
                .withString("url", "https://resource.company.example/ztb/static/announcement/enterprise-payment-process/enterprise-payment-process.html")
                .navigation();
    }

    private static void openRegister(View view) {
        ARouter.getInstance().build("/org/OrgRegisterActivity").navigation();
    }
}
