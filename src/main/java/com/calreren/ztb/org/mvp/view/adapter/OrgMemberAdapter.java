/*
 * Shows organization members grouped by department as an outer list of groups, each holding its
 * own nested member list. Binding a group builds a fresh child adapter with its own layout manager
 * and fills it with that group's members. A member tap inside a child list is passed up to the
 * single OnMemberClickListener registered on the outer adapter. Only the arrow icon reflects a
 * group's expanded flag here.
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

public class OrgMemberAdapter extends BaseQuickAdapter<OrgGroupListBean, BaseViewHolder> {
    /**
     * Read at tap time, not at bind time, so a listener set after binding still receives taps.
     */
    private OnMemberClickListener memberClickListener;

    public OrgMemberAdapter() {
        super(R.layout.org_item_member_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgGroupListBean item) {
        // Assumes each group has at least one member. It flags that last member so the child
        // adapter hides its bottom divider; the flag is written onto the shared bean itself.
        item.getMemberList().get(item.getMemberList().size() - 1).setHideDivider(true);

        RecyclerView rvDepartMember = helper.getView(R.id.rv_depart_member);
        // Setting up a new layout manager and adapter on each bind replaces anything a recycled
        // holder was showing for its previous group.
        rvDepartMember.setLayoutManager(new LinearLayoutManager(mContext));
        final OrgDepartMemberAdapter departAdapter = new OrgDepartMemberAdapter();
        rvDepartMember.setAdapter(departAdapter);
        departAdapter.setNewData(item.getMemberList());

        helper.setText(R.id.tv_depart_name,  item.getGroupName());
        departAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The member is looked up from the child adapter of this group, so the position
                // refers to that group's list only.
                OrgMemberInfoBean bean = departAdapter.getItem(position);
                if (memberClickListener != null) memberClickListener.onMemberClick(bean);
            }
        });

        ImageView ivToggle = helper.getView(R.id.iv_toggle);
        // Expanded shows the expand arrow and collapsed the collapse arrow; the nested list's
        // visibility is not changed here.
        ivToggle.setImageResource(item.isExpand() ? com.calreren.ztb.common.R.mipmap.icon_arrow_expand : com.calreren.ztb.common.R.mipmap.icon_arrow_collapse);
        // 分割线
        helper.setGone(R.id.divider, helper.getBindingAdapterPosition() == getData().size() - 1);
    }

    public void setMemberClickListener(OnMemberClickListener memberClickListener) {
        this.memberClickListener = memberClickListener;
    }

    /**
     * Callback for a tapped member; it receives the bean itself, not a copy.
     */
    public interface OnMemberClickListener {
        void onMemberClick(OrgMemberInfoBean bean);
    }

    /**
     * Non-static inner class bound to one group's members; each tag shows only when its flag
     * equals "01".
     */
    private class OrgDepartMemberAdapter extends BaseQuickAdapter<OrgMemberInfoBean, BaseViewHolder> {

        public OrgDepartMemberAdapter() {
            super(R.layout.org_item_depart_member);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrgMemberInfoBean item) {
            // A member's divider shows unless its hideDivider flag is set, which happens only for
            // the last member of a group.
            helper.setText(R.id.tv_name, item.getRealName())
                .setGone(R.id.tag_legal, "01".equals(item.getOrgLegal()))
                .setGone(R.id.tag_manager, "01".equals(item.getOrgManager()))
                .setGone(R.id.tag_depart_manager, "01".equals(item.getGroupManager()))
                .setGone(R.id.divider, !item.isHideDivider());

            ImageLoader.getInstance().loadImage(mContext, item.getHeadPortrait(), (ImageView) helper.getView(R.id.iv_avatar),
                com.calreren.ztb.common.R.mipmap.icon_default_header);
        }
    }
}
