/*
 * Manages invoice titles: loading the default title, listing the titles for an order, and saving a
 * new title or updating one. Each method subscribes to one model request and passes the outcome to
 * the view. updateInvoiceTitle and saveInvoiceTitle both report through showSaveResult, so the
 * view handles a save and an update the same way. Only the default-title load signals failure to
 * showInvoiceTitle with null; the others show a message.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.InvoiceManageApi;
import contract.InvoiceSaveView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 发票助手
 */
public class SelectInvoicePresenter extends BasePresenter<InvoiceManageApi, InvoiceSaveView> {

    public SelectInvoicePresenter(InvoiceManageApi model, InvoiceSaveView rootView) {
        super(model, rootView);
    }

    /**
     * 获取默认发票抬头
     */
    public void loadInvoiceTitles() {
        // Fetches the single default title, which arrives as one InvoiceTitleListBean rather than
        // a list.
        addSubscribe(mModel.getDefaultInvoiceTitle()
                .subscribeWith(new DisposableSubscriber<InvoiceTitleListBean>() {
                    @Override
                    public void onNext(InvoiceTitleListBean invoiceTitleListBeanList) {
                        mRootView.hideLoading();
                        mRootView.showInvoiceTitle(invoiceTitleListBeanList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // A failure shows no message; instead the view receives null, so
                        // showInvoiceTitle must accept null as the case where no default title is
                        // available.
                        mRootView.showInvoiceTitle(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }



    /**
     * 获取发票抬头列表
     */
    public void loadInvoiceTitleList(String orderNo) {
        // The list is passed on as received. Loading is not hidden here, and a failure is shown
        // as a message.
        addSubscribe(mModel.getInvoiceTitles(orderNo)
                .subscribeWith(new DisposableSubscriber<List<InvoiceTitleListBean>>() {


                    @Override
                    public void onNext(List<InvoiceTitleListBean> invoiceTitleListBeanBeans) {

                        mRootView.showInvoiceTitleList(invoiceTitleListBeanBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 更新发票抬头
     */
    public void updateInvoiceTitle(String org_tax_no, String org_bank_no, InvoiceTitleListBean invoiceTitleListBean) {
        // The tax number, bank number and title bean go to the model's update request unchanged;
        // the result reaches showSaveResult, the same callback that saveInvoiceTitle uses.
        addSubscribe(mModel.updateInvoiceTitle(org_tax_no, org_bank_no, invoiceTitleListBean)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {


                    @Override
                    public void onNext(CommonBean commonBean) {
                        mRootView.hideLoading();
                        mRootView.showSaveResult(commonBean);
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
    /**
     * 新增开具发票抬头
     */
    public void saveInvoiceTitle(String org_tax_no, String org_bank_no, InvoiceTitleListBean invoiceTitleListBean) {
        // Works like updateInvoiceTitle but calls the model's save request; loading is hidden on
        // both paths before the result or the message is shown.
        addSubscribe(mModel.saveInvoiceTitle(org_tax_no, org_bank_no, invoiceTitleListBean)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {


                    @Override
                    public void onNext(CommonBean commonBean) {
                        mRootView.hideLoading();
                        mRootView.showSaveResult(commonBean);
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
