/*
 * Presents a bottom dialog listing OrgAuthWillExpiredBean entries in a vertical list and hands the
 * tapped entry to an optional listener. getDialogView inflates the binding that initDialog then
 * wires up, so the binding must exist before initDialog runs. The adapter is created in
 * initDialog, so setExpiredList only works after that. The dialog cannot be cancelled by the back
 * key or an outside touch, so the close button is its own way to dismiss.
 */
package com.calreren.ztb.main.mvp.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calreren.ztb.common.bean.OrgAuthWillExpiredBean;
import com.calreren.ztb.main.mvp.view.adapter.OrgAuthWillExpiredListAdapter;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import java.util.List;

import mainbinding.DialogOrgAuthExpiredBinding;

public class OrgAuthExpiredDialog extends BaseBottomDialog {
    OrgAuthWillExpiredListAdapter listAdapter;
    DialogOrgAuthExpiredBinding binding;
    private OnExpiredItemClickListener itemClickListener;

    public interface OnExpiredItemClickListener {
        void onItemSelected(OrgAuthWillExpiredBean orgAuth);
    }

    public OrgAuthExpiredDialog(Context context) {
        super(context);
    }

    /**
     * Replaces the adapter's whole data set. listAdapter is created only in initDialog, so calling
     * this before the dialog is initialised throws a NullPointerException.
     */
    public void setExpiredList(List<OrgAuthWillExpiredBean> expiredList) {
        listAdapter.setNewData(expiredList);
    }

    public void setItemClickListener(OnExpiredItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected View getDialogView() {
        binding = DialogOrgAuthExpiredBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        listAdapter = new OrgAuthWillExpiredListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is optional; while none is set, taps on rows do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(listAdapter.getItem(position));
                }
            }
        });

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
