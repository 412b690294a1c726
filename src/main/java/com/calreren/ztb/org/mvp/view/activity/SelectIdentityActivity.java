/*
 * Lets the user pick who an action is for: themselves or one of their organisations. The pick is
 * posted on EventBus as a "select_org" message whose Bundle holds the chosen OrgInfoBean under
 * "org", and then the page closes. A fromType of 2 switches to an exchange mode with a different
 * title, no personal or register sections, and its own empty layout. The org list is loaded in
 * initData and reloaded on every resume refresh; showOrgInfoList refills the adapter's shared list
 * in place. An incoming orgInfo preselects an entry, and the id "-1" stands for the personal
 * identity.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.mvp.model.SelectIdentityModel;
import com.calreren.ztb.org.mvp.presenter.SelectIdentityPresenter;
import com.calreren.ztb.org.mvp.view.adapter.SelectIdentityAdapter;

import java.util.ArrayList;
import java.util.List;

import app.bank.binding.ActivitySelectIdentityBinding;

import app.contract.OrgInfoListView;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import router.RouteNavigator;

@Route(path = "/org/SelectIdentityActivity")
public class SelectIdentityActivity extends ZTBBaseLoadingPageActivity<SelectIdentityPresenter>
        implements OrgInfoListView {

    @Autowired
    String caType;
    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    int fromType;
    private ActivitySelectIdentityBinding binding;

    /**
     * Records the clicked position only; the selection shown on screen lives in each item's
     * selected flag.
     */
    private int selectedIndex = -1;
    private SelectIdentityAdapter identityAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * instead of being replaced.
     */
    private List<OrgInfoBean> orgList = new ArrayList<>();

    @Override
    protected View getContentView() {
        binding = ActivitySelectIdentityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        if (fromType == 2) {
            return "选择兑换企业";
        }
        return "选择订购身份";
    }

    @Override
    public void initContract() {
        mPresenter = new SelectIdentityPresenter(new SelectIdentityModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadIdentities();
    }

    @Override
    public void initListener() {
        // identityAdapter is created in initView, so this must run after it.
        identityAdapter.setOnItemClickListener(this::onOrgItemClick);
        binding.layoutPersonalIdentity.setOnClickListener(this::onPersonalIdentityClick);
        binding.tvRegisterOrg.setOnClickListener(SelectIdentityActivity::navigateToRegisterGuide);
    }

    @Override
    public void initView() {
        UserInfo user = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        binding.tvRealName.setText(user.getRealName());
        binding.layoutPersonalSection.setVisibility(fromType == 2 ? View.GONE : View.VISIBLE);
        binding.layoutRegisterSection.setVisibility(fromType != 2 ? View.VISIBLE : View.GONE);
        // The id "-1" marks the personal identity, the same id onPersonalIdentityClick sends, so
        // that row starts selected.
        if (orgInfo != null && "-1".equals(orgInfo.getOrgId())) {
            binding.layoutPersonalIdentity.setSelected(true);
        }

        binding.orgListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        identityAdapter = new SelectIdentityAdapter(orgList);
        binding.orgListView.getRecyclerView().setAdapter(identityAdapter);

        // Only outside exchange mode does the list get an empty view whose button opens the
        // register guide. Exchange mode uses layoutExchangeEmpty in showOrgInfoList instead.
        if (fromType != 2) {
            View emptyView = View.inflate(mContext, R.layout.org_empty_view, null);
            binding.orgListView.setEmptyView(emptyView);
            binding.orgListView.getEmptyView().setOnClickListener(null);
            emptyView.findViewById(R.id.btn_no_cert_buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteNavigator.getInstance().build("/org/OrgRegisterGuideActivity").navigation();
                }
            });
        }
    }

    @Override
    public void showOrgInfoList(List<OrgInfoBean> orgInfoList) {
        orgList.clear();
        orgList.addAll(orgInfoList);
        // An empty result in exchange mode hides the whole list section and shows the
        // exchange-empty layout; otherwise the list's own empty view is shown.
        if (orgList.size() == 0) {
            if (fromType == 2) {
                binding.layoutOrgList.setVisibility(View.GONE);
                binding.layoutExchangeEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.orgListView.showEmpty();
            }
        } else {
            binding.layoutOrgList.setVisibility(View.VISIBLE);
            binding.orgListView.showSuccess();
            binding.layoutExchangeEmpty.setVisibility(View.GONE);
            // Marks the entry whose orgId matches the incoming orgInfo. These are the same objects
            // just copied into orgList, so the adapter shows the mark.
            if (ObjectUtils.isNotEmpty(orgInfo)) {
                for (OrgInfoBean info : orgInfoList) {
                    if (info.getOrgId().equals(orgInfo.getOrgId())) {
                        info.setSelected(true);
                    }
                }
            }
        }
        identityAdapter.notifyDataSetChanged();
        showContentPage();
    }

    @Override
    protected void onResumeRefresh() {
        super.onResumeRefresh();
        initData();
    }

    private static void navigateToRegisterGuide(View view) {
        RouteNavigator.getInstance().build("/org/OrgRegisterGuideActivity").navigation();
    }

    /**
     * Clears the personal selection and flags each adapter item whose orgId equals the clicked
     * one. The clicked item is then posted as the chosen org before the page closes.
     */
    private void onOrgItemClick(BaseQuickAdapter adapter, View view, int position) {
        binding.layoutPersonalIdentity.setSelected(false);
        selectedIndex = position;
        for (OrgInfoBean item : identityAdapter.getData()) {
            if (item.getOrgId().equals(identityAdapter.getItem(position).getOrgId())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        identityAdapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        bundle.putSerializable("org", identityAdapter.getItem(selectedIndex));
        EventBus.getDefault().post(new EventMessage("select_org", bundle));
        finish();
    }

    /**
     * Unflags every org, then posts a personal OrgInfoBean with id "-1", built from the current
     * user's real name and head portrait.
     */
    private void onPersonalIdentityClick(View view) {
        view.setSelected(true);
        for (OrgInfoBean item : identityAdapter.getData()) {
            item.setSelected(false);
        }
        identityAdapter.notifyDataSetChanged();
        UserInfo user = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        Bundle bundle = new Bundle();
        bundle.putSerializable("org", new OrgInfoBean("-1", user.getRealName(), user.getHeadPortrait()));
        EventBus.getDefault().post(new EventMessage("select_org", bundle));
        finish();
    }
}
