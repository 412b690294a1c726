/*
 * Binds dictionary entries for signing businesses to rows that each show a name, a remark and a
 * check icon. The icon style depends on the adapter-wide bizType given at construction, the
 * entry's key and the editable flag. Only the entry with key "01" gets a tips icon, and tapping it
 * opens an explanatory alert.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.R;

public class OrgApplyAuthBizAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {
    private String bizType;
    private boolean isBizEditable = true; // 签章业务是否可编辑

    public OrgApplyAuthBizAdapter(String bizType) {
        super(R.layout.org_item_apply_auth_biz);
        this.bizType = bizType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DictionaryBean item) {
        helper.setText(R.id.tv_biz_name, item.getDictValue())
                .setText(R.id.tv_remark, item.getRemark());
        // The icon is chosen in order. Key "01" while not editable shows the disabled icon;
        // otherwise an adapter bizType of "01" shows the required icon on every row. Only the last
        // branch uses the check_style drawable and copies the entry's selected flag onto the view,
        // so the selector can draw its checked state.
        if ("01".equals(item.getDictKey()) && !isBizEditable)
            ((ImageView) helper.getView(R.id.biz_switch)).setImageResource(com.calreren.ztb.common.R.mipmap.icon_check_disable);
        else if ("01".equals(bizType))
            ((ImageView) helper.getView(R.id.biz_switch)).setImageResource(com.calreren.ztb.common.R.mipmap.icon_check_required);
        else {
            ((ImageView) helper.getView(R.id.biz_switch)).setImageResource(com.calreren.ztb.common.R.drawable.check_style);
            helper.getView(R.id.biz_switch).setSelected(item.isSelected());
        }
        // The tips icon is shown only on the key "01" row, though its click listener is attached
        // on every bind.
        helper.setGone(R.id.ivTips, "01".equals(item.getDictKey()));
        helper.getView(R.id.ivTips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alert has a single OK button with a null listener, so tapping it just
                // dismisses the dialog.
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle("签章仅可签署已勾选印章，撤章可对所有类型印章进行移除。")
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }
}
