/*
 * Forwards the outcome of a CA signing to the model's submitCaResult and subscribes to the reply:
 * the CA code, signature result, holder name, ID number, certificate id, issue time and expiry
 * date. The subscriber is registered through addSubscribe, and none of its callbacks call the
 * view.
 */
package com.calreren.ztb.cert.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import contract.CertCAWebModel;
import contract.CertCAWebView;

public class CertCAWebPresenter extends BasePresenter<CertCAWebModel, CertCAWebView> {
    public CertCAWebPresenter(CertCAWebModel model, CertCAWebView rootView) {
        super(model, rootView);
    }
    public void submitCaWeb(String caCode, String signResult, String name, String idNo, String certId, String issuedTime, String expiredDate) {
        // The seven arguments reach the model in the same order the method receives them.
        addSubscribe(mModel.submitCaResult(caCode, signResult, name, idNo, certId, issuedTime, expiredDate)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

}
