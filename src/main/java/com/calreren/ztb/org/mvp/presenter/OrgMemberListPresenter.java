/*
 * Feeds a group-application view two independent reads for one organisation: its application
 * status, and its groups filtered by an application type. Neither method shows the loading
 * indicator. loadApplyStatus hides it in both callbacks, so callers are expected to show it first,
 * while loadGroupList never touches it. The two also differ on failure: a status failure is only a
 * message, but a list failure replaces the page with an error page.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.org.bean.OrgGroupListBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.contract.ApplyGroupApi;
import app.contract.OrgGroupApplyView;

/**
 * 单位人员列表 Presenter
 */
public class OrgMemberListPresenter extends BasePresenter<ApplyGroupApi, OrgGroupApplyView> {

    public OrgMemberListPresenter(ApplyGroupApi model, OrgGroupApplyView rootView) {
        super(model, rootView);
    }

    /**
     * 加载申请状态
     */
    public void loadApplyStatus(String orgId) {
        addSubscribe(mModel.queryApplyStatusForOrg(orgId)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean bean) {
                        mRootView.hideLoading();
                        mRootView.showApplyStatusResult(bean);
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
     * 加载分组列表
     */
    public void loadGroupList(String orgId, String applyType) {
        addSubscribe(mModel.queryOrgGroupListByType(orgId, applyType)
                .subscribeWith(new DisposableSubscriber<List<OrgGroupListBean>>() {
                    // The list goes to the view as received, with no null or empty check here.
                    @Override
                    public void onNext(List<OrgGroupListBean> list) {
                        mRootView.showOrgGroupApplyList(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
