/*
 * Binds each searched invitation member to a list row, showing the name and header image, and
 * turns a click on the row's check box into a removal request to the invitation presenter.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgSmsMemberBean;

import app.util.ImageLoader;

import api.InvitationContract;

public class AdapterInvitationSearch extends BaseQuickAdapter<OrgSmsMemberBean,BaseViewHolder> {

    /**
     * Presenter that is told about removals; while it is null, a click only unchecks the box.
     */
    private InvitationContract.Presenter inviteListener;

    @Override
    protected void convert(final BaseViewHolder helper, final OrgSmsMemberBean bean) {
        helper.setText(R.id.name,bean.userName);
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.check);
        ImageView headerView = (ImageView) helper.getView(R.id.header);
        ImageLoader.getInstance().loadWithPlaceholder(mContext,bean.headerUrl, headerView);
        // A new listener is set on every bind, so a recycled row's check box acts on the bean it
        // currently shows rather than an earlier one.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that leaves the box checked is undone and the member is handed to the listener
                if (checkBox.isChecked()){
                    checkBox.setChecked(false);
                    if (inviteListener != null) {
                        inviteListener.removeMember(bean);
                    }
                }
            }
        });

    }

    protected AdapterInvitationSearch() {
        super(0);
    }

}
