/*
 * Loads order-centre data for a view: the details of one invoice by id, and pages of orders. Each
 * method subscribes to one model request and reports the outcome through the view. The two loads
 * show failures differently, one in a confirm dialog and the other as an error page plus a
 * message.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.OrderApi;
import contract.OrderView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.user.bean.InvoiceDetailBean;
import com.calreren.ztb.user.bean.OrderCentreBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrderCentrePresenter extends BasePresenter<OrderApi, OrderView> {

    public OrderCentrePresenter(OrderApi model, OrderView rootView) {
        super(model, rootView);
    }

    /**
     * 加载发票详情
     *
     * @param id 发票id
     */
    public void loadInvoiceDetail(String id) {
        // On success the details go to showInvoiceDetail; a failure is shown in a confirm dialog
        // rather than as a plain message.
        addSubscribe(mModel.getInvoiceDetail(id)
                .subscribeWith(new DisposableSubscriber<InvoiceDetailBean>() {
                    @Override
                    public void onNext(InvoiceDetailBean bean) {
                        mRootView.hideLoading();
                        mRootView.showInvoiceDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 获取订单列表
     */
    public void loadOrderList(int pageSize, int pageNo) {
        // Page size and page number reach the model unchanged and in the same order, size first.
        addSubscribe(mModel.getOrderCentres(pageSize, pageNo)
                .subscribeWith(new DisposableSubscriber<List<OrderCentreBean>>() {

                    @Override
                    public void onNext(@androidx.annotation.NonNull List<OrderCentreBean> data) {
                        mRootView.hideLoading();
                        mRootView.showOrders(data);
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        mRootView.hideLoading();
                        // On failure the view gets both an error page and a message, each built
                        // from the same exception by its own handleException call.
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
