/*
 * Loads the package detail for a user, organisation and package, and hands it to the view.
 * loadCertDetail subscribes to the model's stream of CertPlatformBean lists. Each emitted list
 * goes to onDataLoaded, and a failure becomes a message built by ZTBExceptionHelper; the loading
 * indicator is hidden first on both paths.
 */
package com.calreren.ztb.cert.mvp.presenter;

import com.calreren.ztb.cert.bean.CertPlatformBean;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.CertDetailModel;
import contract.CertDetailView;

public class CertDetailPresenter extends BasePresenter<CertDetailModel, CertDetailView> {

    public CertDetailPresenter(CertDetailModel model, CertDetailView rootView) {
        super(model, rootView);
    }

    public void loadCertDetail(String userId, String orgId, String packageId) {
        addSubscribe(mModel.getCertDetail(userId, orgId, packageId).subscribeWith(new DisposableSubscriber<List<CertPlatformBean>>() {
            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onNext(List<CertPlatformBean> priceList) {
                mRootView.hideLoading();
                // Every list the stream emits is delivered, so a stream that emits twice updates
                // the view twice.
                mRootView.onDataLoaded(priceList);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
