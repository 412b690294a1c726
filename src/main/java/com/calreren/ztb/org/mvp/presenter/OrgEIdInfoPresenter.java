/*
 * Loads the organisation part of an eID record for orgId through OrgEIdInfoModel2 and hands it to
 * OrgEIdInfoView.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.OrgEIdInfoModel2;
import app.contract.OrgEIdInfoView;

public class OrgEIdInfoPresenter extends BasePresenter<OrgEIdInfoModel2, OrgEIdInfoView> {

    public OrgEIdInfoPresenter(OrgEIdInfoModel2 model, OrgEIdInfoView rootView) {
        super(model, rootView);
    }

    /**
     * The model emits OrgEIdBean.OrgInfo, the nested organisation object, rather than a whole
     * OrgEIdBean. Both outcomes hide loading, which is not shown here, and errors appear only as a
     * message.
     */
    public void loadEIdOrgInfo(String orgId) {
        addSubscribe(mModel.getOrgEIdInfo(orgId).subscribeWith(new DisposableSubscriber<OrgEIdBean.OrgInfo>() {

            @Override
            public void onNext(OrgEIdBean.OrgInfo orgInfo) {
                mRootView.hideLoading();
                mRootView.showOrgEIdInfo(orgInfo);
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
