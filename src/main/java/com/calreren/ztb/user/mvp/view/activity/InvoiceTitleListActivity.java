/*
 * Shows a pull-to-refresh list of invoice titles without paging, either to pick one for the caller
 * or to open one for editing. initLHView asks the presenter whether special invoices are
 * available, and the answer arrives in showInvoiceTitle. List loads go through loadListData and
 * come back in showInvoiceTitleList. In selection mode a tap posts a "select_invoice" EventBus
 * message carrying the item and closes the screen; in any other mode taps open the add/edit
 * screen. A "refresh" message received on the main thread reloads the list.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.InvoiceTitleEditView;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.mvp.model.InvoiceTitleListModel;
import com.calreren.ztb.user.mvp.presenter.InvoiceTitleListPresenter;
import com.calreren.ztb.user.mvp.view.adpter.InvoiceTitleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

import user.binding.ActivityInvoiceTitleListBinding;

import util.ClickUtils;

@Route(path = "/my/InvoiceTitleListActivity")
public class InvoiceTitleListActivity extends ZTBBaseListActivity<InvoiceTitleListPresenter, InvoiceTitleListBean> implements InvoiceTitleEditView {
    private ActivityInvoiceTitleListBinding binding;
    /**
     * Filled by the generated injector from the "fromType" int extra; when the extra is missing it
     * stays 0, which means edit mode.
     */
    @Autowired
    int fromType;//2：选择，其他：编辑
    /**
     * Filled from the extra keyed "type", not "listType", so callers must use that key.
     */
    @Autowired
    String listType;

    @Override
    protected boolean isDisableLoadMore() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected BaseQuickAdapter<InvoiceTitleListBean, BaseViewHolder> getBaseQuickAdapter() {
        return new InvoiceTitleAdapter();
    }

    @Override
    protected View getContentView() {
        // binding is set only here, and getRecyclerView, getRefreshView and showInvoiceTitleList
        // all read it, so they depend on this running first.
        binding = ActivityInvoiceTitleListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return binding.refreshLayout;
    }

    @Override
    protected String getPageTitle() {
        return "发票抬头";
    }

    @Override
    public void initContract() {
        mPresenter = new InvoiceTitleListPresenter(new InvoiceTitleListModel(), this);
    }

    @Override
    protected void initLHView() {
        // Until the answer reaches showInvoiceTitle, isInvoiceLine stays false, so in selection
        // mode only items whose invoice line is "p" can be picked.
        mPresenter.loadInvoiceLineStatus();
    }

    @Override
    protected void initLHListener() {
        baseAdapter.setOnItemChildClickListener(this::onEditItemClick);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (fromType == 2) {
                    //普票或专票可用时可以进行选择
                    if ("p".equals(baseAdapter.getItem(i).getInvoiceLine()) || isInvoiceLine) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("invoice", baseAdapter.getItem(i));
                        // The event is posted before finish() so the caller receives the chosen
                        // title as this screen closes.
                        EventBus.getDefault().post(new EventMessage("select_invoice", bundle));
                        finish();
                    } else {
                        // The fast-click guard stops repeated taps from stacking several copies of
                        // the same dialog.
                        if (!ClickUtils.isFastClick()) {
                            new ZTBAlertDialog.AlertBuilder(mContext)
                                    .setTitle("提示")
                                    .setMessage("增值税专用发票暂不可用，请选择电子普通发票")
                                    .setPositiveButton("确定", null)
                                    .show();
                        }
                    }
                } else {
                    //edit
                    ARouter.getInstance().build("/my/AddInvoiceTitleActivity")
                            .withSerializable("invoiceTitle", baseAdapter.getData().get(i))
                            .withBoolean("isEdit", true)
                            .navigation();
                }
            }
        });
        binding.btnAdd.setOnClickListener(this::onAddClick);
    }

    @Override
    protected void loadListData(int offset) {
        // The offset is ignored and an empty filter string is sent, so each load fetches the full
        // list.
        mPresenter.getInvoiceTitleList("");
    }

    /**
     * Reacts only to the rlEdit child view and opens the same edit route as a plain tap in edit
     * mode, so editing stays possible in selection mode too.
     */
    private void onEditItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int id = view.getId();
        if (id == R.id.rlEdit) {
            ARouter.getInstance().build("/my/AddInvoiceTitleActivity")
                    .withSerializable("invoiceTitle", baseAdapter.getData().get(i))
                    .withBoolean("isEdit", true)
                    .navigation();
        }
    }

    private void onAddClick(View view) {
        ARouter.getInstance().build("/my/AddInvoiceTitleActivity")
                .withBoolean("isEdit", false)
                .navigation();
    }

    @Override
    public void showInvoiceTitleList(List<InvoiceTitleListBean> list) {
        // Expects a non-null list; an empty list hides the list and shows the empty view, and a
        // non-empty one is handed to addData.
        if (list.size() > 0) {
            addData(list);
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stays false until showInvoiceTitle reports "01", which limits selection to "p" items.
     */
    private boolean isInvoiceLine = false; //专票是否可用

    @Override
    public void showInvoiceTitle(InvoiceTitleListBean invoiceTitleListBean) {
        // A null or empty bean leaves the flag unchanged; "01" sets it to true and any other value
        // sets it back to false.
        if (ObjectUtils.isNotEmpty(invoiceTitleListBean)) {
            isInvoiceLine = "01".equals(invoiceTitleListBean.getIsInvoiceLine());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessage eventMsg) {
        // Any other message name is ignored.
        if ("refresh".equals(eventMsg.getName())) {
            mPresenter.getInvoiceTitleList("");
        }
    }
}
