/*
 * Shows the app version and three rows that each open a fixed web page in the shared web-view
 * screen. The version label is built once in initData from the package's version name and code,
 * and the rows are wired in initListener to onClick. onClick picks the page by view id.
 * getContentView inflates the binding that the later init methods read.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;
import com.calreren.ztb.user.R;

import commonview.AboutUsView;
import router.RouteNavigator;
import app.util.AppUtils;
import user.binding.AboutUsBinding;

/**
 * @describe :
 * 关于我们
 */

@Route(path = "/my/AboutUsActivity")
public class AboutUsActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {

    private AboutUsBinding binding;

    @Override
    protected View getContentView() {
        // The binding is kept in a field because initData and initListener reach every view
        // through it, so this inflation must happen before either of them runs.
        binding = AboutUsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "关于我们";
    }

    @Override
    public void initContract() {
        // The presenter is created here, but nothing in this class calls it.
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {
        // For version name 2.3.1 and version code 231 the label reads "V2.3.1（231）", using a
        // full-width bracket pair.
        binding.tvVersion.setText("V" + AppUtils.getVersionName(BaseApplication.getContext()) + "（"
                + AppUtils.getVersionCode(BaseApplication.getContext()) + "）");
    }

    @Override
    public void initListener() {
        // The activity itself is the click listener, so all three rows end up in onClick, which
        // tells them apart by id.
        binding.rlAgreement.setOnClickListener(this);
        binding.rlPolicy.setOnClickListener(this);
        binding.rlThird.setOnClickListener(this);
    }

    @Override
    public void initView() {
        showContentPage();
    }

    @Override
    public void onClick(View v) {
        // The base class handling runs first, then the row-specific navigation.
        super.onClick(v);
        if(v.getId() == R.id.rlAgreement){
            // Each branch builds the same route with "url" and "title" extras; only the page
            // address and the title string resource differ between the three rows.
            RouteNavigator.getInstance().build("/public/PublicWebViewActivity")
                    .withString("url", "https://resource.portal.example/ztb/static/announcement/user-agreement.html")
                    .withString("title", getString(com.calreren.ztb.common.R.string.user_agreement)).navigation();
        }else if(v.getId() == R.id.rlPolicy){
            RouteNavigator.getInstance().build("/public/PublicWebViewActivity")
                    .withString("url", "https://resource.portal.example/ztb/static/announcement/privacy-policy.html")
                    .withString("title", getString(com.calreren.ztb.common.R.string.privacy_policy)).navigation();
        }else if(v.getId() == R.id.rlThird){
            RouteNavigator.getInstance().build("/public/PublicWebViewActivity")
                    .withString("url", "https://resource.portal.example/ztb/static/announcement/sdkPermissionDesc.html")
                    .withString("title", getString(R.string.user_third_party_des)).navigation();
        }
    }
}
