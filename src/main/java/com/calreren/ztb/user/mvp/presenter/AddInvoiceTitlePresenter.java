/*
 * Presenter for the invoice title screen that turns four user actions into requests on the
 * InvoiceApi model and sends each response to an InvoiceTitleListView. Each method subscribes to a
 * model call with a DisposableSubscriber, lets onNext or onError update the view, and hands the
 * returned Disposable to addSubscribe from BasePresenter. The model and view are the mModel and
 * mRootView fields inherited from BasePresenter, set by the constructor. Every onComplete is
 * empty, so all view updates happen on an emitted item or on an error.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.InvoiceApi;
import contract.InvoiceTitleListView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class AddInvoiceTitlePresenter extends BasePresenter<InvoiceApi, InvoiceTitleListView> {

    /**
     * Passes both collaborators to BasePresenter, which exposes them to the methods below as
     * mModel and mRootView.
     */
    public AddInvoiceTitlePresenter(InvoiceApi model, InvoiceTitleListView rootView) {
        super(model, rootView);
    }

    /**
     * Sends all nine invoice title fields to the model in exactly this order. On success the
     * result body is never read; the view only hides loading and is told the refresh is complete.
     */
    public void addInvoiceTitle(String companyName, String taxNo, String capitalCode, String companyAddress, String companyTel, String bankName, String bankNo, String recipientName, String recipientTel) {
        // subscribeWith returns the subscriber itself, and as a DisposableSubscriber it is also
        // the Disposable kept here; by default it requests an unbounded number of items when it
        // starts.
        Disposable disposable = mModel.addInvoiceTitle(companyName, taxNo, capitalCode, companyAddress, companyTel, bankName, bankNo, recipientName, recipientTel)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The Disposable is given to BasePresenter's addSubscribe, and the local variable is not
        // kept anywhere else.
        addSubscribe(disposable);
    }

    /**
     * Sends the invoice title string to deleteInvoiceTitle; on success the view switches to its
     * empty state without looking at the response content.
     */
    public void deleteInvoiceTitle(String invoiceTitle) {
        Disposable disposable = mModel.deleteInvoiceTitle(invoiceTitle)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.showEmptyState();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Fetches through the model's getDefaultInvoiceTitle and gives the single InvoiceTitleListBean
     * it emits to showInvoiceTitle.
     */
    public void loadInvoiceTitles() {
        Disposable disposable = mModel.getDefaultInvoiceTitle()
                .subscribeWith(new DisposableSubscriber<InvoiceTitleListBean>() {
                    @Override
                    public void onNext(InvoiceTitleListBean invoiceTitleListBean) {
                        mRootView.hideLoading();
                        mRootView.showInvoiceTitle(invoiceTitleListBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // A failure is not shown as a message here; showInvoiceTitle receives null
                        // instead, so the view has to accept null as the no-data case.
                        mRootView.showInvoiceTitle(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Passes the search string straight to getInvoiceTitles and hands the returned list to
     * showInvoiceTitleList; errors become a message through ZTBExceptionHelper, and neither
     * callback calls hideLoading.
     */
    public void searchInvoiceTitles(String invoiceTitlePlateStr) {
        Disposable disposable = mModel.getInvoiceTitles(invoiceTitlePlateStr)
                .subscribeWith(new DisposableSubscriber<List<InvoiceTitleListBean>>() {
                    @Override
                    public void onNext(List<InvoiceTitleListBean> invoiceTitleListBean) {
                        mRootView.showInvoiceTitleList(invoiceTitleListBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }
}
