/*
 * Lists members grouped by department so one can be picked as the new manager. Each group row
 * builds its own OrgMemberChildAdapter over that group's members. Tapping a member flips its
 * selected flag and then passes the bean to the registered OnMemberSelectedListener. The toggling
 * happens on the shared beans, so the caller can read selections straight from the data.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgGroupListBean;
import com.calreren.ztb.org.bean.OrgMemberInfoBean;

public class OrgTransferManagerAdapter extends BaseQuickAdapter<OrgGroupListBean, BaseViewHolder> {
    private OnMemberSelectedListener managerSelectListener;

    public OrgTransferManagerAdapter() {
        super(R.layout.org_item_member_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgGroupListBean item) {
        // Assumes a non-empty member list, and marks its last member on the bean so the child row
        // hides its divider.
        item.getMemberList().get(item.getMemberList().size() - 1).setHideDivider(true);

        RecyclerView rvDepartMember = helper.getView(R.id.rv_depart_member);
        rvDepartMember.setLayoutManager(new LinearLayoutManager(mContext));
        // A new child adapter and layout manager are created on each bind, replacing what a
        // recycled holder showed before.
        BaseQuickAdapter<OrgMemberInfoBean, BaseViewHolder> adapter = new OrgMemberChildAdapter();
        rvDepartMember.setAdapter(adapter);
        adapter.setNewData(item.getMemberList());

        // The join-department button from the shared layout is hidden here.
        helper.setText(R.id.tv_depart_name,  item.getGroupName())
                .setGone(R.id.btn_join_depart, false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected flag is flipped on the bean before the listener runs, so the
                // listener sees the new value; with no listener set, the flip still happens.
                OrgMemberInfoBean bean = (OrgMemberInfoBean) adapter.getData().get(position);
                bean.setSelected(!bean.isSelected());
                if (managerSelectListener == null) return;
                managerSelectListener.onMemberSelected(bean);
            }
        });
    }

    /**
     * Public and static, so other screens can reuse it for a flat member list.
     */
    public static class OrgMemberChildAdapter extends BaseQuickAdapter<OrgMemberInfoBean, BaseViewHolder> {

        public OrgMemberChildAdapter() {
            super(R.layout.org_item_depart_member);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrgMemberInfoBean item) {
            // The check button is always shown here, and the row's selected state mirrors the bean
            // so the check reflects the choice.
            helper.setText(R.id.tv_name, item.getRealName())
                    .setGone(R.id.btn_check, true)
                    .setGone(R.id.divider, !item.isHideDivider());

            ImageLoader.getInstance().loadImage(mContext, item.getHeadPortrait(), (ImageView) helper.getView(R.id.iv_avatar),
                    com.calreren.ztb.common.R.mipmap.icon_default_header);
            helper.itemView.setSelected(item.isSelected());
        }
    }

    public interface OnMemberSelectedListener {
        void onMemberSelected(OrgMemberInfoBean item);
    }

    /**
     * Replaces any previous listener; passing null stops the notifications but not the toggling.
     */
    public void setOnMemberSelectedListener(OnMemberSelectedListener listener) {
        this.managerSelectListener = listener;
    }
}
