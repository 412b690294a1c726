/*
 * Loads the detail of an organisation's authorization-update application. loadApplyStatus requests
 * it from the model by userId, orgId and fromType and passes the bean to showApplyStatus. On
 * failure it hides loading and shows the converted error text.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.ApplyStatusDetailModel;
import app.contract.ApplyStatusView;

/**
 * 机构授权期复核 Presenter
 */
public class OrgUpdateAuthReviewPresenter extends BasePresenter<ApplyStatusDetailModel, ApplyStatusView> {

    public OrgUpdateAuthReviewPresenter(ApplyStatusDetailModel model, ApplyStatusView view) {
        super(model, view);
    }


    public void loadApplyStatus(String userId, String orgId, String fromType){
        // Arguments are forwarded in the order userId, orgId, fromType. Loading is hidden on both
        // outcomes but never shown here.
        addSubscribe(mModel.getApplyStatusDetail(userId, orgId, fromType)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean bean) {
                        mRootView.hideLoading();
                        mRootView.showApplyStatus(bean);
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
