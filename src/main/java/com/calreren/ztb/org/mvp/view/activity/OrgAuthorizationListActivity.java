/*
 * Shows the organisation's authorization lists as one or two OrgAuthListFragment pages in a
 * ViewPager with tabs, plus two buttons that route to the seal-application and invalidation
 * screens. Which pages and buttons appear depends on the "01" flags read from orgInfo. initView
 * runs setupViewPager first, which fills the shared titles and fragments lists and sets the
 * adapter. It then runs setupTabLayout, whose setupWithViewPager call builds its tabs from that
 * adapter, so the order of the two calls matters. The inner adapter reads the same two lists, so
 * they must stay index-aligned.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.tabs.TabLayout;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;
import com.calreren.ztb.org.mvp.view.fragment.OrgAuthListFragment;

import java.util.ArrayList;
import java.util.List;

import app.bank.binding.AuthorizationListBinding;

import commonview.AboutUsView;

/**
 * 描述：我的授权列表
 */
@Route(path = "/org/OrgAuthorizationListActivity")
public class OrgAuthorizationListActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {
    private AuthorizationListBinding          binding; //view绑定工具
    @Autowired OrgInfoBean                    orgInfo;
    @Autowired PlatformInfoBean               platform;
    /**
     * Tab titles, index-aligned with fragments; the adapter's count and page titles come from
     * here, and onPageSelected matches a page by its title.
     */
    private    List<String>                   titles;
    /**
     * The initial list is replaced in setupViewPager, so only the list built there is ever used by
     * the adapter.
     */
    private    List<Fragment>                 fragments = new ArrayList<>();
    private    OrgAuthorizationListActivity.OrgAuthPagerAdapter pagerAdapter; //页面适配器

    @Override protected String getPageTitle() {
        return "企业授权";
    }

    @Override protected View getContentView() {
        binding = AuthorizationListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override public void initData() {
    }

    @Override public void initListener() {
        // Debounced so that rapid repeated taps open the seal-application screen only once.
        ClickUtils.applySingleDebouncing(binding.register, this::onApplySealClick);
        binding.validAuthButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The organisation id travels as the "orgId" string; orgInfo must already be set
                // by the route injection or this throws.
                ARouter.getInstance().build("/org/OrgApplyInvalidActivity").withString("orgId", orgInfo.getOrgId()).navigation();
            }
        });
    }

    @Override public void initView() {
        setupViewPager();
        setupTabLayout();
        showContentPage();

        // Legal-flag users see neither button; org or group managers get the
        // legal-representative-seal label; everyone else gets the generic submit label. For
        // example, isOrgLegal "00" with isGroupManager "01" gives the seal label.
        if ("01".equals(orgInfo.getIsOrgLegal())) {
            binding.register.setVisibility(View.GONE);
            binding.validAuthButton.setVisibility(View.GONE);
        } else if ("01".equals(orgInfo.getIsOrgManager()) || "01".equals(orgInfo.getIsGroupManager())) {
            binding.register.setText("申请法定代表人章");
        } else {
            binding.register.setText("发起提交");
        }
    }

    /**
     * 初始化viewpager
     */
    private void setupViewPager() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // The "我发起的" page exists for every non-legal user, and the "授权管理" page exists for legal
        // users and for either kind of manager. So at least one page always exists. Legal users
        // get only management, plain members get only the first page, and non-legal managers get
        // both.
        if (!"01".equals(orgInfo.getIsOrgLegal())) {
            titles.add("我发起的");

            Bundle params = new Bundle();
            params.putSerializable("orgInfo", orgInfo);
            // "position" tells the fragment which list kind it shows, independent of its index. A
            // legal user's only page sits at index 0 but carries position 1.
            params.putInt("position", 0);
            fragments.add(OrgAuthListFragment.newInstance(params));
        }
        if ("01".equals(orgInfo.getIsOrgLegal()) || "01".equals(orgInfo.getIsOrgManager()) || "01".equals(orgInfo.getIsGroupManager())) {
            titles.add("授权管理");

            Bundle params = new Bundle();
            params.putSerializable("orgInfo", orgInfo);
            params.putInt("position", 1);
            fragments.add(OrgAuthListFragment.newInstance(params));
        }

        // With a single page the tab strip would hold one lone tab, so it is hidden.
        if (titles.size() == 1) {
            binding.tabLayout.setVisibility(View.GONE);
        }

        //设置缓存的页面数量
        binding.viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new OrgAuthorizationListActivity.OrgAuthPagerAdapter(this.getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        //页面选中监听
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i1) {

            }

            // The invalidation button is hidden on the management page. The match is by title
            // rather than index because that page may be at index 0 or 1.
            @Override public void onPageSelected(int i) {
                if ("授权管理".equals(titles.get(i))) {
                    binding.validAuthButton.setVisibility(View.GONE);
                } else {
                    binding.validAuthButton.setVisibility(View.VISIBLE);
                }
            }

            @Override public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 初始化tabLayout
     */
    private void setupTabLayout() {
        // MODE_FIXED lays the one or two tabs out across the full width instead of scrolling.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Unselected tabs use the gray text colour, and the selected tab uses the blue colour
        // shared with the indicator.
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_gray), ContextCompat.getColor(this, R.color.blue_common));
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_common));

        //tabLayout设置viewpager
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        //去除tab的长按事件
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // Tabs exist only after setupWithViewPager, so this loop must follow it. Each tab's
            // long click is disabled, and on API 26+, where setTooltipText exists, the tooltip is
            // cleared so a long press shows nothing.
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabAt.view.setTooltipText(null);
                }
            }
        }
    }

    private void onApplySealClick(View view) {
        // Both the organisation and platform beans are forwarded as serializable extras to the
        // seal-application screen.
        ARouter.getInstance().build("/org/OrgApplySealActivity").withSerializable("orgInfo", orgInfo).withSerializable("platform", platform).navigation();
    }

    /**
     * 适配器
     */
    class OrgAuthPagerAdapter extends FragmentPagerAdapter {

        public OrgAuthPagerAdapter(FragmentManager fragmentManager) {
            // 1：仅当前页面的fragment进入resumed状态
            super(fragmentManager, 1);
        }

        @Override public int getCount() {
            return titles.size();
        }

        @Override public Fragment getItem(int pos) {
            // Returns the prebuilt fragment for the index. FragmentPagerAdapter asks for it only
            // when the FragmentManager does not already hold a fragment for that position.
            return fragments.get(pos);
        }

        @Override public CharSequence getPageTitle(int pos) {
            return titles.get(pos);
        }
    }
}
