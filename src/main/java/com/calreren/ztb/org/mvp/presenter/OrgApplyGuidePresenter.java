/*
 * Decides which screen to open for an organization's account authorization application. It fetches
 * the application status by the organization's ID, then routes to either the review activity or
 * the manager activity and passes orgId along as a string extra. The view is used only to hide
 * loading and to show errors.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.ApplyCancelModel;
import app.contract.ApplyStatusDetailView;

import router.RouteNavigator;

/**
 * 账户授权申请
 */
public class OrgApplyGuidePresenter extends BasePresenter<ApplyCancelModel, ApplyStatusDetailView> {

    public OrgApplyGuidePresenter(ApplyCancelModel model, ApplyStatusDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 根据当前申请状态进入审核页面或管理员申请页面
     */
    public void navigateByApplyStatus(OrgInfoBean orgInfo) {
        // getApplyStatusForm is called here with the organization's ID, while
        // OrgApplyReviewPresenter calls the same model method with an applyId.
        addSubscribe(mModel.getApplyStatusForm(orgInfo.getOrgId())
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {

                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        mRootView.hideLoading();
                        // Any audit status other than "-1" or "01" opens the review page, and "-1"
                        // or "01" opens the manager page. For example, "00" goes to review and
                        // "01" goes to the manager page. A null status equals neither string, so
                        // it also goes to review.
                        if (!"-1".equals(applyStatusBean.getAuditStatus()) && !"01".equals(applyStatusBean.getAuditStatus())) {
                            RouteNavigator.getInstance().build("/org/OrgApplyReviewActivity").withString("orgId", orgInfo.getOrgId()).navigation();
                        } else {
                            RouteNavigator.getInstance().build("/org/OrgApplyManagerActivity").withString("orgId", orgInfo.getOrgId()).navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
