/*
 * Shows an organization's details from the injected orgInfo and lists its groups. initView fills
 * the text fields, builds the list with a footer and asks the presenter for groups. The answer
 * comes back through showOrgGroupOrBankItems, which replaces the adapter's data. The footer's
 * create link and a tap on a group both open the join screen with orgInfo, and the tap also passes
 * the chosen group.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import com.calreren.ztb.org.mvp.model.OrgSelectGroupModel;
import com.calreren.ztb.org.mvp.presenter.OrgSelectGroupPresenter;
import com.calreren.ztb.org.mvp.view.adapter.OrgGroupAdapter;

import java.util.List;

import binding.OrgDetailBinding;

import app.contract.OrgGroupOrBankListView;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/org/OrgDetailActivity")
public class OrgDetailActivity extends ZTBBaseLoadingPageActivity<OrgSelectGroupPresenter> implements OrgGroupOrBankListView {

    @Autowired
    OrgInfoBean orgInfo;
    OrgDetailBinding binding;
    /**
     * Holds the group rows with the footer after them. Its positions index the list passed to
     * showOrgGroupOrBankItems.
     */
    private OrgGroupAdapter groupAdapter;

    @Override
    protected View getContentView() {
        binding = OrgDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgSelectGroupPresenter(new OrgSelectGroupModel(), this);
    }

    @Override
    public void initListener() {
        // Needs the groupAdapter that initView creates. Run before initView, this line would throw
        // a NullPointerException.
        groupAdapter.setOnItemClickListener(this::onGroupItemClick);
    }

    @Override
    public void initView() {
        showContentPage();
        binding.managerName.setText(orgInfo.getOrgManagerName());
        binding.orgName.setText(orgInfo.getOrgName());
        binding.orgCode.setText(orgInfo.getOrgCode());
        binding.certificateTime.setText(orgInfo.getCertificateTime());
        View groupFooter = View.inflate(mContext, R.layout.org_footer_group, null);
        // RecyclerView params are used because the footer sits inside the list.
        groupFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer link opens the join screen with orgInfo only and no group, unlike
        // onGroupItemClick.
        groupFooter.findViewById(R.id.tvCreateNew).setOnClickListener(
                view1 -> ARouter.getInstance().build("/org/OrgJoinActivity").withSerializable("orgInfo", orgInfo).navigation()
        );

        binding.groupList.setLayoutManager(new LinearLayoutManager(mContext));
        groupAdapter = new OrgGroupAdapter();
        groupAdapter.setFooterView(groupFooter);
        binding.groupList.setAdapter(groupAdapter);
        // Requests groups for orgInfo's id. The results arrive later in showOrgGroupOrBankItems.
        mPresenter.loadGroups(orgInfo.getOrgId(), "");
    }

    @Override
    public void initData() {

    }

    @Override
    protected String getPageTitle() {
        return "企业信息";
    }

    private void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the data list, so getItem returns the tapped group, which is sent along
        // with orgInfo to the join screen.
        ARouter.getInstance()
                .build("/org/OrgJoinActivity")
                .withSerializable("orgInfo", orgInfo)
                .withSerializable("group", groupAdapter.getItem(position))
                .navigation();
    }


    @Override
    public void showOrgGroupOrBankItems(List<OrgGroupOrBankBean> orgGroupOrBankBeanList) {
        // Each answer replaces the whole list rather than being appended.
        groupAdapter.setNewData(orgGroupOrBankBeanList);
    }
}
