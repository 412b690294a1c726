/*
 * Shows an invitation to join an organization's management group and lets the user respond to it.
 * initData either hands an injected invitation to the presenter or asks it to load one with the
 * session token. The presenter answers through the show callbacks, each of which rewrites parts of
 * the bound layout, mostly the hint text and the commit button's label and action. initData runs
 * again on every resume, so the shown state is rebuilt each time the screen returns.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.OrgReceiveInviteInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.mvp.model.OrgReceiveInviteModel;
import com.calreren.ztb.org.mvp.presenter.OrgReceiveInvitePresenter;

import app.bank.binding.ReceiveInviteBinding;

import app.common.Session;

import app.contract.OrgInviteView;

/**
 * Func:接受邀请
 */
@Route(path = "/org/OrgReceiveInviteActivity")
public class OrgReceiveInviteActivity extends ZTBBaseLoadingPageActivity<OrgReceiveInvitePresenter> implements OrgInviteView {

    /**
     * Null when the launching intent carried no "inviteInfo" extra.
     */
    @Autowired
    OrgReceiveInviteInfoBean inviteInfo;

    /**
     * Inflated in getContentView; every show callback writes into it.
     */
    ReceiveInviteBinding binding;

    @Override
    public void initContract() {
        mPresenter = new OrgReceiveInvitePresenter(new OrgReceiveInviteModel(), this);
    }

    @Override
    public void initData() {
        // without a passed invitation the info is loaded from the server
        if (inviteInfo == null)
            mPresenter.loadReceiveInviteInfo(Session.getInstance().getToken());
        else
            mPresenter.showInviteView(inviteInfo);
    }

    @Override
    public void initView() {
        // The content page is shown at once, with no loading state, while the invitation data
        // arrives.
        showContentPage();
    }

    @Override
    protected View getContentView() {
        binding = ReceiveInviteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onResumeRefresh() {
            // A passed invitation is handed to the presenter again, and a missing one is fetched
            // again, on each resume.
            initData();
    }


    @Override
    public void showInviteError(OrgReceiveInviteInfoBean bean) {
        // The hint asks for real-name certification; the bean is not read, and the button starts
        // the user service's certification flow.
        binding.tvHint.setText("您尚未实名，实名后重新扫码即可加入该企业！");
        binding.btnCommit.setText("立即实名");
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZTBServiceProvider.getInstance().getUserService().startCertification();
            }
        });
    }

    @Override
    public void showInviteLoading(final OrgReceiveInviteInfoBean bean) {
        // The first %s takes the user's current group name and the second the inviter's group
        // name.
        binding.tvHint.setText(String.format("您已加入该企业-%s，是否退出当前管理组并加入%s？",
                bean.getUserOrgGroupName(), bean.getInviterOrgGroupName()));
        binding.btnCommit.setText("立即申请");
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds an OrgInfoBean holding only the name, id and code copied from the
                // invitation; the final "01" is the only argument that differs from the call in
                // showInviteDetail, which passes "00".
                OrgInfoBean orgInfoBean = new OrgInfoBean();
                orgInfoBean.setOrgName(bean.getOrgName());
                orgInfoBean.setOrgId(bean.getOrgId());
                orgInfoBean.setOrgCode(bean.getOrgCode());
                mPresenter.dispatchInviteReview(bean.getInviterUserId(), bean.getInviterOrgGroupId(), bean.getOrgId(), orgInfoBean, "01");
            }
        });
    }

    @Override
    public void showInviteRejected(OrgReceiveInviteInfoBean bean) {
        // Only the inviter's name, the organization and the group label are filled; the hint and
        // button keep whatever they showed before.
        binding.tvUserName.setText(bean.getInviterUserName());
        binding.tvOrgName.setText(bean.getOrgName());
        binding.tvOrgDepart.setText("管理组：" + bean.getInviterOrgGroupName());
    }

    @Override
    public void showInviteAccepted(OrgReceiveInviteInfoBean bean) {
        binding.tvHint.setText("您已加入该管理组，无需重复加入！");
        binding.btnCommit.setText("完成");
        // Finishing is the button's only action here, and no request is sent.
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showInviteDetail(final OrgReceiveInviteInfoBean bean) {
        binding.tvHint.setText("是否加入该企业");
        binding.btnCommit.setText("立即申请");
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgInfoBean orgInfoBean = new OrgInfoBean();
                orgInfoBean.setOrgName(bean.getOrgName());
                orgInfoBean.setOrgId(bean.getOrgId());
                orgInfoBean.setOrgCode(bean.getOrgCode());
                // Same request as in showInviteLoading except for the "00" flag.
                mPresenter.dispatchInviteReview(bean.getInviterUserId(), bean.getInviterOrgGroupId(), bean.getOrgId(), orgInfoBean, "00");
            }
        });
    }

    @Override
    protected String getPageTitle() {
        // No title text is supplied for this page.
        return null;
    }
}
