/*
 * Loads an organisation's details by orgId through the presenter, fills the screen in
 * showOrgInfoDetail, and handles dialing, viewing manager info, and leaving the organisation. For
 * an org manager, leaving first loads the groups; showOrgGroupList then picks the deregistration
 * dialog or the plain exit dialog. Other users go straight to the exit dialog. Both dialogs call
 * deleteOrg after confirmation, and showOrgGroupEmpty clears the stored org id, reports success
 * and closes the screen.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBScanConfirmDialog;
import com.calreren.ztb.org.bean.OrgGroupListBean;
import com.calreren.ztb.org.mvp.model.OrgBaseInfoModel;
import com.calreren.ztb.org.mvp.presenter.OrgBaseInfoPresenter;

import java.util.List;

import databinding.OrgBaseInfoBinding;

import app.contract.OrgGroupView;

/**
 * 描述：企业信息
 */
@Route(path = "/org/OrgBaseInfoActivity")
public class OrgBaseInfoActivity extends ZTBBaseLoadingPageActivity<OrgBaseInfoPresenter> implements OrgGroupView {
    private OrgBaseInfoBinding binding; //view绑定工具
    @Autowired String           orgId;
    /**
     * Stays null until showOrgInfoDetail runs, and the click handlers dereference it without a
     * check, so they rely on the details having loaded.
     */
    private OrgInfoBean         orgInfo;

    @Override protected String getPageTitle() {
        return "企业信息";
    }

    @Override protected View getContentView() {
        binding = OrgBaseInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override public void initContract() {
        mPresenter = new OrgBaseInfoPresenter(new OrgBaseInfoModel(), this);
    }

    @Override public void initData() {
        // orgId comes from the route extra and may be null if the caller did not supply it.
        mPresenter.loadOrgInfo(orgId);
    }

    @Override public void initListener() {
        binding.groupManagerPhone.setOnClickListener(this::onCopyPhoneClick);
        binding.orgManagerName.setOnClickListener(this::onManagerInfoClick);
        ClickUtils.applySingleDebouncing(binding.exitButton, this::onExitClick);
    }

    @Override public void initView() {
    }

    private void onCopyPhoneClick(View view) {
        // Opens the phone dialer with the group manager's number rather than copying it.
        PhoneUtils.dial(orgInfo.getGroupManagerPhone());
    }

    /***
     * 跳转查看企业负责人信息
     */
    private void onManagerInfoClick(View view) {
        ARouter.getInstance().build("/org/OrgMemberInfoActivity").withSerializable("orgInfo", orgInfo).withString("userId", orgInfo.getOrgManagerId()).navigation();
    }

    /**
     * 企业用户退出
     */
    private void onExitClick(View view) {
        //企业负责人需先获取管理组，判断是注销企业还是退出企业
        if ("01".equals(orgInfo.getIsOrgManager())) {
            // Only org managers fetch groups first, because whether they deregister or just exit
            // depends on the group layout reported to showOrgGroupList.
            mPresenter.loadOrgGroups(orgInfo.getOrgId(), "");
        } else {
            showExitConfirmDialog();
        }
    }

    @Override public void showOrgGroupList(List<OrgGroupListBean> groupList) {
        //企业只有一个管理组，且该组仅有一个成员
        if (ObjectUtils.isNotEmpty(groupList) && groupList.size() == 1 && groupList.get(0).getMemberList().size() == 1) {
            // The confirm handler shows the loading state and then calls deleteOrg with the same
            // org id the exit dialog uses; only the wording and a countdown of 5 rather than 3
            // differ.
            new ZTBScanConfirmDialog.ScanBuilder(mContext).setTitle("确定注销企业？").setContent("注销企业将立即生效。请注意以下重要事项:\n" + "1. 当前企业已购买的所有数字证书套餐将失效且不可恢复；\n" + "2. 当前企业下所有电子印章将被删除且不可恢复；\n" + "3. 企业成员所拥有授权将立即失效不可继续使用；\n" + "4. 企业下所有成员的数据(包括授权记录、操作记录)将被删除或匿名化处理且不可恢复；\n" + "5. 企业授权的第三方应用数据将被删除或匿名化处理且不可恢复。" +
                    "").setTip("此操作不可撤销，请务必确认知悉相关风险，并通知所有相关成员。").setShowCheckbox(false).setCountdown(5).setSureButton("确认注销", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    showLoading();
                    mPresenter.deleteOrg(orgInfo.getOrgId()); //注销
                }
            }).setCancelButton("取消", null).show();
        } else {
            showExitConfirmDialog();
        }
    }

    /**
     * 退出企业
     */
    private void showExitConfirmDialog() {
        new ZTBScanConfirmDialog.ScanBuilder(mContext).setTitle("确定退出企业？").setContent("退出企业将立即生效。请注意以下重要事项:\n" + "1. 您将无法以企业身份办理任何业务；\n" + "2. 您获得的企业授权将立即失效不可继续使用；\n" + "3. 企业授权的第三方应用数据将被删除或匿名化处理且不可恢复。" + "").setTip("此操作不可撤销，请务必确认知悉相关风险。").setShowCheckbox(false).setCountdown(3).setSureButton("确认退出", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
                // Shows loading before the request so the user sees progress until the presenter
                // reports back.
                showLoading();
                mPresenter.deleteOrg(orgInfo.getOrgId()); //退出
            }
        }).setCancelButton("取消", null).show();
    }

    @Override public void showOrgGroupEmpty() {
        // The stored org id is reset to an empty string before finishing, so later screens no
        // longer see the user as belonging to this organisation.
        AppUtils.setOrgId(mContext, ""); //更新orgId
        showMessage("退出企业成功");
        finish();
    }

    @Override public void showOrgInfoDetail(OrgInfoBean orgInfo) {
        showContentPage();

        // Stored here so the click handlers, which all read orgInfo, can work once details are
        // shown.
        this.orgInfo = orgInfo;
        binding.userName.setText(orgInfo.getUserName());
        binding.phone.setText(orgInfo.getPhone());
        binding.orgName.setText(orgInfo.getOrgName());
        binding.orgCode.setText(orgInfo.getOrgCode());
        binding.groupName.setText(orgInfo.getGroupName());
        binding.legalName.setText("法定代表人：" + orgInfo.getLegalRealName());
        binding.orgManagerName.setText(orgInfo.getOrgManagerName());
        binding.groupManagerName.setText(orgInfo.getGroupManagerName());
        binding.groupManagerPhone.setText(orgInfo.getGroupManagerPhone());
    }
}
