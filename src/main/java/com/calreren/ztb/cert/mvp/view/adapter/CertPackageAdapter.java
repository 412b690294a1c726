/*
 * Shows price packages with a name, a price, a struck-through original price and discount markers.
 * The card background comes from each item's selected flag, which the adapter reads but never
 * changes.
 */
package com.calreren.ztb.cert.mvp.view.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cert.R;
import com.calreren.ztb.cert.bean.PriceListBean;

import java.util.List;

public class CertPackageAdapter extends BaseQuickAdapter<PriceListBean, BaseViewHolder> {


    public CertPackageAdapter(List<PriceListBean> list) {
        super(R.layout.cert_item_package, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceListBean item) {
        // setGone shows a view when its flag is true and removes it from the layout otherwise, so
        // the original-price row appears only when isDiscount is "01" and the discount tag only
        // when isActivity is "01".
        helper.setText(R.id.tvPackageName, item.getPayServiceName())
                .setText(R.id.tvPackagePrice, item.getCertPrice())
                .setText(R.id.tvOriginalPrice, "¥" + item.getOriginalPrice())
                .setGone(R.id.llOriginalPrice, "01".equals(item.getIsDiscount()))
                .setGone(R.id.tvDiscount, "01".equals(item.getIsActivity()));
        TextView textView = helper.getView(R.id.tvOriginalPrice);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Both branches set the background, so a recycled row never keeps a previous item's
        // highlight.
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.llMain, R.drawable.cert_bg_package_selected);
        } else {
            helper.setBackgroundRes(R.id.llMain, R.drawable.cert_bg_package_normal);
        }
    }
}
