/*
 * Binds DictionaryBean items into a list row whose main text is the dictionary value, and two int
 * flags fixed at construction decide which extra views each row uses.
 */
package com.calreren.ztb.common.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.bean.DictionaryBean;

//数据字典适配器
public class DictionaryListAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {
    /**
     * Each flag is compared only against 1, so any other value behaves the same as 0.
     */
    private int showValue, showTitle;

    public DictionaryListAdapter(int showValue, int showTitle) {
        super(R.layout.common_item_dctionary_list);
        this.showValue = showValue;
        this.showTitle = showTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean item) {
        helper.setText(R.id.tvKey, item.getDictValue());
        // Only when both flags are 1 is the value view passed true and filled with the key
        // prefixed by a plus sign, so key 86 shows +86. Otherwise the value view is passed false
        // and the arrow true.
        if (showValue == 1 && showTitle == 1) {
            helper.setGone(R.id.tvValue, true);
            helper.setText(R.id.tvValue, "+" + item.getDictKey());
        } else {
            helper.setGone(R.id.tvValue, false);
            helper.setGone(R.id.ivArrow, true);
        }
        // With showTitle at 1, only the row at binding position 0 passes true for the title.
        // Otherwise the title view keeps whatever state the layout or an earlier bind left it in.
        if (showTitle == 1) {
            if (helper.getBindingAdapterPosition() == 0) {
                helper.setGone(R.id.tvTitle, true);
            } else {
                helper.setGone(R.id.tvTitle, false);
            }
        }
        // Clicks on llItem are reported through the adapter's child-click listener.
        helper.addOnClickListener(R.id.llItem);
    }
}
