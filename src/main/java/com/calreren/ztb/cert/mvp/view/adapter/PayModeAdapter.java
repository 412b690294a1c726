/*
 * Lists the payment modes passed at construction as DictionaryBean entries, showing the dictionary
 * value as the name, an icon loaded through the shared ImageLoader, and a check mark driven by the
 * item's selected flag.
 */
package com.calreren.ztb.cert.mvp.view.adapter;

import android.widget.ImageView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cert.R;
import com.calreren.ztb.common.bean.DictionaryBean;

import java.util.List;

public class PayModeAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {


    public PayModeAdapter(List<DictionaryBean> list) {
        super(R.layout.cert_item_pay_mode, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean item) {
        helper.setText(R.id.tvPayName, item.getDictValue());

        ImageLoader.getInstance().loadWithPlaceholder(mContext, item.getIcon(), (ImageView) helper.getView(R.id.ivPayIcon));

        // The check view's selected state is rewritten on each bind, so recycled rows match their
        // current item.
        helper.getView(R.id.ivChecked)
                .setSelected(item.isSelected());
    }
}
