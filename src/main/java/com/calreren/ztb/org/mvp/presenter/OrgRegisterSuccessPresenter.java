/*
 * Fetches org info for the success screen through the model's getOrgInfoByCode and hands the bean
 * to showOrgInfo. Loading is hidden on both success and failure, and failures show
 * ZTBExceptionHelper text.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.OrgInfoByCodeModel;
import app.contract.OrgInfoView;

public class OrgRegisterSuccessPresenter extends BasePresenter<OrgInfoByCodeModel, OrgInfoView> {

    public OrgRegisterSuccessPresenter(OrgInfoByCodeModel model, OrgInfoView rootView) {
        super(model, rootView);
    }

    public void loadSuccessOrgInfo(String orgId) {
        // The orgId parameter is passed unchanged as the argument of getOrgInfoByCode.
        addSubscribe(mModel.getOrgInfoByCode(orgId).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
            @Override
            public void onNext(OrgInfoBean serviceOrgInfoBean) {
                mRootView.hideLoading();
                mRootView.showOrgInfo(serviceOrgInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
