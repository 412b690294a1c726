/*
 * Lists selectable certificate authorities; each row shows a logo, the authority name and a
 * selector view whose selected state mirrors the item's flag.
 */
package com.calreren.ztb.cert.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cert.R;
import com.calreren.ztb.cert.bean.CertCaBean;

public class CertSelectCaAdapter extends BaseQuickAdapter<CertCaBean, BaseViewHolder> {


    public CertSelectCaAdapter() {
        super(R.layout.cert_item_select_ca);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertCaBean item) {
        ImageLoader.getInstance().loadImage(mContext,item.getCertLogo(),(ImageView) helper.getView(R.id.ivLogo), com.calreren.ztb.common.R.mipmap.icon_placeholder);
        TextView textView = helper.getView(R.id.tvCaName);
        textView.setText(item.getCertName());
        View rb = helper.getView(R.id.btn_selector);
        // Setting the selected state on every bind, whether true or false, keeps a recycled row
        // from showing another item's selection.
        rb.setSelected(item.isSelected());
    }
}
