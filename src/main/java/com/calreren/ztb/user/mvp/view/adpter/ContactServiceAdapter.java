/*
 * Renders DictionaryBean entries as contact-service rows. The dict value is the label, and the
 * remark is parsed as JSON into a RemarkBean to decide whether the video icon shows. The divider
 * is dropped under the final row.
 */
package com.calreren.ztb.user.mvp.view.adpter;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.RemarkBean;

public class ContactServiceAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {

    public ContactServiceAdapter() {
        super(R.layout.user_item_contact_service);
    }

    @Override
    protected void convert(BaseViewHolder h, DictionaryBean item) {
        h.setText(R.id.tvKey, item.getDictValue());
        // The remark must hold JSON object text; only a type of "01" makes the video icon visible.
        RemarkBean remarkBean = GsonUtils.fromJson(item.getRemark(), RemarkBean.class);
        h.setGone(R.id.ivVideo, "01".equals(remarkBean.getType()));

        // Comparing with size minus one finds the final row; for example, the third of three items
        // sits at position 2.
        if (h.getBindingAdapterPosition() == getData().size() - 1) {
            h.setGone(R.id.divider, false);
        } else {
            h.setGone(R.id.divider, true);
        }
    }
}
