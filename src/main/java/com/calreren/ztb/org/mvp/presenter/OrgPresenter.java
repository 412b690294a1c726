/*
 * Drives an organisation-application screen: it loads the organisation detail and then its
 * authorization time detail, plus the apply status, a common-data record by id, and an
 * authorization submit. loadOrgInfo is the one chained call; it requests loadAuthTimeDetail with
 * the same fromType only after the detail has arrived and been shown. Most requests go through the
 * model, but submitOrgAuth and requestCommonResult use the shared ZTBServiceProvider services
 * instead. Several callbacks hide the loading indicator but no method here shows it, so callers
 * are expected to.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import tools.ToastUtils2;

import app.contract.OrgApplyView;
import app.contract.OrgInfoStatusApi;

public class OrgPresenter extends BasePresenter<OrgInfoStatusApi, OrgApplyView> {

    public OrgPresenter(OrgInfoStatusApi model, OrgApplyView rootView) {
        super(model, rootView);
    }

    /**
     * Passes fromType, groupId and message, in that order, as the three arguments of the org
     * service's getApplyStatus. It then hands the returned status back to the view together with
     * the same message.
     */
    public void submitOrgAuth(String fromType, String groupId, final String message) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService()
                .getApplyStatus(fromType, groupId, message)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean bean) {
                        mRootView.hideLoading();
                        mRootView.showApplyStatusWithMessage(bean, message);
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

    /**
     * 加载单位信息
     */
    public void loadOrgInfo(String fromType) {
        // On success the page switches to content and shows the detail before the time detail is
        // requested, so the second call runs only after a successful first one. A failure shows an
        // error message and skips it.
        addSubscribe(mModel.queryOrgInfoDetail(fromType)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showContentPage();
                        mRootView.showOrgInfoApplied(orgInfoBean);
                        loadAuthTimeDetail(fromType);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showErrorMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 加载认证时效
     */
    public void loadAuthTimeDetail(String fromType) {
        addSubscribe(mModel.queryOrgAuthTimeDetail(fromType)
                .subscribeWith(new DisposableSubscriber<OrgAuthTimeDetail>() {
                    @Override
                    public void onNext(OrgAuthTimeDetail orgAuthTimeDetail) {
                        mRootView.showAuthTimeDetail(orgAuthTimeDetail);
                    }

                    // Errors are ignored: the view keeps whatever time detail it had, and neither
                    // a message nor a loading change happens.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    public void requestCommonResult(String id) {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService()
                .getCommonData(id)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mRootView.showCommonResult(commonBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures here go to a toast rather than to the view, so they appear even
                        // though the view gets no callback.
                        ToastUtils2.show(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 加载申请状态
     */
    public void loadOrgApplyStatus(String fromType) {
        // Hides loading in both callbacks and passes the status to showApplyStatusUpdate. Errors
        // become a message, not an error page.
        addSubscribe(mModel.queryApplyStatusByOrg(fromType)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean bean) {
                        mRootView.hideLoading();
                        mRootView.showApplyStatusUpdate(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }
}
