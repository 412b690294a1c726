/*
 * Shows one organization member's details and role tags, with actions: removing the member,
 * setting or transferring the group or main manager, dialing the phone, and opening operation
 * records. initData asks the presenter to load the member by orgInfo's org id and userId.
 * showOrgMemberInfo, the OrgMemberView callback, stores the member, fills the views and picks
 * which buttons appear from the "01" flags on both the member and orgInfo. onResumeRefresh reruns
 * initData, and a "changedOrgManager" event marks orgInfo as no longer the main manager.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PhoneUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgMemberInfoBean;
import com.calreren.ztb.org.mvp.model.OrgMemberInfoModel;
import com.calreren.ztb.org.mvp.presenter.OrgMemberInfoPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ImageLoader;
import app.contract.OrgMemberView;
import util.ClickUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.bank.binding.MemberInfoBinding;
import event.EventMessage;

/**
 * 企业成员信息,法定代表人、权限级别等
 */
@Route(path = "/org/OrgMemberInfoActivity")
public class OrgMemberInfoActivity extends ZTBBaseLoadingPageActivity<OrgMemberInfoPresenter> implements OrgMemberView {

    /**
     * Holds the viewing user's standing in the organization (isOrgLegal, isOrgManager, groupId),
     * which decides button texts and isTransform values.
     */
    @Autowired
    OrgInfoBean orgInfo;

    /**
     * Id of the member shown. It is compared with the logged-in user's id to hide the delete
     * button on the user's own page.
     */
    @Autowired
    String userId;

    private MemberInfoBinding binding;
    /**
     * Set in showOrgMemberInfo and used when the phone number is tapped.
     */
    private String phone;
    /**
     * Last loaded member, passed as "orgUserInfo" to the manager-setting screen. It is null until
     * showOrgMemberInfo runs.
     */
    OrgMemberInfoBean memberInfo;

    @Override
    protected View getContentView() {
        binding = MemberInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "成员信息";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgMemberInfoPresenter(new OrgMemberInfoModel(), this);
    }

    @Override
    public void initData() {
        // orgInfo must have been injected, because getOrgId is called on it directly.
        mPresenter.loadMemberInfo(orgInfo.getOrgId(), userId);
    }

    @Override
    public void initListener() {
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) {
                    showRemoveMemberDialog();
                }
            }
        });
        binding.btnGroupManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    // fromType 0 marks the group-manager path. isTransform is 0 when the viewer is
                    // legal representative or main manager (either flag "01") and 1 otherwise; for
                    // example, isOrgLegal "00" with isOrgManager "01" gives 0.
                    ARouter.getInstance().build("/org/OrgSetManagerActivity")
                            .withInt("fromType", 0)
                            .withInt("isTransform", "01".equals(orgInfo.getIsOrgLegal()) || "01".equals(orgInfo.getIsOrgManager()) ? 0 : 1)
                            .withSerializable("orgInfo", orgInfo)
                            .withSerializable("orgUserInfo", memberInfo)
                            .navigation();
                }
            }
        });
        binding.btnOrgManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    // fromType 1 marks the main-manager path. Only the legal-representative flag
                    // counts here: isOrgLegal "01" gives isTransform 0, and anything else gives 1,
                    // even for a main manager.
                    ARouter.getInstance().build("/org/OrgSetManagerActivity")
                            .withInt("fromType", 1)
                            .withInt("isTransform", "01".equals(orgInfo.getIsOrgLegal()) ? 0 : 1)
                            .withSerializable("orgInfo", orgInfo)
                            .withSerializable("orgUserInfo", memberInfo)
                            .navigation();
                }
            }
        });
        binding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(phone);
            }
        });
        binding.btnOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/org/OrgOperationRecordActivity").navigation();
            }
        });
    }

    @Override
    public void initView() {
        // Configures the error page with a no-permission icon and text before any loading happens.
        setErrorContent(R.mipmap.icon_no_permisson, "无访问权限");
    }

    @Override
    public void showOrgMemberInfo(OrgMemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
        binding.tvUserName.setText(memberInfo.getRealName());
        phone = memberInfo.getPhone();
        binding.tvPhone.setText(memberInfo.getPhone());
        // Each tag shows only for the exact string "01"; any other value, including null, hides
        // it.
        binding.tagLegal.setVisibility("01".equals(memberInfo.getOrgLegal()) ? View.VISIBLE : View.GONE);
        binding.tagManager.setVisibility("01".equals(memberInfo.getOrgManager()) ? View.VISIBLE : View.GONE);
        binding.tagDepartManager.setVisibility("01".equals(memberInfo.getGroupManager()) ? View.VISIBLE : View.GONE);
        binding.tvGroup.setText(memberInfo.getGroupName());
        binding.tvGroupManager.setText(memberInfo.getGroupManagerName());
        ImageLoader.getInstance().loadImage(mContext, memberInfo.getHeadPortrait(), binding.ivAvatar, R.mipmap.icon_default_header);
        // Users cannot delete themselves: when the logged-in id equals userId, the button is
        // hidden whatever canDelete says.
        if (ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId().equals(userId)) {
            binding.btnDelete.setVisibility(View.GONE);
        } else {
            binding.btnDelete.setVisibility("01".equals(memberInfo.getCanDelete()) ? View.VISIBLE : View.GONE);
        }
        if ("01".equals(memberInfo.getCanSetOrgManager())) {
            binding.btnOrgManager.setVisibility(View.VISIBLE);
            // The button label depends on the viewer: the legal representative sets a main
            // manager, while anyone else transfers the role.
            if ("01".equals(orgInfo.getIsOrgLegal())) {
                binding.btnOrgManager.setText("设置主管理员");
            } else {
                binding.btnOrgManager.setText("转让主管理员");
            }
        } else {
            binding.btnOrgManager.setVisibility(View.GONE);
        }
        if ("01".equals(memberInfo.getCanSetGroupManager())) {
            binding.btnGroupManager.setVisibility(View.VISIBLE);
            // A legal representative or main manager sees "set", and a viewer in the member's own
            // group sees "transfer". When neither holds, the button is visible and keeps its
            // current text.
            if ("01".equals(orgInfo.getIsOrgLegal()) || "01".equals(orgInfo.getIsOrgManager())) {
                binding.btnGroupManager.setText("设置管理员");
            } else if (orgInfo.getGroupId().equals(memberInfo.getGroupId())) {
                binding.btnGroupManager.setText("转让管理员");
            }
        } else {
            binding.btnGroupManager.setVisibility(View.GONE);
        }
    }

    private void showRemoveMemberDialog() {
        // Confirming calls deleteMember with the org id and userId; the cancel button has no
        // listener attached.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("确定移除该成员？")
                .setMessage("1. 移除后，该成员将无法以企业身份办理任何业务；\n2. 移除后，该成员已有授权将立即失效不可恢复。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteMember(orgInfo.getOrgId(), userId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        // 转让主管理员
        if ("changedOrgManager".equals(msg.getType())) {
            // After the main-manager role is transferred away, "00" makes later isTransform and
            // button-text checks treat the viewer as no longer main manager.
            orgInfo.setIsOrgManager("00");
        }
    }

    @Override
    protected void onResumeRefresh() {
        super.onResumeRefresh();
        // Reloads the member on every resume refresh, so the page reflects changes made while it
        // was hidden.
        initData();
    }
}
