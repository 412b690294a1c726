/*
 * Loads exchange records page by page and passes each page's list straight to the view, or shows
 * an error page on failure.
 */
package com.calreren.ztb.cdkey.mvp.presenter;

import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import contract.ExchangeRecordModel;
import contract.ExchangeRecordView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 兑换记录，每页 20 条（列表页按 20 条判断是否还有下一页）
 */
public class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordModel, ExchangeRecordView> {

    /**
     * This value is sent as size on every request. With 20, a page of 13 records tells the list
     * there is no next page, while a full page of 20 may have more, so this value and the list's
     * check must change together.
     */
    private static final int PAGE_SIZE = 20;

    public ExchangeRecordPresenter(ExchangeRecordModel model, ExchangeRecordView rootView) {
        super(model, rootView);
    }

    /**
     * page goes through as the current field. This class keeps no page counter, so the caller
     * chooses the page, and no loading indicator is touched here.
     */
    public void loadRecords(int page) {
        addSubscribe(mModel.listRecords(page, PAGE_SIZE).subscribeWith(new DisposableSubscriber<List<ExchangeInfoBean>>() {
            @Override
            public void onNext(List<ExchangeInfoBean> records) {
                mRootView.onRecordsLoaded(records);
            }

            @Override
            public void onError(Throwable e) {
                // Errors show a full error page rather than a message.
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
