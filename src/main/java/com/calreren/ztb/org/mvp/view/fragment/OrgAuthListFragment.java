/*
 * Shows one organisation's authorisation records in a paged, refreshable list inside a tab. The
 * tab position argument picks either history loading (0) or record loading (any other value).
 * initExtraViews reads the organisation and position from the arguments; createAdapter and
 * requestData depend on those fields. The presenter returns pages through showOrgApplyAuthRecords,
 * and after a confirmed action it calls showAuthRecordEmpty, which reloads. Taps on take-back or
 * cancel open a confirm dialog, and confirming it calls the presenter.
 */
package com.calreren.ztb.org.mvp.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.dialog.binding.CommonActivityRefreshListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calreren.ztb.common.base.mvp.view.fragment.ZTBBaseListFragment;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;
import com.calreren.ztb.org.mvp.model.OrgAuthListModel;
import com.calreren.ztb.org.mvp.presenter.OrgAuthListPresenter;
import com.calreren.ztb.org.mvp.view.adapter.OrgApplyAuthAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import util.ClickUtils;

import java.util.List;

import app.contract.OrgApplyAuthRecordView;

public class OrgAuthListFragment extends ZTBBaseListFragment<OrgAuthListPresenter, OrgApplyAuthRecordBean>
        implements OrgApplyAuthRecordView {

    /**
     * Set in getContentView; the recycler and refresh-layout getters read it, so they depend on
     * that inflation having happened.
     */
    private CommonActivityRefreshListBinding binding5;
    private OrgInfoBean orgInfo;
    /**
     * Tab index from the arguments, left at 0 when no arguments are given. It selects the loader
     * and the adapter's last flag.
     */
    private int position;

    public static OrgAuthListFragment newInstance(Bundle args) {
        OrgAuthListFragment fragment = new OrgAuthListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showOrgApplyAuthRecords(List<OrgApplyAuthRecordBean> ret) {
        setListData(ret);
    }

    @Override
    protected void onResumeAgain() {
        super.onResumeAgain();
        reloadData();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The last argument is true only for tab 1.
        return new OrgApplyAuthAdapter(true, "01", position == 1);
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding5.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding5.refreshLayout;
    }

    @Override
    protected String getTitleText() {
        // No title is supplied; the title bar is hidden in initExtraViews anyway.
        return null;
    }

    @Override
    protected View getContentView() {
        binding5 = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding5.getRoot();
    }

    @Override
    protected void addListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvTakeBack) {
                    // Rapid repeat taps are dropped, so one burst of clicks opens at most one
                    // dialog.
                    if (!ClickUtils.isFastClick()) {
                        OrgApplyAuthRecordBean item = OrgAuthListFragment.this.adapter.getItem(position);
                        showRecycleDialog(item);
                    }
                } else if (view.getId() == R.id.tvCancel) {
                    if (!ClickUtils.isFastClick()) {
                        OrgApplyAuthRecordBean item = OrgAuthListFragment.this.adapter.getItem(position);
                        showCancelDialog(item);
                    }
                }
            }
        });
    }

    @Override
    protected void initExtraViews() {
        Bundle args = getArguments();
        if (args != null) {
            // requestData calls orgInfo.getOrgId(), so the arguments must carry "orgInfo" for
            // loading to work.
            orgInfo = (OrgInfoBean) args.getSerializable("orgInfo");
            position = args.getInt("position");
        }
        getTitleBar().setVisibility(View.GONE);
    }

    @Override
    protected void requestData(int page) {
        // Both branches pass the same "01", empty strings and the requested page; only the
        // presenter method differs between tab 0 and the others.
        if (position == 0) {
            presenter.loadAuthHistory(orgInfo.getOrgId(), "01", "", page, "");
        } else {
            presenter.loadAuthRecords(orgInfo.getOrgId(), "01", "", page, "");
        }
    }

    @Override
    public void initContract() {
        presenter = new OrgAuthListPresenter(new OrgAuthListModel(), this);
    }

    private void showRecycleDialog(OrgApplyAuthRecordBean item) {
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle("确定收回该成员企业授权？")
                .setMessage("收回后，该成员将无法使用企业授权进行签章、加解密业务，请知悉")
                .setPositiveButton("收回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming passes the whole organisation and the record id, and the
                        // presenter then reports back through showAuthRecordEmpty for a refresh.
                        presenter.checkAuthExpired(orgInfo, item.getId());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void showAuthRecordEmpty() {
        reloadData();
    }

    private void showCancelDialog(OrgApplyAuthRecordBean item) {
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle("确定撤销该申请？")
                .setMessage("撤销后，企业授权将立即撤销，您将无法进行签章、加解密业务")
                .setPositiveButton("撤销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming sends only the record id; the organisation is not needed for
                        // cancelling an application.
                        presenter.submitAuthAction(item.getId());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
