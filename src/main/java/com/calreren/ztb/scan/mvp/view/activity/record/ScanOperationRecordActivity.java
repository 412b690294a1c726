/*
 * Shows operation records in a ViewPager of ScanOperationFragment pages, with a right-side drawer
 * for filtering. There is an enterprise page, plus a personal page only when no orgInfo was passed
 * in. Opening the drawer asks the current page for a filter bean. Chips, the platform list and two
 * date pickers then edit that bean. Confirm checks the dates and calls the page's applyFilter,
 * while selecting a page calls its clearFilter. pageIndex ties the drawer, search and confirm
 * actions to the visible page.
 */
package com.calreren.ztb.scan.mvp.view.activity.record;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.scan.bean.ScanOperationFilterBean;
import com.calreren.ztb.scan.mvp.view.fragment.ScanOperationFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import databinding.ScanOperationRecordBinding;

@Route(path = "/scan/ScanOperationRecordActivity")
public class ScanOperationRecordActivity extends ZTBBaseActivity {

    /**
     * Created in getContentView; every view in this screen is reached through it.
     */
    ScanOperationRecordBinding binding;
    /**
     * Filled by ARouter injection from the "orgInfo" extra. When non-null, only the enterprise
     * page is built, the tab bar is hidden, and the org member filter can be shown.
     */
    @Autowired
    OrgInfoBean orgInfo;

    private PagerAdapter pagerAdapter;
    private List<String> pageTitles;
    /**
     * Replaced in setupViewPager; indexes line up with pageTitles and ViewPager positions.
     */
    private List<ScanOperationFragment> fragments = new ArrayList<>();
    /**
     * Position of the visible page, updated in onPageSelected; 0 until the user switches pages.
     */
    private int pageIndex;
    private PlatformAdapter platformAdapter;
    /**
     * Filter bean for the current page, reassigned every time the drawer opens; null before the
     * first opening or when the page returns none.
     */
    private ScanOperationFilterBean filterBean;
    /**
     * Both pickers are built lazily on first use and reused afterwards.
     */
    private TimePickerView endTimePicker;
    private TimePickerView startTimePicker;

