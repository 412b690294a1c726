/*
 * Binds each authorization-application record to a list row: its text fields, which sections show,
 * a status icon and the row's tap actions. The three constructor flags stay fixed for the
 * adapter's life. They combine with each record's audit status ("00" pending, "01" approved, "04"
 * taken back, per the inline labels) to decide visibility. Applicant rows show only in manager
 * view, a cancel button shows to the applicant on pending items, and a take-back button shows to
 * managers on approved items. Cancel and take-back taps go out through the library's child-click
 * listener, while the phone and seal buttons are handled inside this adapter.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;

import tools.DensityUtils;

import router.RouteNavigator;

public class OrgApplyAuthAdapter extends BaseQuickAdapter<OrgApplyAuthRecordBean, BaseViewHolder> {
    private String auditFilter; // 审核状态
    private boolean showAuditStatus; // 展示审核状态
    private boolean isManagerView; // 管理员查看

    /**
     * The flags apply to every row. For example, with isManagerView true, the applicant name and
     * phone rows appear and the cancel button never does.
     */
    public OrgApplyAuthAdapter(boolean showAuditStatus, String auditFilter, boolean isManagerView) {
        super(R.layout.org_item_apply_auth_record);
        this.showAuditStatus = showAuditStatus;
        this.auditFilter = auditFilter;
        this.isManagerView = isManagerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrgApplyAuthRecordBean item) {
        // Each visibility is set on every bind, whichever way it goes, so a recycled row never
        // keeps the previous record's state; setGone(id, true) shows the view and false hides it.
        // The revoke operator and time rows appear only for status "04" outside manager view, and
        // the auditor row appears only when an auditor name is present.
        helper.setText(R.id.tv_seal, item.getSealTypeName())
                .setText(R.id.tv_biz, item.getBizTypeName())
                .setText(R.id.tv_start, item.getStartTime())
                .setText(R.id.tv_end, item.getEndTime())
                .setText(R.id.tv_audit_user, item.getAuditUser())
                .setText(R.id.tv_reason, item.getApplyReason()) // 授权原因
                .setText(R.id.tvTaskName, item.getPlatformName())
                .setText(R.id.tvDate, item.getCreateTime()) // 申请时间
                .setText(R.id.tv_apply_user, item.getApplyUser()) // 申请人
                .setText(R.id.tv_user_phone, item.getApplyUserPhone()) // 申请人电话
                .setText(R.id.tv_back_user, item.getRevokeUserName()) // 操作人
                .setText(R.id.tv_back_time, item.getRevokeTime()) // 操作时间
                .setGone(R.id.ll_apply_user, isManagerView)
                .setGone(R.id.ll_user_phone, isManagerView)
                .setGone(R.id.ll_audit_user, !TextUtils.isEmpty(item.getAuditUser()))
                .setGone(R.id.ll_back_user, "04".equals(item.getAuditStatus()) && !isManagerView)
                .setGone(R.id.ll_back_time, "04".equals(item.getAuditStatus()) && !isManagerView)
                .setGone(R.id.ll_apply_seal, !TextUtils.isEmpty(item.getSealTypeName()))
                .setGone(R.id.tvCancel, !isManagerView && "00".equals(item.getAuditStatus()))
                .setGone(R.id.tvTakeBack, isManagerView && "01".equals(item.getAuditStatus()))
                .addOnClickListener(R.id.tvTakeBack)
                .addOnClickListener(R.id.tvCancel);

        // Padding is reset on every bind because holders are reused. With the list filter "00" the
        // task name gets no right padding; any other filter reserves 100dp on its right.
        View tvTaskName = helper.getView(R.id.tvTaskName);
        int paddingRight;
        if ("00".equals(auditFilter)) paddingRight = 0;
        else paddingRight = DensityUtils.dp2px(mContext, 100);
        tvTaskName.setPadding(0, 0, paddingRight, 0);

        ImageView ivAuditStatus = helper.getView(R.id.iv_audit_status);
        // Whether the icon shows depends only on the constructor flag; the status below only picks
        // the image.
        ivAuditStatus.setVisibility(showAuditStatus ? View.VISIBLE : View.GONE);
        // Only "00", "01" and "04" have an icon; any other status clears it.
        switch (item.getAuditStatus()) {
            case "00": // 待审核
                ivAuditStatus.setImageResource(R.mipmap.org_approve_wait);
                break;
            case "01": // 已通过
                ivAuditStatus.setImageResource(R.mipmap.org_approve_success);
                break;
            case "04": // 已回收
                ivAuditStatus.setImageResource(R.mipmap.org_approve_take_back);
                break;
            default:
                ivAuditStatus.setImageDrawable(null);
                break;
        }

        View tvUserPhone = helper.getView(R.id.tv_user_phone);
        tvUserPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer pre-filled with the applicant's number without
                // placing the call; FLAG_ACTIVITY_NEW_TASK lets startActivity work even when
                // mContext is not an Activity.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getApplyUserPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.btn_seal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the seal list screen for this record, passing the record id as the
                // "authId" extra.
                RouteNavigator.getInstance().build("/org/OrgApplyAuthSealListActivity")
                        .withSerializable("authId", item.getId())
                        .navigation();
            }
        });
    }
}
