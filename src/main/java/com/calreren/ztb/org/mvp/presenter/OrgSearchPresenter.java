/*
 * Loads organisation info through three independent requests: a keyword lookup through the shared
 * org service, and an id lookup and a keyword list query through the model. Each result goes to
 * its own view method (showOrgInfo, showOrgInfoUpdate, showOrgInfoList), so the view can tell
 * which request answered. Each failure hides loading and shows the text from ZTBExceptionHelper.
 * None of the methods calls showLoading; they only hide it.
 */
package com.calreren.ztb.org.mvp.presenter;

import app.contract.OrgInfoApi;
import app.contract.OrgInfoView2;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 机构信息 Presenter
 */
public class OrgSearchPresenter extends BasePresenter<OrgInfoApi, OrgInfoView2> {

    public OrgSearchPresenter(OrgInfoApi model, OrgInfoView2 rootView) {
        super(model, rootView);
    }

    /**
     * 根据关键字查询机构信息
     */
    public void searchOrg(String keyword){
        // Goes through ZTBServiceProvider rather than mModel, so this lookup does not use the
        // injected OrgInfoApi.
        addSubscribe(ZTBServiceProvider.getInstance()
                .getOrgService().getOrgInfo(keyword)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfo(orgInfoBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 根据机构id查询机构信息
     */
    public void getOrgInfo(String orgId){
        // Uses the model's queryOrgInfo and reports to showOrgInfoUpdate rather than showOrgInfo.
        // This keeps the id lookup apart from the keyword search on the view side.
        addSubscribe(mModel.queryOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfoUpdate(orgInfoBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
    /**
     * 查询机构信息列表
     */
    public void searchOrgList(String keyword){
        // The whole list arrives in one onNext call and is passed to the view as received, an
        // empty list included.
        addSubscribe(mModel.queryOrgInfoList(keyword)
                .subscribeWith(new DisposableSubscriber<List<OrgInfoBean>>() {
                    @Override
                    public void onNext(List<OrgInfoBean> orgInfoBeans) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfoList(orgInfoBeans);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
