/*
 * Renders a list of DictionaryBean entries as authentication method rows, showing each entry's
 * dict value as the title, its remark as the description and its icon as an image.
 */
package com.calreren.ztb.user.mvp.view.adpter;

import android.widget.ImageView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.user.R;

public class AuthMethodAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {

    public AuthMethodAdapter() {
        super(R.layout.user_item_auth_method);
    }

    @Override
    protected void convert(BaseViewHolder h, DictionaryBean item) {
        h.setText(R.id.tvTitle, item.getDictValue());
        h.setText(R.id.tvDes, item.getRemark());
        ImageView ivIcon = h.getView(R.id.ivIcon);
        // The icon is loaded through the shared ImageLoader instance, using the base adapter's
        // mContext.
        ImageLoader.getInstance().loadWithPlaceholder(mContext, item.getIcon(), ivIcon);
    }
}
