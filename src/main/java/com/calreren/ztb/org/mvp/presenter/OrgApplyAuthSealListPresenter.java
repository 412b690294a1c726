/*
 * Loads the seal records of an organization's account for OrgAuthSealView. Each call makes one
 * request through getOrgAuthSeals and then shows either the returned list or an error page, after
 * hiding loading.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordSealBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.contract.OrgAuthSealModel;
import app.contract.OrgAuthSealView;

/**
 * 账户印章信息
 */
public class OrgApplyAuthSealListPresenter extends BasePresenter<OrgAuthSealModel, OrgAuthSealView> {

    public OrgApplyAuthSealListPresenter(OrgAuthSealModel model, OrgAuthSealView rootView) {
        super(model, rootView);
    }

    /**
     * 加载账户印章信息列表
     */
    public void loadSealAuthRecords(String orgId) {
        addSubscribe(mModel.getOrgAuthSeals(orgId)
                .subscribeWith(new DisposableSubscriber<List<OrgApplyAuthRecordSealBean>>() {
                    @Override
                    public void onNext(List<OrgApplyAuthRecordSealBean> applyAuthRecordSealBeans) {
                        // Loading ends before the list is shown, and it also ends on the failure
                        // path.
                        mRootView.hideLoading();
                        mRootView.showOrgAuthSeals(applyAuthRecordSealBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Failure shows an error page with the helper's text, not a message.
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
