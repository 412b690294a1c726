/*
 * Hosts the organization list as a fragment obtained by ARouter path. initView builds that
 * fragment with the injected fromMessage flag and showTitle false, then adds it to fl_container.
 * The contract, data and listener hooks are empty, so all list behavior lives in the fragment.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;

import app.dialog.binding.ActivityOrgListBinding;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 企业列表页面
 */
@Route(path = "/org/OrgListActivity")
public class OrgListActivity extends ZTBBaseLoadingPageActivity {

    @Autowired
    boolean fromMessage;

    ActivityOrgListBinding binding;

    @Override
    protected View getContentView() {
        binding = ActivityOrgListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "企业列表";
    }

    @Override
    public void initContract() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        showContentPage();
        // navigation returns Object, and the cast relies on this route resolving to a Fragment.
        Fragment orgListFragment = (Fragment) ARouter.getInstance().build("/org/OrgListFragment")
                .withBoolean("fromMessage", fromMessage)
                .withBoolean("showTitle", false)
                .navigation();
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, accepting that the transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, orgListFragment)
                .commitAllowingStateLoss();
    }
}
