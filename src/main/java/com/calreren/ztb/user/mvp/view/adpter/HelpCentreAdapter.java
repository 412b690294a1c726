/*
 * Renders help-centre groups, each a titled header over a nested vertical list of DictionaryBean
 * questions drawn by HotProblemAdapter. Before binding the nested list, convert flags the group's
 * last question so HotProblemAdapter hides its divider. Question taps are forwarded through
 * OnDictSelectListener with the tapped DictionaryBean.
 */
package com.calreren.ztb.user.mvp.view.adpter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.HelpCentreBean;

public class HelpCentreAdapter extends BaseQuickAdapter<HelpCentreBean, BaseViewHolder> {
    private OnDictSelectListener listener;

    public interface OnDictSelectListener {
        void onDictSelected(DictionaryBean item);
    }

    public HelpCentreAdapter() {
        super(R.layout.user_item_help_centre);
    }

    @Override
    protected void convert(BaseViewHolder h, HelpCentreBean item) {
        // The group's question list must not be empty, or this lookup of the last entry throws;
        // the flag is stored on the bean itself, so it persists.
        final DictionaryBean dict = item.getDictList().get(item.getDictList().size() - 1);
        dict.setHideDivider(true);

        //设置分组类型 -- 列表
        RecyclerView mRvDictionary = h.getView(R.id.rv_dictionary);
        mRvDictionary.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter and layout manager are built on every bind, so a recycled row shows
        // the questions of the group it now holds.
        BaseQuickAdapter mAdapter = new HotProblemAdapter();
        mRvDictionary.setAdapter(mAdapter);
        mAdapter.setNewData(item.getDictList());

        //点击
        mAdapter.setOnItemClickListener((adapter, view, position)
                -> onDictItemClicked(item, adapter, view, position));

        //设置分组标签
        h.setText(R.id.tv_type, item.getName());

        //是否需要分割线
        if (h.getBindingAdapterPosition() == getData().size() - 1) {
            h.setGone(R.id.divider, true);
        } else {
            h.setGone(R.id.divider, false);
        }
    }

    private void onDictItemClicked(HelpCentreBean item, BaseQuickAdapter adapter, View view, int position) {
        // setOnDictSelectListener must run before any tap, since the listener is called here
        // without a null check.
        listener.onDictSelected(item.getDictList().get(position));
    }

    public void setOnDictSelectListener(OnDictSelectListener listener) {
        this.listener = listener;
    }
}
