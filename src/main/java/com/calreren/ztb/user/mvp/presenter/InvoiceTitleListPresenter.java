/*
 * Fetches invoice titles for the invoice-title view: a keyword-filtered list and the default
 * title. Both calls go through the model and hide loading on every outcome, but only the list
 * request reports errors as a message.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.InvoiceTitleApi;
import contract.InvoiceTitleEditView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class InvoiceTitleListPresenter extends BasePresenter<InvoiceTitleApi, InvoiceTitleEditView> {

    public InvoiceTitleListPresenter(InvoiceTitleApi model, InvoiceTitleEditView rootView) {
        super(model, rootView);
    }

    /**
     * Each call adds a new subscription, so two quick keyword changes can both deliver results, in
     * whatever order the requests finish.
     */
    public void getInvoiceTitleList(String keyword) {
        addSubscribe(mModel.getInvoiceTitles(keyword).subscribeWith(new DisposableSubscriber<List<InvoiceTitleListBean>>() {
            @Override
            public void onNext(List<InvoiceTitleListBean> invoiceTitleListBeans) {
                mRootView.hideLoading();
                mRootView.showInvoiceTitleList(invoiceTitleListBeans);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    public void loadInvoiceLineStatus() {
        addSubscribe(mModel.getDefaultInvoiceTitle().subscribeWith(new DisposableSubscriber<InvoiceTitleListBean>() {
            @Override
            public void onNext(InvoiceTitleListBean invoiceTitleListBeans) {
                mRootView.hideLoading();
                mRootView.showInvoiceTitle(invoiceTitleListBeans);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showInvoiceTitle(null);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
