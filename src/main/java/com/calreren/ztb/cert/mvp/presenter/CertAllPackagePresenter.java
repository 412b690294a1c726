/*
 * Fetches the certificate packages that fit an organisation and a certificate type, and hands them
 * to the view. loadCertPlatforms derives the adapt flag from orgId, asks the model for a stream of
 * package lists and subscribes to it. Each list emitted goes to showCertPlatforms. A failure
 * becomes an error page carrying the text from ZTBExceptionHelper.
 */
package com.calreren.ztb.cert.mvp.presenter;

import android.text.TextUtils;

import com.calreren.ztb.cert.bean.CertPlatformBean;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.CertAllPackageModel;
import contract.CertAllPackageView;

public class CertAllPackagePresenter extends BasePresenter<CertAllPackageModel, CertAllPackageView> {

    public CertAllPackagePresenter(CertAllPackageModel model, CertAllPackageView rootView) {
        super(model, rootView);
    }

    public void loadCertPlatforms(String orgId, String certType) {
        // "01" when a concrete org is given, "00" otherwise
        String isAdapt = (TextUtils.isEmpty(orgId) || "-1".equals(orgId)) ? "00" : "01";
        addSubscribe(mModel.getCertPackages(orgId, isAdapt, certType)
                .subscribeWith(new DisposableSubscriber<List<CertPlatformBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List<CertPlatformBean> beans) {
                        // Loading is hidden before the list goes to the view, as on the error
                        // path.
                        mRootView.hideLoading();
                        mRootView.showCertPlatforms(beans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // A failure replaces the content with an error page rather than a
                        // transient message.
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                    }
                }));
    }
}
