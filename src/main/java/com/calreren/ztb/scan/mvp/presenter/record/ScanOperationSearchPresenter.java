/*
 * Searches operation records by name, card number and phone for a given page and hands the list to
 * the view. On failure it shows an error page carrying the exception's message.
 */
package com.calreren.ztb.scan.mvp.presenter.record;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.scan.bean.ScanOperationRecordBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import operationrecord.OperationSearchApi;
import operationrecord.OperationSearchView;

public class ScanOperationSearchPresenter extends BasePresenter<OperationSearchApi, OperationSearchView>{

    public ScanOperationSearchPresenter(OperationSearchApi model, OperationSearchView rootView) {
        super(model, rootView);
    }

    /**
     * pageIndex is forwarded unchanged, so the caller tracks which page to request next.
     */
    public void searchOperationRecords(int pageIndex, String name, String cardNo, String phone){
        addSubscribe(mModel.searchOperationRecords(pageIndex, name, cardNo, phone)
                .subscribeWith(new DisposableSubscriber<List<ScanOperationRecordBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Unlike the record screen's fixed no-data text, the error page here shows
                        // the text from ZTBExceptionHelper.handleException.
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<ScanOperationRecordBean> listBaseResult) {
                        mRootView.showOperationRecords(listBaseResult);
                    }
                }));
    }
}
