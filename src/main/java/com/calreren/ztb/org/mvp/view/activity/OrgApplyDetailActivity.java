/*
 * Shows one organisation authorisation application, received as authRecord, and lets the user take
 * it back. The overridden hooks split the work: getContentView inflates the binding, initContract
 * builds the presenter, initData copies authRecord's fields into the views, and initListener wires
 * the seal-list button and the take-back link. initData reads both binding and authRecord
 * directly, so both must be set before it runs. Revoking goes from a debounced tap to a
 * confirmation dialog and then to the presenter's operateApply with the record id.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;
import com.calreren.ztb.org.mvp.model.OrgApplyAuthModel;
import com.calreren.ztb.org.mvp.presenter.OrgApplyAuthPresenter;

import java.util.List;

import util.ClickUtils;
import app.bank.binding.ApplyDetailBinding;
import app.contract.OrgAuthRecordView;

@Route(path = "/org/OrgApplyDetailActivity")
public class OrgApplyDetailActivity extends ZTBBaseLoadingPageActivity<OrgApplyAuthPresenter> implements OrgAuthRecordView {
    /**
     * Set in getContentView; every other method reaches its views through it, so none of them can
     * run before inflation.
     */
    ApplyDetailBinding binding;
    /**
     * Must be non-null by the time initData runs, because initData and both click handlers read it
     * without checking.
     */
    @Autowired(name = "recordBean")
    OrgApplyAuthRecordBean authRecord;

    /**
     * Only the positive button calls operateApply with the record id; the negative button has a
     * null listener, so it only dismisses the dialog.
     */
    private void showRevokeDialog() {
        new ZTBAlertDialog.AlertBuilder(mContext).setTitle("确定撤销该申请？").setMessage("撤销后，企业授权将立即撤销，您将无法进行签章、加解密业务")
                .setPositiveButton("撤销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.operateApply(authRecord.getId());
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    protected View getContentView() {
        binding = ApplyDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyAuthPresenter(new OrgApplyAuthModel(), this);
    }

    @Override
    public void initData() {
        binding.tvSeal.setText(authRecord.getSealTypeName());
        binding.tvBiz.setText(authRecord.getBizTypeName());
        binding.tvStart.setText(authRecord.getStartTime());
        binding.tvEnd.setText(authRecord.getEndTime());
        binding.tvAuditUser.setText(authRecord.getAuditUser());
        binding.tvReason.setText(authRecord.getApplyReason());
        binding.tvTaskName.setText(authRecord.getPlatformName());
        binding.tvDate.setText(authRecord.getCreateTime());
        // TextUtils.isEmpty treats null and "" alike, so either value hides the whole seal row.
        binding.llApplySeal.setVisibility(TextUtils.isEmpty(authRecord.getSealTypeName()) ? View.GONE : View.VISIBLE);

        // pending ("00") and approved ("01") applications can still be taken back
        if ("01".equals(authRecord.getAuditStatus()) || "00".equals(authRecord.getAuditStatus())) {
            // This method only ever shows the link and never hides it.
            binding.tvTakeBack.setVisibility(View.VISIBLE);
        }
        // Picks the status icon: "00" waiting, "01" approved, "02" refused, and any other code
        // falls to the take-back icon. "00" and "01" are also the only codes that showed the
        // take-back link above.
        switch (authRecord.getAuditStatus()) {
            case "00":
                binding.ivAuditStatus.setImageResource(R.mipmap.org_approve_wait);
                break;
            case "01":
                binding.ivAuditStatus.setImageResource(R.mipmap.org_approve_success);
                break;
            case "02":
                binding.ivAuditStatus.setImageResource(R.mipmap.org_approve_refuse);
                break;
            default:
                binding.ivAuditStatus.setImageResource(R.mipmap.org_approve_take_back);
                break;
        }
    }

    @Override
    public void initListener() {
        binding.btnSeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the seal list for this application, passing its id under "authId" as a
                // Serializable extra.
                ARouter.getInstance().build("/org/OrgApplyAuthSealListActivity")
                        .withSerializable("authId", authRecord.getId()).navigation();
            }
        });

        binding.tvTakeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils.isFastClick reports as too quick are dropped, so a double
                // tap opens only one dialog.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                showRevokeDialog();
            }
        });
    }

    @Override
    public void initView() {
        showContentPage();
    }

    @Override
    protected String getPageTitle() {
        return "详情";
    }

    @Override
    public void showEmptyState() {
        // The detail screen has no empty layout, so this callback closes the activity.
        finish();
    }

    @Override
    public void showOrgAuthRecords(List<OrgApplyAuthRecordBean> beans) {
    }
}
