/*
 * Partial-shadow popup that lists invoice titles in a RecyclerView. setInvoiceTitles stores the
 * list and the text to highlight, and works both before and after onCreate builds the adapter. A
 * row tap notifies SelectListener with that row's bean and then dismisses, and dismissal is
 * reported through DismissListener. Each row highlights currentTitle within its title and shows a
 * masked tax number.
 */
package com.calreren.ztb.user.mvp.view.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.user.R;
import com.calreren.ztb.utils.PhoneMaskUtils;

import java.util.List;

/**
 * 发票抬头选项popup
 *
 */
public class SelectInvoicePopupView extends PartShadowPopupView {

    /**
     * Kept so that titles set before onCreate still reach the adapter when it is created.
     */
    private List<InvoiceTitleListBean> invoiceTitles;
    private RecyclerView recyclerView;
    private InvoiceListAdapter adapter;
    private DismissListener dismissListener;
    private SelectListener selectListener;

    /**
     * Text to highlight in every row's title, read in convert.
     */
    private String currentTitle;


    public SelectInvoicePopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        adapter = new InvoiceListAdapter();
        adapter.setNewData(invoiceTitles);
        recyclerView.setAdapter(adapter);

        // The row is resolved from this.adapter's current data at the tapped position, and then
        // the popup always dismisses, whether or not a listener is set.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.notifyDataSetChanged();
            //选择回调
            if (selectListener != null) {
                selectListener.onSelected(this.adapter.getItem(position));
            }
            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (dismissListener != null)
            dismissListener.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.user_view_select_invoice_popup;
    }

    /**
     * Before onCreate the adapter is null, so the list is only stored. Afterwards the data is
     * swapped and the list scrolls back to the top.
     */
    public void setInvoiceTitles(List<InvoiceTitleListBean> invoiceTitles, String currentTitle) {
        this.currentTitle = currentTitle;
        this.invoiceTitles = invoiceTitles;
        if (adapter != null) {
            adapter.setNewData(invoiceTitles);
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Despite the name, it only registers the callback invoked from onDismiss.
     */
    public void setOnShowStatusChangedListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 消失监听
     */
    public interface DismissListener {
        void onDismiss();
    }

    public void setOnSelectedListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 选择监听
     */
    public interface SelectListener {
        void onSelected(InvoiceTitleListBean log);
    }

    public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceTitleListBean, BaseViewHolder> {

        public InvoiceListAdapter() {
            super(R.layout.user_item_select_invoice_popup);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceTitleListBean item) {
            // Highlights occurrences of currentTitle inside the row's invoice title through
            // PhoneMaskUtils.
            SpannableStringBuilder spannableStringBuilder=PhoneMaskUtils.highlightText(mContext, item.getInvoiceTitle(),currentTitle);
            helper.setText(R.id.tv_name, spannableStringBuilder);
            helper.setText(R.id.tv_tax, "税号："+PhoneMaskUtils.maskText(item.getTaxNumber()));
            // The flag passed is false only for the row at the last index of getData. For example,
            // with three titles only position 2 gets false.
            helper.setGone(R.id.divider, helper.getBindingAdapterPosition() != getData().size() - 1);
        }
    }
}
