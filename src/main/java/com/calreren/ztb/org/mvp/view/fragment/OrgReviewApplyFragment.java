/*
 * Shows one tab of the work-approval tasks for a single organisation. The arguments carry the
 * organisation and a tab position, and the position becomes the audit status used both by the
 * adapter and by every page request. The base list fragment asks for pages through requestData,
 * and the presenter's callbacks either fill the list or trigger a reload. Row buttons open a
 * confirmation dialog, and confirming sends the organisation and the task id to the presenter. The
 * arguments must carry "orgInfo", because requestData reads its id.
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
import com.calreren.ztb.org.bean.OrgWaitTaskBean;
import com.calreren.ztb.org.mvp.model.OrgReviewApplyModel;
import com.calreren.ztb.org.mvp.presenter.OrgReviewApplyPresenter;
import com.calreren.ztb.org.mvp.view.adapter.OrgWaitTaskAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import util.ClickUtils;

import java.util.List;

import app.contract.OrgWaitTaskView;

/**
 * One tab of the work approvals. The "position" argument picks the pending tasks (0, audit status
 * "00") or the processed ones (1, audit status "01").
 */
public class OrgReviewApplyFragment extends ZTBBaseListFragment<OrgReviewApplyPresenter, OrgWaitTaskBean>
        implements OrgWaitTaskView {

    /**
     * Assigned in getContentView, and both view getters for the base class read from it, so it has
     * to be inflated before they are called.
     */
    private CommonActivityRefreshListBinding binding;
    private OrgInfoBean orgInfo;
    /**
     * Tab index taken from the arguments; it stays 0 (pending) when there are no arguments, and
     * getInt also gives 0 when the key is absent.
     */
    private int position;

    public static OrgReviewApplyFragment newInstance(Bundle args) {
        OrgReviewApplyFragment fragment = new OrgReviewApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any value other than 0 counts as processed: position 1 gives "01", and so would 2.
     */
    private String auditStatus() {
        return position == 0 ? "00" : "01";
    }

    @Override
    public void showOrgWaitTasks(List<OrgWaitTaskBean> tasks) {
        // The base list class takes the page that came back and places it in the adapter.
        setListData(tasks);
    }

    /**
     * A task was acted on: both tabs change, so the list is loaded again when shown.
     */
    @Override
    public void showWaitTaskEmpty() {
        reloadData();
    }

    @Override
    protected void onResumeAgain() {
        // Runs the base class's own resume handling first, then asks again from the start so that
        // the tab reflects any task state that has changed.
        super.onResumeAgain();
        reloadData();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter gets whatever status position holds at this moment, so if it is built before
        // the arguments are read it gets "00".
        return new OrgWaitTaskAdapter(auditStatus());
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected String getTitleText() {
        // No title text is needed because initExtraViews hides the title bar.
        return null;
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initExtraViews() {
        Bundle args = getArguments();
        if (args != null) {
            // Cast back from Serializable; orgInfo stays null if the key is missing, and
            // requestData would then fail on its first page.
            orgInfo = (OrgInfoBean) args.getSerializable("orgInfo");
            position = args.getInt("position");
        }
        // The tab has no title bar of its own.
        getTitleBar().setVisibility(View.GONE);
    }

    @Override
    protected void addListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap that lands within the debounce window is dropped, so a double tap
                // opens only one dialog.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Inside this callback, adapter and position are the callback's parameters: the
                // row index, not the tab field.
                OrgWaitTaskBean item = (OrgWaitTaskBean) adapter.getItem(position);
                if (view.getId() == R.id.tvAgree) {
                    showAuditDialog(item, true);
                } else if (view.getId() == R.id.tvRefuse) {
                    showAuditDialog(item, false);
                } else if (view.getId() == R.id.tvTakeBack) {
                    showWithdrawDialog(item);
                }
            }
        });
    }

    @Override
    protected void requestData(int page) {
        // The third argument is always null here, and the page number comes from the base list
        // class's paging.
        presenter.loadWaitTasks(orgInfo.getOrgId(), auditStatus(), null, page);
    }

    @Override
    public void initContract() {
        presenter = new OrgReviewApplyPresenter(new OrgReviewApplyModel(), this);
    }

    private void showAuditDialog(OrgWaitTaskBean item, boolean approve) {
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle(approve ? "确定同意该申请？" : "确定拒绝该申请？")
                .setMessage(item.getTaskTitle())
                .setPositiveButton(approve ? "同意" : "拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // One presenter call serves both answers, and the approve flag chooses
                        // agree or refuse. This is the whole organisation bean, not only its id.
                        presenter.reviewApply(orgInfo, item.getWaitTaskId(), approve);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showWithdrawDialog(OrgWaitTaskBean item) {
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle("确定撤回该申请？")
                .setMessage(item.getTaskTitle())
                .setPositiveButton("撤回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The argument order is the reverse of reviewApply: task id first, then
                        // the organisation.
                        presenter.withdrawApply(item.getWaitTaskId(), orgInfo);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
