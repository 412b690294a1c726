/*
 * Binds price-type items into rows showing the description, the selected state and padding that
 * depends on position and selection.
 */
package com.calreren.ztb.cert.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cert.R;
import com.calreren.ztb.cert.bean.PriceTypeBean;

import tools.DensityUtils;

import java.util.List;

public class CerPriceTypeAdapter extends BaseQuickAdapter<PriceTypeBean, BaseViewHolder> {


    public CerPriceTypeAdapter(List<PriceTypeBean> list) {
        super(R.layout.cert_item_price_type, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceTypeBean item) {
        helper.setText(R.id.tvName, item.getDesc())
                .getView(R.id.rlMain)
                .setSelected(item.isSelected());
        // Left padding is 0 for the first row and 5dp for the others, and top padding is 10dp when
        // selected and 15dp otherwise; for example, a selected third row gets (5dp, 10dp, 0, 0).
        helper.itemView.setPadding(helper.getBindingAdapterPosition() == 0 ? 0 : DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, item.isSelected() ? 10 : 15), 0, 0);
    }
}
