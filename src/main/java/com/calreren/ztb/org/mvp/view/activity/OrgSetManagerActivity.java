/*
 * Screen for making an org member an administrator or main administrator, or for transferring that
 * role: fromType picks administrator (0) or main administrator (1), and isTransform picks transfer
 * (1). The autowired fields, filled from the route extras, drive every decision here. initView
 * picks the authority text and either shows the validity choice or, for a transfer, asks the
 * presenter for the current expiry, which comes back through showOrgAuthTime. The option listeners
 * keep authType in step with the selected option, and confirm sends that authType only for a
 * non-transfer setup.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgMemberInfoBean;
import com.calreren.ztb.org.mvp.model.OrgSetManagerModel;
import com.calreren.ztb.org.mvp.presenter.OrgSetManagerPresenter;

import app.bank.binding.OrgSetManagerBinding;

import app.contract.AuthTimeView;

/**
 * 设置主管理员/管理员
 */
@Route(path = "/org/OrgSetManagerActivity")
public class OrgSetManagerActivity extends ZTBBaseLoadingPageActivity<OrgSetManagerPresenter> implements AuthTimeView {

    @Autowired
    int fromType; // 0 管理员 1 主管理员
    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    OrgMemberInfoBean orgUserInfo;
    @Autowired
    int isTransform; // 是否是转让 1 是
    /**
     * Sent as the validity type on a non-transfer confirm; only the two option listeners change
     * it, to "00" or "01".
     */
    private String authType = "00"; // 授权期限 00 至更换或取消之日止 01 一年
    OrgSetManagerBinding binding;

    @Override
    protected View getContentView() {
        binding = OrgSetManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        // Any fromType other than 0 gets a main administrator title.
        if (fromType == 0) {
            return isTransform == 1 ? "转让管理员" : "设置管理员";
        } else {
            return isTransform == 1 ? "转让主管理员" : "设置主管理员";
        }
    }

    @Override
    public void initContract() {
        mPresenter = new OrgSetManagerPresenter(new OrgSetManagerModel(), this);
    }

    @Override
    public void initData() {
        // Simulates a tap on the until-changed option so its listener sets authType to "00" and
        // shows the matching tips; this works only if initListener has already attached that
        // listener, since a click with no listener does nothing.
        binding.optionUntilChanged.performClick();
    }

    @Override
    public void initListener() {
        binding.optionOneYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authType = "01";
                binding.optionOneYear.setSelected(true);
                binding.optionUntilChanged.setSelected(false);
                binding.tvValidityDesc.setText(String.format("授权一年有效，请%s务必在到期前更新授权，否则将影响企业办理招标投标业务", fromType == 0 ? "管理员" : "主管理员"));
                binding.layoutUntilChangedTips.setVisibility(View.GONE);
                binding.layoutOneYearTips.setVisibility(View.VISIBLE);
                // Selecting one year raises this risk notice on every tap, while the until-changed
                // option shows none.
                new ZTBAlertDialog.AlertBuilder(mContext).setTitle("提示").setMessage("一年有效期请务必在授权到期前更新授权，否则将影响企业办理招标投标业务").setPositiveButton("我已知悉风险", null).show();
            }
        });
        binding.optionUntilChanged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authType = "00";
                binding.optionOneYear.setSelected(false);
                binding.optionUntilChanged.setSelected(true);
                binding.tvValidityDesc.setText(String.format("授权至%s更换或取消之日止", fromType == 0 ? "管理员" : "主管理员"));
                binding.layoutUntilChangedTips.setVisibility(View.VISIBLE);
                binding.layoutOneYearTips.setVisibility(View.GONE);
            }
        });
        binding.viewMoreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The one-year option becomes visible only after this tap, and the link hides
                // itself so it can be used once.
                binding.optionOneYear.setVisibility(View.VISIBLE);
                binding.viewMoreOptions.setVisibility(View.GONE);
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromType == 0) { // 设置管理员
                    if (isTransform == 1) { // 转让
                        // Transfers always send "01" with an empty validity type, so the selected
                        // authType is ignored; only the administrator calls pass the group id, the
                        // main administrator calls do not.
                        mPresenter.changeManager("01", orgInfo, orgInfo.getGroupId(), orgUserInfo.getUserId(), "");
                    } else { // 设置
                        mPresenter.changeManager("00", orgInfo, orgInfo.getGroupId(), orgUserInfo.getUserId(), authType);
                    }
                } else { // 设置主管理员
                    if (isTransform == 1) {
                        mPresenter.changeOrgManager("01", orgInfo, orgUserInfo.getUserId(), "");
                    } else {
                        mPresenter.changeOrgManager("00", orgInfo, orgUserInfo.getUserId(), authType);
                    }
                }
            }
        });

    }

    @Override
    public void initView() {
        showContentPage();
        if (fromType == 0) {
            binding.tvAuthorityTitle.setText("成为管理组管理员后，将拥有以下授权：");
            binding.tvAuthorityContent.setText("1.管理员可对管理组内成员进行管理（包括加入、踢出）；\n" +
                    "2.管理员可代表企业使用企业电子印章；\n" +
                    "3.管理员可代表企业购买、续期及使用企业数字证书；\n" +
                    "4.管理员可对管理组内成员进行授权管理，包括签章/撤章、加密/解密、签名等授权。");
        } else {
            binding.tvAuthorityTitle.setText("成为企业主管理员后，将拥有以下授权：");
            binding.tvAuthorityContent.setText("1.主管理员拥有本企业在APP内账号的最高管理权限；\n" +
                    "2.主管理员可代表企业创建、保管及使用企业电子印章；\n" +
                    "3.主管理员可代表企业购买、续期、更新及使用企业数字证书；\n" +
                    "4.主管理员需及时在APP内进行企业信息更新、成员维护及管理组维护；\n" +
                    "5.主管理员授权后可创建、保管及使用法定代表人电子签章。");
        }
        // A setup (0) shows the validity choices; any other value takes the transfer path, which
        // changes the button text, writes a default validity line and loads the real expiry from
        // the presenter.
        if (isTransform == 0) {
            binding.layoutValidity.setVisibility(View.VISIBLE);
        } else {
            binding.btnConfirm.setText("确定转让");
            if (fromType == 1) {
                binding.tvTransferValidity.setText("新主管理员授权有效期至其更换或取消为止");
            } else {
                binding.tvTransferValidity.setText("新管理员授权有效期至其更换或取消为止");
            }
            mPresenter.loadAuthTime(orgInfo);
        }
    }

    @Override
    public void showOrgAuthTime(OrgAuthTimeDetail authTimeDetail) {
        // The default line from initView stays when the matching expiry string is empty; only the
        // field for the current fromType is read, e.g. fromType 1 reads getMainManagerExpireTime.
        binding.tvTransferValidity.setVisibility(View.VISIBLE);
        if (fromType == 1) {
            if (!TextUtils.isEmpty(authTimeDetail.getMainManagerExpireTime())) {
                binding.tvTransferValidity.setText("新主管理员授权有效期至 " + authTimeDetail.getMainManagerExpireTime() + "，请务必告知其在到期前更新授权，否则将影响企业办理招标投标业务");
            }
        }
        if (fromType == 0) {
            if (!TextUtils.isEmpty(authTimeDetail.getManagerExpireTime())) {
                binding.tvTransferValidity.setText("新管理员授权有效期至" + authTimeDetail.getManagerExpireTime() + "，请务必告知其在到期前更新授权，否则将影响企业办理招标投标业务");
            }
        }

    }
}
