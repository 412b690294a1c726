/*
 * Shows a drop-down list of organisations under a partial shadow and lets the user pick one.
 * setDataList stores the list and chooses a selected entry. onCreate builds the RecyclerView and
 * its adapter from whatever list is stored at that point, and each row shows a check mark only for
 * the entry held in selectedOrg. Tapping a row updates that selection, redraws the list, reports
 * the bean to SelectListener and dismisses, which in turn notifies DismissListener.
 */
package com.calreren.ztb.scan.mvp.view.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.scan.R;

import app.util.AppUtils;

import java.util.List;

public class ScanSelectOrgPopupView extends PartShadowPopupView {
    private List<OrgInfoBean> dataList;

    private OrgListAdapter orgAdapter;
    private OrgInfoBean selectedOrg;
    private DismissListener showStatusListener;
    private SelectListener selectedListener;

    public ScanSelectOrgPopupView(Context context) {
        super(context);
    }

    public void setDataList(List<OrgInfoBean> dataList) {
        this.dataList = dataList;
        // The adapter exists only after onCreate; before that the list is only stored here and
        // handed over when the adapter is created.
        if (orgAdapter != null) {
            orgAdapter.setNewData(dataList);
        }

        if (this.dataList != null && this.dataList.size() > 0) {
            OrgInfoBean previous = selectedOrg;
            selectedOrg = null;
            // Walks the list once and stops at the first bean whose orgId matches either the
            // previous selection or the org id from AppUtils, so list order decides between the
            // two: with [A, B], previous selection B and current org A, A wins at index 0.
            for (OrgInfoBean bean : dataList) {
                if (previous != null && bean.getOrgId().equals(previous.getOrgId())) {
                    selectedOrg = bean;
                    break;
                }

                if (bean.getOrgId().equals(AppUtils.getOrgId(getContext()))) {
                    selectedOrg = bean;
                    break;
                }
            }

            // With no match the first entry is selected; an empty or null list skips all of this
            // and leaves selectedOrg as it was.
            if (selectedOrg == null) {
                selectedOrg = dataList.get(0);
            }
        }
    }

    public void setOnSelectedListener(SelectListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setOnShowStatusChangedListener(DismissListener showStatusListener) {
        this.showStatusListener = showStatusListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.scan_view_select_org_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));

        orgAdapter = new OrgListAdapter();
        orgAdapter.setNewData(dataList);
        rv_list.setAdapter(orgAdapter);

        orgAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

        if (showStatusListener != null) {
            showStatusListener.onDismiss();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedOrg = orgAdapter.getItem(position);
        // Redraws every row so the old check mark disappears and the new one appears.
        orgAdapter.notifyDataSetChanged();
        if (selectedListener != null) {
            selectedListener.onSelected(orgAdapter.getItem(position));
        }
        // Dismissing runs onDismiss, which notifies the DismissListener if one is set.
        dismiss();
    }

    public class OrgListAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {
        public OrgListAdapter() {
            super(R.layout.scan_item_select_org_popup);
        }

        @Override
        protected void convert(BaseViewHolder vh, OrgInfoBean item) {
            vh.setText(R.id.tv_name, item.getOrgName());
            // Compares by reference, which matches because selectedOrg is taken from the bound
            // list's own beans.
            vh.setVisible(R.id.iv_selected, item == selectedOrg);
        }
    }

    public interface SelectListener {
        void onSelected(OrgInfoBean bean);
    }

    public interface DismissListener {
        void onDismiss();
    }
}