    @Override
    protected View getContentView() {
        binding = ScanOperationRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {

    }

    @Override
    public void initListener() {
        binding.titleBar.getRightImageView().setOnClickListener(v -> {
            loadFilterData();
        });
        // 重置筛选条件
        binding.btnReset.setOnClickListener(v -> {
            // Before the drawer has loaded a bean there is nothing to reset.
            if (filterBean == null) return;
            // Views are found through the tags set in showOperationTypeFilters and
            // showOrgMemberFilters. This has to run before the selected lists are cleared below,
            // or there would be nothing to iterate.
            for (ScanOperationFilterBean.ListOperationTypeBean bean : filterBean.selectedOperationType) {
                binding.operationTypeContainer.findViewWithTag(bean).setSelected(false);
            }
            for (ScanOperationFilterBean.ListOrgMemberBean bean : filterBean.selectedOrgMember) {
                binding.orgMemberContainer.findViewWithTag(bean).setSelected(false);
            }
            // Clears the dates both in the bean and in the visible fields.
            filterBean.endTime = null;
            filterBean.startTime = null;
            binding.tvStartTime.setText("");
            binding.tvEndTime.setText("");
            filterBean.selectedOrgMember.clear();
            filterBean.selectedPlatform.clear();
            filterBean.selectedOperationType.clear();
            // Redraws the platform rows so convert drops their selected state.
            platformAdapter.notifyDataSetChanged();
        });
        binding.btnConfirm.setOnClickListener(v -> {
            // With no bean loaded, confirm only closes the drawer.
            if (filterBean == null) {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                return;
            }
            // Dates are compared only when both are set, as day-precision millis. An end date one
            // day before the start is rejected, but equal days pass because the check is strictly
            // less-than.
            if (filterBean.endTime != null && filterBean.startTime != null) {
                if (TimeUtils.string2Millis(filterBean.endTime, "yyyy-MM-dd") < TimeUtils.string2Millis(filterBean.startTime, "yyyy-MM-dd")) {
                    showMessage("结束时间不得小于开始时间");
                    return;
                }
            }
            // The current page applies the edited filter before the drawer closes.
            fragments.get(pageIndex).applyFilter();
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });
        binding.tvStartTime.setOnClickListener(v -> {
            showStartTimePicker();
        });
        binding.tvEndTime.setOnClickListener(v -> {
            showEndTimePicker();
        });
        // The search screen receives the current page's selected org and org type; isOrg is true
        // only for page 0, the enterprise page.
        binding.searchBar.setOnClickListener(v -> {
            ARouter.getInstance().build("/scan/ScanOperationSearchActivity")
                    .withSerializable("orgInfo", fragments.get(pageIndex).getSelectedOrg())
                    .withString("dataType", fragments.get(pageIndex).getOrgType())
                    .withBoolean("isOrg", pageIndex == 0)
                    .navigation();
        });
    }

    @Override
    public void initView() {
        binding.titleBar.getRightImageView().setImageResource(R.mipmap.icon_filter);
        binding.drawerLayout.setLayoutMode(1);
        // The ViewPager and its adapter must exist before setupTabLayout, because
        // setupWithViewPager builds the tabs from the adapter's titles.
        setupViewPager();
        setupTabLayout();
        setupPlatformList();
        // With orgInfo set there is only one page, so the tab bar is hidden.
        if (orgInfo != null) {
            binding.tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
    }

    private void setupPlatformList() {
        binding.platformList.setLayoutManager(new LinearLayoutManager(mContext));
        platformAdapter = new PlatformAdapter();
        binding.platformList.setAdapter(platformAdapter);
        platformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped platform in the selected set, then refreshes so convert
                // re-marks the selected rows.
                if (filterBean.selectedPlatform.contains(platformAdapter.getItem(position))) {
                    filterBean.selectedPlatform.remove(platformAdapter.getItem(position));
                } else {
                    filterBean.selectedPlatform.add(platformAdapter.getItem(position));
                }
                platformAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setupViewPager() {
        // Titles and fragments are built under the same orgInfo condition, so both lists have 1 or
        // 2 entries at matching positions.
        pageTitles = new ArrayList<>();
        pageTitles.add("企业");
        if (orgInfo == null) {
            pageTitles.add("个人");
        }
        fragments = new ArrayList<>();
        // The enterprise page is always first, with isOrg true and orgInfo forwarded, which may be
        // null.
        fragments.add((ScanOperationFragment) ARouter.getInstance().build("/scan/ScanOperationFragment")
                .withBoolean("isOrg", true).withSerializable("orgInfo", orgInfo).navigation());
        if (orgInfo == null) {
            // The personal page is opened with no extras.
            fragments.add((ScanOperationFragment) ARouter.getInstance().build("/scan/ScanOperationFragment")
                    .navigation());
        }
        // Keeps one neighbour page alive, so with two pages neither is destroyed when swiping.
        binding.viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The newly shown page has its filter cleared, so filters do not carry across
                // tabs.
                pageIndex = position;
                fragments.get(pageIndex).clearFilter();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupTabLayout() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_gray), ContextCompat.getColor(this, R.color.blue_common));
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_common));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Tabs exist only after setupWithViewPager, so this loop must follow it. It turns off
        // long-press on each tab; the tooltip call needs API 26 or later.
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

    /**
     * Fills drawer sections only for non-empty option lists. Org members appear only when orgInfo
     * is set, so the personal page never shows that section. The date fields are set from the bean
     * even when they are null.
     */
    private void applyFilter() {
        if (filterBean.getListOperationType() != null && filterBean.getListOperationType().size() > 0) {
            showOperationTypeFilters();
        }
        if (filterBean.getListPlatformInfo() != null && filterBean.getListPlatformInfo().size() > 0) {
            showPlatformFilters();
        }
        if (filterBean.getListOrgMember() != null && filterBean.getListOrgMember().size() > 0 && orgInfo != null) {
            showOrgMemberFilters();
        }
        binding.tvStartTime.setText(filterBean.startTime);
        binding.tvEndTime.setText(filterBean.endTime);
    }

