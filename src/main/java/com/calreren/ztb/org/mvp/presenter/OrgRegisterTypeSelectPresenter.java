/*
 * Loads org info for the type-selection screen through the model's getOrgInfoByNo and passes the
 * bean unchanged to showOrgInfo. Success and failure both hide loading, and a failure shows the
 * ZTBExceptionHelper message.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.OrgInfoByNoModel;
import app.contract.OrgInfoSimpleView;

public class OrgRegisterTypeSelectPresenter extends BasePresenter<OrgInfoByNoModel, OrgInfoSimpleView> {

    public OrgRegisterTypeSelectPresenter(OrgInfoByNoModel model, OrgInfoSimpleView rootView) {
        super(model, rootView);
    }

    public void loadTypeSelectOrgInfo(String orgNo) {
        // orgNo goes to the model as given, with no check for null or empty.
        addSubscribe(mModel.getOrgInfoByNo(orgNo).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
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
