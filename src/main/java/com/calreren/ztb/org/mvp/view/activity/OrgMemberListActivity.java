/*
 * Shows an organization's management groups and their members, filtered by a name search box, and
 * lets the user invite members, open a member's details or start moving to another group. The base
 * list activity asks loadListData for data, and the presenter fetches the groups for orgInfo's id
 * and the keyword. The results come back through showOrgGroupApplyList, which adds them and
 * records the current user's group id and name. The title-bar transfer action uses that group to
 * choose between warning a group manager and querying the change application, whose status picks
 * the screen to open.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgGroupListBean;
import com.calreren.ztb.org.bean.OrgMemberInfoBean;
import com.calreren.ztb.org.mvp.model.OrgMemberListModel;
import com.calreren.ztb.org.mvp.presenter.OrgMemberListPresenter;
import com.calreren.ztb.org.mvp.view.adapter.OrgMemberAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.bank.binding.MemberListBinding;

import app.contract.OrgGroupApplyView;

import util.ClickUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import event.EventMessage;

/**
 * Func: 企业成员列表
 */
@Route(path = "/org/OrgMemberListActivity")
public class OrgMemberListActivity extends ZTBBaseListActivity<OrgMemberListPresenter, OrgGroupListBean> implements OrgGroupApplyView, OrgMemberAdapter.OnMemberClickListener {

    /**
     * Inflated in getContentView; the refresh view, recycler view and listeners are all taken from
     * it, so they work only after that inflation.
     */
    MemberListBinding binding;

    /**
     * Injected from the "orgInfo" extra; the same object is passed to every screen opened from
     * here, and the event handler edits its manager flag in place.
     */
    @Autowired
    OrgInfoBean orgInfo;

    /**
     * groupId and groupName stay null until a load finds the user in some group, and while groupId
     * is null the transfer action does nothing.
     */
    private String userId, searchKeyword, groupId, groupName;

    @Override
    protected String getPageTitle() {
        return "企业成员";
    }

    @Override
    protected BaseQuickAdapter<OrgGroupListBean, BaseViewHolder> getBaseQuickAdapter() {
        OrgMemberAdapter adapter = new OrgMemberAdapter();
        adapter.setMemberClickListener(this);
        return adapter;
    }

    /**
     * Paging is off, and loadListData ignores its page argument.
     */
    @Override
    protected boolean isDisableLoadMore() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = MemberListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return binding.refreshLayout;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void initContract() {
        mPresenter = new OrgMemberListPresenter(new OrgMemberListModel(), this);
    }

    @Override
    protected void initLHView() {
        // Read once here; showOrgGroupApplyList and onTransferGroupClick compare member ids
        // against it.
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        getTitleBar().getRightTextView().setText("转移管理组");
        getTitleBar().setRightViewClick(this::onTransferGroupClick);
    }

    @Override
    protected void initLHListener() {
        binding.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/org/OrgInviteMemberActivity")
                        .withSerializable("orgInfo", orgInfo).navigation();
            }
        });

        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change reads the trimmed field text and triggers a reload, so typing
                // "ab" reloads twice.
                setSearchKeyword(binding.etName.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onResumeRefresh() {
        // Reloading on resume also reruns the lookup of the user's own group.
        refreshList();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // the current user is no longer the organization manager
        if ("changedOrgManager".equals(event.getCode())) {
            // Only this local object changes and the list is not reloaded; later navigations carry
            // the "00" flag onward.
            orgInfo.setIsOrgManager("00");
        }
    }

    @Override
    protected void loadListData(int page) {
        // searchKeyword is null, not "", when the box is empty or blank.
        mPresenter.loadGroupList(orgInfo.getOrgId(), searchKeyword);
    }

    @Override
    public void showOrgGroupApplyList(List<OrgGroupListBean> list) {
        addData(list);
        // remember the group the current user belongs to
        for (OrgGroupListBean orgGroupBean : list) {
            for (OrgMemberInfoBean orgMemberInfoBean : orgGroupBean.getMemberList()) {
                if (userId.equals(orgMemberInfoBean.getUserId())) {
                    groupId = orgMemberInfoBean.getGroupId();
                    groupName = orgGroupBean.getGroupName();
                    return;
                }
            }
        }
    }

    @Override
    public void onMemberClick(OrgMemberInfoBean memberInfoBean) {
        ARouter.getInstance().build("/org/OrgMemberInfoActivity")
                .withSerializable("orgInfo", orgInfo)
                .withString("userId", memberInfoBean.getUserId())
                .navigation();
    }

    private void onTransferGroupClick(View v) {
        // Taps that ClickUtils reports as fast repeats are ignored.
        if (!ClickUtils.isFastClick()) {
            List<OrgGroupListBean> data = baseAdapter.getData();
            for (OrgGroupListBean orgGroupBean : data) {
                if (groupId != null && groupId.equals(orgGroupBean.getGroupId())) {
                    // When the user's group has exactly one member, the status query runs without
                    // the manager check; continue then moves on to the next group.
                    if (orgGroupBean.getMemberList().size() == 1) {
                        reloadMembers();
                        continue;
                    }
                    for (OrgMemberInfoBean orgMemberInfoBean : orgGroupBean.getMemberList()) {
                        // Only the user's own entry matters: a groupManager of "01" shows the
                        // warning naming groupName, and any other value, including null, queries
                        // the application status.
                        if (userId.equals(orgMemberInfoBean.getUserId())) {
                            // a group manager has to hand over the role before leaving the group
                            if ("01".equals(orgMemberInfoBean.getGroupManager())) {
                                new ZTBAlertDialog.AlertBuilder(this).setTitle("提示").setMessage("您为管理组“" + groupName + "”的管理员，请先转让管理员！")
                                        .setPositiveButton(getString(R.string.confirm), null)
                                        .show();
                            } else {
                                reloadMembers();
                            }
                        }
                    }
                }
            }
        }
    }

    // queries the state of the group change application
    private void reloadMembers() {
        // The loading indicator is shown before the asynchronous query, whose answer arrives in
        // showApplyStatusResult.
        showLoading();
        mPresenter.loadApplyStatus(orgInfo.getOrgId());
    }

    @Override
    public void showApplyStatusResult(ApplyStatusBean applyStatus) {
        // A status of "-1" or "01" opens the change-group screen; any other value, such as "00" or
        // null, opens the review screen.
        if ("-1".equals(applyStatus.getAuditStatus()) ||
                "01".equals(applyStatus.getAuditStatus())) {
            ARouter.getInstance().build("/org/OrgChangeGroupActivity")
                    .withSerializable("orgInfo", orgInfo).navigation();
        } else {
            ARouter.getInstance().build("/org/OrgChangeGroupReviewActivity")
                    .withSerializable("orgInfo", orgInfo).navigation();
        }
    }

    private void setSearchKeyword(String keyword) {
        // Empty input becomes null so the presenter receives null instead of an empty string, and
        // every call refreshes the list.
        if (TextUtils.isEmpty(keyword))
            searchKeyword = null;
        else
            searchKeyword = keyword;
        refreshList();
    }


}
