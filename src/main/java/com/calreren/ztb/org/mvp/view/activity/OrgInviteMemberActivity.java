/*
 * Invite screen for adding members to an organisation group. It shows the organisation and group
 * names from the orgInfo extra, asks the presenter for invite details, and displays the invite QR
 * code. The QR either arrives as Base64 in the invite info or is fetched by the presenter and
 * returned through showQrCode. Buttons share the rendered QR area as an image, save it after a
 * storage permission grant, or share the invite link as a web page, each using the state loaded
 * here.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import binding.OrgInviteMemberBinding;
import app.contract.OrgInviteQrView;
import app.util.AppUtils;
import app.util.PermissionRequester;
import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBInputDialog;
import com.calreren.ztb.org.bean.OrgInviteInfoBean;
import com.calreren.ztb.org.mvp.model.OrgInviteMemberModel;
import com.calreren.ztb.org.mvp.presenter.OrgInviteMemberPresenter;

import tools.DensityUtils;
import com.blankj.utilcode.util.EncodeUtils;

@Route(path = "/org/OrgInviteMemberActivity")
public class OrgInviteMemberActivity extends ZTBBaseLoadingPageActivity<OrgInviteMemberPresenter> implements OrgInviteQrView {
    OrgInviteMemberBinding binding;
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * Set by showInviteInfo. The web-page share reads its share link, so that button depends on
     * the invite info having loaded.
     */
    OrgInviteInfoBean inviteInfo;

    @Override
    protected View getContentView() {
        binding = OrgInviteMemberBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "添加成员";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgInviteMemberPresenter(new OrgInviteMemberModel(), this);
    }

    @Override
    public void initData() {
        // orgInfo comes from the intent extra and must be present here, since its names and orgId
        // are read without checks.
        binding.orgNameText.setText(orgInfo.getOrgName());
        binding.groupNameText.setText("管理组：" + orgInfo.getGroupName());
        // 加载邀请信息
        mPresenter.loadInviteInfo(orgInfo.getOrgId());
    }

    @Override
    public void initListener() {
        binding.saveQrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求存储权限
                PermissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        requestStoragePermission();
                    }

                    @Override
                    public void onDenied() {
                        AppUtils.showPermissionTip(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
            }
        });
        binding.inviteSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZTBInputDialog.InputBuilder(mContext)
                        .setTitle("选择邀请人")
                        .setHint("请输入邀请人手机号码")
                        .setPositiveButton("发送邀请", new ZTBInputDialog.InputCallback() {
                            @Override
                            public void onInput(String input) {

                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        binding.shareImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQrCode("01");
            }
        });
        binding.featureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage("功能开通中...");
            }
        });
        binding.shareWebpageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the invite link as a web page with the app logo as thumbnail. The
                // description joins the current user's real name with the organisation and group
                // names.
                WeChatShare.getInstance().shareWebpage(mContext, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), 0, inviteInfo.getShareLink(), "企业加入邀请",
                        ZTBServiceProvider.getInstance().getUserService().getUserInfo().getRealName() + "邀请你加入" + orgInfo.getOrgName() + orgInfo.getGroupName());
            }
        });
    }

    @Override
    public void initView() {
        // 设置错误状态页
        setErrorContent(R.mipmap.icon_no_permisson, "无访问权限");
    }

    @Override
    public void showInviteInfo(OrgInviteInfoBean inviteInfo) {
        this.inviteInfo = inviteInfo;
        // An empty Base64 field makes the presenter load the QR from qrInfo. showContentPage runs
        // in both cases, so the page may show before the image arrives.
        if (!TextUtils.isEmpty(inviteInfo.getQrInfoBase64())) {
            // 将Base64字符串转换为Bitmap
            byte[] bytes = EncodeUtils.base64Decode(this.inviteInfo.getQrInfoBase64());
            binding.qrImage.setImageBitmap(ImageUtils.bytes2Bitmap(bytes));
        } else {
            mPresenter.loadQrCode(inviteInfo.getQrInfo());
        }
        showContentPage();
    }

    @Override
    public void showQrCode(Bitmap qrInfoBitmap) {
        binding.qrImage.setImageBitmap(qrInfoBitmap);
    }

    public void shareQrCode(String inviteType) {
        if ("01".equals(inviteType)) {
            // Both paths snapshot qrContainer at call time, so the image holds whatever that
            // container shows then. "01" shares it, and any other type saves it through the
            // presenter.
            WeChatShare.getInstance().shareImage(mContext, DensityUtils.viewToBitmap(binding.qrContainer), 0);
        } else {
            mPresenter.saveQrCodeAsync(DensityUtils.viewToBitmap(binding.qrContainer));
        }
    }

    private void requestStoragePermission() {
        PermissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionRequester.PermissionCallback() {
            @Override
            public void onDenied() {
                AppUtils.showPermissionTip(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onGranted() {
                // Reached only through the nested permission flow started by the save button.
                shareQrCode("02");
            }
        });
    }

}
