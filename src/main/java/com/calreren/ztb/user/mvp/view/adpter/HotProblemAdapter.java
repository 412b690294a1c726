/*
 * Renders DictionaryBean entries as question rows. Each row shows the dict value as text, a video
 * icon when the remark's JSON type is "01", and a divider unless the entry's hideDivider flag is
 * set.
 */
package com.calreren.ztb.user.mvp.view.adpter;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.RemarkBean;

public class HotProblemAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {

    public HotProblemAdapter() {
        super(R.layout.user_item_hot_problem);
    }

    @Override
    protected void convert(BaseViewHolder h, DictionaryBean item) {
        h.setText(R.id.tvKey, item.getDictValue());
        RemarkBean remarkBean = GsonUtils.fromJson(item.getRemark(), RemarkBean.class);
        h.setGone(R.id.ivVideo, "01".equals(remarkBean.getType()));
        // HelpCentreAdapter sets that flag on the last entry of each group.
        h.setGone(R.id.divider, !item.isHideDivider());
    }
}
