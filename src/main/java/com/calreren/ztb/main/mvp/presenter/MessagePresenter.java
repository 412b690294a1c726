/*
 * Runs the message center: loading a page of messages, clearing them all and marking one as read,
 * each through IMessageModel and addSubscribe. Paging and clearing report back to the
 * IMessageView. A successful markRead is instead posted on the default EventBus, so any subscriber
 * to EventMessage is told.
 */
package com.calreren.ztb.main.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.main.bean.MessageListBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.IMessageModel;
import contract.IMessageView;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

public class MessagePresenter extends BasePresenter<IMessageModel, IMessageView> {
    public MessagePresenter(IMessageModel iMessageModel, IMessageView iMessageView) {
        super(iMessageModel, iMessageView);
    }

    public void loadMessages(int pageNum) {
        // Page size is fixed at 20 per request; pageNum goes through unchanged.
        addSubscribe(mModel.getMessages(pageNum, 20)
                .subscribeWith(new DisposableSubscriber<List<MessageListBean>>() {
                    @Override
                    public void onNext(List<MessageListBean> data) {
                        // The loading indicator is hidden before the data or the error page is
                        // handed over, on success and failure alike.
                        mRootView.hideLoading();
                        mRootView.onMessagesLoaded(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void clearAll() {
        addSubscribe(mModel.clearAll()
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult data) {
                        // The response body is not read; any emitted result counts as success for
                        // the view.
                        mRootView.onMarkAllReadSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void markRead(String msgId) {
        addSubscribe(mModel.markRead(msgId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult data) {
                        // Posts an EventMessage with key "message" and no payload. The view itself
                        // is not told, and a failure is ignored.
                        EventBus.getDefault().post(new EventMessage("message", null));
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
