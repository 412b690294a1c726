package com.calreren.ztb.main.mvp.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.main.R;
import com.calreren.ztb.main.bean.MessageListBean;

/**
 * One row of the message centre: title, content and time; a dot while the message is unread
 * (readType other than "01").
 */
public class MessageAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.main_item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean item) {
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getMsgTitle()) ? "系统消息" : item.getMsgTitle());
        helper.setText(R.id.tv_content, item.getMsgContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setVisible(R.id.iv_unread, !"01".equals(item.getReadType()));
    }
}
