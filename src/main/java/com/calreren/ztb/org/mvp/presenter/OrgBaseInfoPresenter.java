/*
 * Loads an organisation member's details and its group list into OrgGroupView, and removes a
 * member organisation. Each call goes through OrgInfoQueryApi, is registered with addSubscribe,
 * and reports back through mRootView. None of the three methods shows a loading indicator, though
 * several callbacks hide one.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgGroupListBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.contract.OrgInfoQueryApi;
import app.contract.OrgGroupView;

public class OrgBaseInfoPresenter extends BasePresenter<OrgInfoQueryApi, OrgGroupView> {

    public OrgBaseInfoPresenter(OrgInfoQueryApi model, OrgGroupView rootView) {
        super(model, rootView);
    }

    /**
     * On success the detail bean goes to the view. On failure loading is hidden and both an error
     * page and a message are shown, each built from the same throwable.
     */
    public void loadOrgInfo(String memberOrgId) {

        addSubscribe(mModel.queryOrgDetail(memberOrgId).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
            @Override
            public void onNext(OrgInfoBean orgInfoBean) {
                mRootView.hideLoading();
                mRootView.showOrgInfoDetail(orgInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Success hands the list over without hiding loading. Failure hides loading and shows only the
     * error page, with no separate message.
     */
    public void loadOrgGroups(String orgId, String memberOrgId) {

        addSubscribe(mModel.queryOrgGroupList(orgId, memberOrgId).subscribeWith(new DisposableSubscriber<List<OrgGroupListBean>>() {
            @Override
            public void onNext(List<OrgGroupListBean> orgGroupListBeans) {
                mRootView.showOrgGroupList(orgGroupListBeans);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * On success it hides loading and calls showOrgGroupEmpty. On failure it shows a confirm
     * dialog rather than an error page.
     */
    public void deleteOrg(String memberOrgId) {

        addSubscribe(mModel.removeOrgMember(memberOrgId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult result) {
                mRootView.hideLoading();
                mRootView.showOrgGroupEmpty();
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
