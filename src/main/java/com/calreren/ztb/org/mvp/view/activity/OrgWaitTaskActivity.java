/*
 * Shows a work-approval screen with two tabs, pending and handled. Each tab is an
 * OrgReviewApplyFragment that gets the injected orgInfo plus a position of 0 or 1 in its
 * arguments. initView builds the pages before the tabs, because the tab layout takes its tabs and
 * titles from the pager adapter. The register and valid-auth buttons are hidden here. The register
 * button's debounced click would open the seal application screen with the same orgInfo. The
 * CommonPresenter is created, but initData makes no request.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.tabs.TabLayout;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;
import com.calreren.ztb.org.mvp.view.fragment.OrgReviewApplyFragment;

import java.util.ArrayList;
import java.util.List;

import app.bank.binding.AuthorizationListBinding;

import commonview.AboutUsView;

import router.RouteNavigator;

@Route(path = "/org/OrgWaitTaskActivity")
public class OrgWaitTaskActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {

    private List<String> titles;
    private AuthorizationListBinding binding;
    //传入的组织信息
    @Autowired
    OrgInfoBean orgInfo;
    private List<Fragment> fragments = new ArrayList<>();

    private TaskPagerAdapter pagerAdapter;

    class TaskPagerAdapter extends FragmentPagerAdapter {

        public TaskPagerAdapter(FragmentManager fm) {
            // The flag value 1 is FragmentPagerAdapter's resume-only-current-fragment behaviour,
            // so only the visible page's fragment reaches the resumed state.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            // The count comes from titles while items come from fragments. Both lists are built
            // together in setupPages and must stay the same length and order.
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected View getContentView() {
        binding = AuthorizationListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(binding.register, this::onApplySealClick);
    }

    @Override
    public void initView() {
        setupPages();
        setupTabs();
        showContentPage();
        binding.register.setVisibility(View.GONE);
        binding.validAuthButton.setVisibility(View.GONE);
    }

    private void setupPages() {
        titles = new ArrayList<>();
        titles.add("待处理");
        titles.add("已处理");
        // Replaces the list created by the field initializer; the adapter reads the field on each
        // call, so it sees this list.
        fragments = new ArrayList<>();
        //待处理
        Bundle bundle = new Bundle();
        bundle.putSerializable("orgInfo", orgInfo);
        bundle.putInt("position", 0);
        fragments.add(OrgReviewApplyFragment.newInstance(bundle));
        //已处理
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("orgInfo", orgInfo);
        bundle1.putInt("position", 1);
        fragments.add(OrgReviewApplyFragment.newInstance(bundle1));

        // With only two pages, a limit of 1 keeps both fragments alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupTabs() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //设置未选中时的字体颜色，第一个参数是未选中，第二个参数是选中
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_gray), ContextCompat.getColor(this, R.color.blue_common));
        //切换时tab底部游标颜色
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_common));
        // Must come after setAdapter: the tabs are created from the adapter's count and
        // getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        //复写 tab 长按 toast
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
            }
        }
    }

    @Override
    protected String getPageTitle() {
        return "工作审批";
    }

    private void onApplySealClick(View view) {
        RouteNavigator.getInstance().build("/org/OrgApplySealActivity")
                .withSerializable("orgInfo", orgInfo)
                .navigation();
    }
}