    private void showOperationTypeFilters() {
        binding.operationTypeSection.setVisibility(View.VISIBLE);
        // Clears earlier chips so reopening the drawer does not duplicate them.
        binding.operationTypeContainer.removeAllViews();
        for (ScanOperationFilterBean.ListOperationTypeBean operationType : filterBean.getListOperationType()) {
            View item = View.inflate(mContext, com.calreren.ztb.scan.R.layout.scan_item_operation_type, null);
            ((TextView) item.findViewById(com.calreren.ztb.scan.R.id.tv_type_name)).setText(operationType.getDictValue());
            // The tag links the view to its bean; reset uses it with findViewWithTag.
            item.setTag(operationType);
            binding.operationTypeContainer.addView(item);
            // Restores the chip's selection from the bean's current selections.
            if (filterBean.selectedOperationType.contains(operationType)) {
                item.setSelected(true);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap toggles membership in the bean's list and the chip's selected state
                    // together.
                    if (filterBean.selectedOperationType.contains(operationType)) {
                        filterBean.selectedOperationType.remove(operationType);
                        item.setSelected(false);
                    } else {
                        filterBean.selectedOperationType.add(operationType);
                        item.setSelected(true);
                    }
                }
            });
        }
    }

    private void showOrgMemberFilters() {
        binding.orgMemberSection.setVisibility(View.VISIBLE);
        binding.orgMemberContainer.removeAllViews();
        for (ScanOperationFilterBean.ListOrgMemberBean member : filterBean.getListOrgMember()) {
            // Member chips reuse the operation-type item layout, showing the real name.
            View item = View.inflate(mContext, com.calreren.ztb.scan.R.layout.scan_item_operation_type, null);
            ((TextView) item.findViewById(com.calreren.ztb.scan.R.id.tv_type_name)).setText(member.getRealName());
            item.setTag(member);
            binding.orgMemberContainer.addView(item);
            // Chips already in selectedOrgMember start out selected.
            if (filterBean.selectedOrgMember.contains(member)) {
                item.setSelected(true);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the member in the bean's list and the chip's highlight together.
                    if (filterBean.selectedOrgMember.contains(member)) {
                        filterBean.selectedOrgMember.remove(member);
                        item.setSelected(false);
                    } else {
                        filterBean.selectedOrgMember.add(member);
                        item.setSelected(true);
                    }
                }
            });
        }
    }

    private void showPlatformFilters() {
        binding.platformSection.setVisibility(View.VISIBLE);
        // Replaces the adapter's rows; convert marks each row selected by looking it up in
        // selectedPlatform.
        platformAdapter.setNewData(filterBean.getListPlatformInfo());
    }

    private void showEndTimePicker() {
        // The listener reads filterBean when a date is picked, so a reused picker writes into
        // whichever bean is loaded at that moment.
        if (endTimePicker == null) {
            endTimePicker = new TimePickerBuilder(mContext,
                    new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            if (filterBean != null) {
                                filterBean.endTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                            }
                            // The text is updated even when no bean is loaded.
                            binding.tvEndTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                        }
                    })
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setContentTextSize(18)
                    .setTitleSize(18)
                    .setTitleText("选择结束时间")
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(Color.BLACK)
                    .isCenterLabel(false)
                    .build();
        }
        endTimePicker.show();
    }

    // 打开筛选抽屉，并按当前页的筛选条件刷新抽屉内容
    private void loadFilterData() {
        // Each opening pulls a fresh filter bean from the visible page.
        filterBean = fragments.get(pageIndex).syncDraftFilter();
        binding.drawerLayout.openDrawer(Gravity.RIGHT);

        // Hides all sections first so sections from an earlier page or bean do not remain;
        // applyFilter then reveals only those with options.
        binding.operationTypeSection.setVisibility(View.GONE);
        binding.orgMemberSection.setVisibility(View.GONE);
        binding.platformSection.setVisibility(View.GONE);
        if (filterBean == null) return;
        applyFilter();
    }

    private void showStartTimePicker() {
        if (startTimePicker == null) {
            startTimePicker = new TimePickerBuilder(mContext,
                    new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            if (filterBean != null) {
                                // Written as yyyy-MM-dd, the same format confirm parses for the
                                // order check.
                                filterBean.startTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                            }
                            binding.tvStartTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                        }
                    })
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setContentTextSize(18)
                    .setTitleSize(18)
                    .setTitleText("选择开始时间")
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(Color.BLACK)
                    .isCenterLabel(false)
                    .build();
        }
        startTimePicker.show();
    }

    /**
     * Platform rows in the drawer, each highlighted when its item is in the current bean's
     * selectedPlatform.
     */
    class PlatformAdapter extends BaseQuickAdapter<ScanOperationFilterBean.ListPlatformInfoBean, BaseViewHolder> {
        public PlatformAdapter() {
            super(com.calreren.ztb.scan.R.layout.scan_item_record_platform);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScanOperationFilterBean.ListPlatformInfoBean item) {
            helper.setText(com.calreren.ztb.scan.R.id.tv_platform, item.getPlatformName());
            helper.itemView.setSelected(filterBean.selectedPlatform.contains(item));
        }
    }

    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            // Only the visible page's fragment is resumed; the other page stays no further than
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // 1 when orgInfo was given, otherwise 2.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the fragments built in setupViewPager; no new instance is created here.
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read from pageTitles at the same index as the fragment.
            return pageTitles.get(position);
        }
    }

}
