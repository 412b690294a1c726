/*
 * Loads one page of an org's seal records through the model and shows the list. On failure it
 * shows an error page and a message with the same converted text.
 */
package com.calreren.ztb.seal.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.SealRecordModel;
import contract.SealRecordView;

/**
 * 组织印章记录
 */
public class OrgSealRecordPresenter extends BasePresenter<SealRecordModel, SealRecordView> {

    public OrgSealRecordPresenter(SealRecordModel model, SealRecordView rootView) {
        super(model, rootView);
    }

    /**
     * query and pageNo go to the model unchanged. The presenter keeps no paging state, so each
     * call simply shows the list it receives.
     */
    public void loadSealRecords(String orgId, String query, int pageNo) {
        addSubscribe(mModel.getSealRecords(orgId, query, pageNo).subscribeWith(
                new DisposableSubscriber<List<SealInfoBean>>() {
                    @Override
                    public void onNext(List<SealInfoBean> sealInfoBeans) {
                        mRootView.showSealList(sealInfoBeans);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same converted text goes to both the error page and the message.
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }
                }));
    }
}
