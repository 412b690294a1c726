/*
 * Switches between two child fragments obtained by route, an organization view and an organization
 * list, according to whether a current organization id is stored. The choice is made again on
 * resume, whenever the fragment is unhidden, and on the select_org_home and exit_org_home event
 * tags. currentFragment tracks the visible child, and showFragment adds a child on first use,
 * shows it on later uses and hides the previous one. initView creates both children, so it must
 * run before any switch.
 */
package com.calreren.ztb.main.mvp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.fragment.ZTBBaseLoadingPageFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.binding.ActivityOrgListBinding;

@Route(path = "/main/HomeOrgFragment")
public class HomeOrgFragment extends ZTBBaseLoadingPageFragment {
    ActivityOrgListBinding binding3;
    Fragment orgFragment;
    Fragment orgListFragment;
    Fragment currentFragment;

    /**
     * Does nothing if the target is already current. Otherwise an already-added child is shown and
     * a new one is added to fl_container. An outgoing list fragment is hidden 300ms later rather
     * than in the same transaction, and only if it has not become current again in the meantime;
     * any other outgoing child is hidden at once. currentFragment is updated immediately, and that
     * delayed check reads it.
     */
    private void showFragment(Fragment to) {
        if (to == currentFragment) {
            return;
        }

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (to.isAdded()) {
            fragmentTransaction.show(to);
        } else {
            fragmentTransaction.add(R.id.fl_container, to);
        }

        if (currentFragment != null) {
            if (currentFragment == orgListFragment) {
                binding3.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentFragment != orgListFragment) {
                            getChildFragmentManager().beginTransaction().hide(orgListFragment).commitAllowingStateLoss();
                        }
                    }
                }, 300);
            } else {
                fragmentTransaction.hide(currentFragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();

        currentFragment = to;
    }


    @Override
    public void initContract() {

    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected View getContentView() {
        binding3 = ActivityOrgListBinding.inflate(getLayoutInflater());
        return binding3.getRoot();
    }

    @Override
    public void initView() {
        // Both children are created here. If showFragment ran before initView, it would receive
        // null.
        orgFragment = (Fragment) ARouter.getInstance().build("/org/OrgFragment").navigation();
        orgListFragment = (Fragment) ARouter.getInstance().build("/org/OrgListFragment")
                .withBoolean("showTitle", true)
                .navigation();

        getTitleBar().setVisibility(View.GONE);
        showContentPage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // While the fragment is visible, the choice follows the stored org id: no id selects the
        // list, otherwise the org view is shown.
        if (!hidden) {
            if (TextUtils.isEmpty(AppUtils.getOrgId(context))) {
                showFragment(orgListFragment);
            } else {
                showFragment(orgFragment);
            }
        }
        // 子Fragment的可见状态要与Activity中的可见状态同步
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(AppUtils.getOrgId(context))) {
            showFragment(orgListFragment);
        } else {
            showFragment(orgFragment);
        }
    }

    @Override
    protected void onEventMessage(String tag, Bundle result) {
        // Event tags force a switch without checking the stored org id.
        if ("select_org_home".equals(tag)) {
            showFragment(orgFragment);
        } else if ("exit_org_home".equals(tag)) {
            showFragment(orgListFragment);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
