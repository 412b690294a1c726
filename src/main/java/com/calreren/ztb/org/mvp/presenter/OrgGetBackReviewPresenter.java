/*
 * Loads and cancels the status of an organization recovery application for a view implementing
 * ApplyStatusUpdateView. Status can be fetched by org id and group, or by apply code. The
 * org-and-group path chains into loadOrgInfoAndShow, so the view gets the status together with the
 * organization's manager name, while the apply-code path passes null for that name. Two cancel
 * methods, one enterprise-level and one group-level, show a success message and finish the
 * activity. Every request is tracked through addSubscribe, and errors are shown as plain messages
 * after loading is hidden.
 */
package com.calreren.ztb.org.mvp.presenter;

import app.contract.ApplyStatusQueryModel;
import app.contract.ApplyStatusUpdateView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

/**
 * 组织找回审核进度 Presenter
 */
public class OrgGetBackReviewPresenter extends BasePresenter<ApplyStatusQueryModel, ApplyStatusUpdateView> {

    public OrgGetBackReviewPresenter(ApplyStatusQueryModel model, ApplyStatusUpdateView rootView) {
        super(model, rootView);
    }

    /**
     * 根据 orgId 和 group 加载申请状态
     */
    public void loadApplyStatusWithOrg(String orgId, String group) {
        // Loading is hidden as soon as the status arrives, before the organization request starts.
        // The view is updated only after that second request, so if it fails the view gets the
        // error message and never this status.
        addSubscribe(mModel.getApplyStatusOne(orgId, group)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean data) {
                        mRootView.hideLoading();
                        // Chains the second request and carries the already-loaded status along as
                        // a parameter, so no status is kept in a field.
                        loadOrgInfoAndShow(orgId, data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 根据 applyCode 加载申请状态
     */
    public void loadApplyStatus(String applyCode) {
        addSubscribe(mModel.getApplyStatusByCode(applyCode)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean data) {
                        mRootView.hideLoading();
                        // This path has no organization lookup, so the view's onApplyStatusUpdated
                        // must accept a null manager name.
                        mRootView.onApplyStatusUpdated(data, null);
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 加载企业信息并显示申请状态
     */
    public void loadOrgInfoAndShow(String orgId, ApplyStatusBean applyStatus) {
        // This method is public and can be called alone, but its onNext never touches the loading
        // indicator; when reached from loadApplyStatusWithOrg, loading was already hidden there.
        addSubscribe(mModel.getOrgInfoById(orgId)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfo) {
                        // Only the manager name is taken from the organization info and paired
                        // with the status that was passed in.
                        mRootView.onApplyStatusUpdated(applyStatus, orgInfo.getOrgManagerName());
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 撤销企业找回申请
     */
    public void cancelApply(String enterpriseId) {
        // Enterprise-level cancel goes through getOrgIdentity. The response is typed Object and
        // ignored, so only arrival of a value counts as success.
        addSubscribe(mModel.getOrgIdentity(enterpriseId)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<Object>() {
                    @Override
                    public void onNext(Object data) {
                        mRootView.hideLoading();
                        mRootView.showMessage("撤销申请成功");
                        // After the success message the review screen closes itself.
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 撤销组找回申请
     */
    public void cancelApplyWithGroup(String enterpriseId, String groupName) {
        // Group-level cancel sends the group name as well, through getOrgObject, and handles
        // success and failure the same way as cancelApply.
        addSubscribe(mModel.getOrgObject(enterpriseId, groupName)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<Object>() {
                    @Override
                    public void onNext(Object data) {
                        mRootView.hideLoading();
                        mRootView.showMessage("撤销申请成功");
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
