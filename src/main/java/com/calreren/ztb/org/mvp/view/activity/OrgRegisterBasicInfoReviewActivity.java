/*
 * Shows the review state of a company's basic information, reusing the parent's binding,
 * reviewBean, orgId, presenter, refreshing flag and refreshData. showRegisterReview sets the icon,
 * title, tips and button label from infoStatus, and onRefresh acts on the same status: "01" opens
 * type selection and closes, "02" asks the presenter to delete the record, and any other value
 * re-queries after a short delay.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.org.bean.OrgRegisterReviewBean;

/**
 * 描述：基础信息认证审核的页面
 */
@Route(path = "/org/OrgRegisterBasicInfoReviewActivity")
public class OrgRegisterBasicInfoReviewActivity extends OrgRegisterReviewActivity {

    /**
     * 联系客服
     *
     * @param view
     */
    private void onServiceContactClick(View view) {
        // Opened from the clickable contact span built in the refused state.
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    @Override
    protected void onRefresh() {
        // Branches on the inherited reviewBean, so the action taken matches the button label that
        // showRegisterReview set for the same status.
        if ("01".equals(reviewBean.getInfoStatus())) { //审核通过
            //进入下一个企业注册步骤页面
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterTypeSelect")
                    .withSerializable("orgId", orgId)
                    .navigation();
            finish();
        } else if ("02".equals(reviewBean.getInfoStatus())) { //审核失败
            // The loading view is shown before the delete request; handling the reply is left to
            // the parent.
            showLoading();
            //删除企业信息
            mPresenter.confirmReview(orgId);
        } else { //审核中,刷新审核状态
            // The flag is raised before the delayed call. The handler posts to the current
            // thread's looper, and refreshData runs 250 ms later.
            refreshing = true;
            showLoading();
            new Handler().postDelayed(this::refreshData, 250);
        }
    }

    @Override
    public void showRegisterReview(OrgRegisterReviewBean reviewBean) {
        // The parent's handling runs first; the branches below then set the status-specific views.
        super.showRegisterReview(reviewBean);
        //审核结果
        if ("01".equals(reviewBean.getInfoStatus())) { //审核通过
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_success);
            binding.review.setText("审核通过");
            //审核描述
            binding.reviewTips.setText(reviewBean.getAuditOpinion());
            //操作按钮
            binding.mainBtn.setText("下一步");
        } else if ("02".equals(reviewBean.getInfoStatus())) { //审核失败
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_refuse);
            binding.review.setText("审核拒绝");
            // A transparent highlight keeps a tap on the clickable span from leaving a colored
            // background.
            binding.reviewTips.setHighlightColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent));
            // Builds the tips as opinion plus two resource strings and a full stop, with only the
            // contact text clickable, routed to onServiceContactClick.
            SpanUtils
                    .with(binding.reviewTips) //审核描述
                    .append(reviewBean.getAuditOpinion()) //审核意见
                    .append(getString(R.string.org_has_problem)) //有问题请
                    .append(getString(R.string.org_contact_service)) //联系客服
                    .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false,this::onServiceContactClick)
                    .append("。")
                    .create();
            //操作按钮
            binding.mainBtn.setText("删除重新注册");
        } else { //审核中
            binding.reviewIcon.setImageResource(R.mipmap.icon_review);
            binding.review.setText("审核中");
            //审核描述
            binding.reviewTips.setText(R.string.org_review_tips);
            //操作按钮
            binding.mainBtn.setText("刷新审核状态");
        }
    }


    @Override
    protected String getPageTitle() {
        return "企业信息认证审核";
    }
}
