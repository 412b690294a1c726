/*
 * Shows picked feedback images plus a trailing upload tile while fewer than three are chosen.
 * getItemCount adds the extra slot, and convert spots it by its position equalling the data size;
 * there the upload icon replaces the photo and the delete icon is hidden.
 */
package com.calreren.ztb.user.mvp.view.adpter;

import android.content.Context;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.user.R;

public class FeedBackAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private Context context;

    public FeedBackAdapter(Context context) {
        super(R.layout.user_item_feedback);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder h, LocalMedia l) {

        // 设置上传图标
        if (h.getBindingAdapterPosition() == getData().size()) {
            h.setImageResource(R.id.ivPhoto, R.mipmap.user_icon_upload_img);
            h.setGone(R.id.ivDelete, false);

        } else {
            h.setGone(R.id.ivDelete, true);
            //设置图片
            ImageLoader.getInstance().loadWithPlaceholder(context, l.getPath(), h.getView(R.id.ivPhoto));
            //点击
            h.addOnClickListener(R.id.ivDelete);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    // One extra slot for the upload button until three images are picked
    @Override
    public int getItemCount() {
        // Two images give a count of three, with positions 0 and 1 showing photos and position 2
        // the upload tile; three images give three, with no tile.
        if (getData().size() == 3) {
            return getData().size();
        } else {
            return getData().size() + 1;
        }
    }
}
