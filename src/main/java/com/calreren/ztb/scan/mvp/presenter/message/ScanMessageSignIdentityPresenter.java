/*
 * Sends a message-signature confirmation for a scanned identity request. On success it reports the
 * result and returns to the main screen; failures go to the inherited handleError.
 */
package com.calreren.ztb.scan.mvp.presenter.message;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.presenter.ScanSelectIdentityPresenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;
import messagesign.MessageSignIdentityApi;
import messagesign.MessageSignIdentityView;
import router.RouteNavigator;

public class ScanMessageSignIdentityPresenter extends ScanSelectIdentityPresenter<MessageSignIdentityApi, MessageSignIdentityView> {
    public ScanMessageSignIdentityPresenter(MessageSignIdentityApi model, MessageSignIdentityView rootView) {
        super(model, rootView);
    }

    /**
     * All nine strings are passed to confirmMessageSign unchanged and in the same order, so
     * callers must match the model method's argument order.
     */
    public void signIdentityByMessage(String appointmentId, String resultId, String instanceId, String data, String sign, String timestamp, String traceId, String outerTraceId, String url) {
        addSubscribe(mModel.confirmMessageSign(appointmentId, resultId, instanceId, data, sign, timestamp, traceId, outerTraceId, url)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onError(Throwable t) {
                        // Loading is hidden on both outcomes, here and in onNext, although this
                        // method never shows it itself.
                        mRootView.hideLoading();
                        handleError(t);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ZTBHttpResult httpResult) {
                        mRootView.hideLoading();
                        mRootView.showMessage("操作成功");
                        // Navigation runs only after a result is emitted, and completion alone
                        // does nothing, so a stream that ends without an item leaves the screen as
                        // it is.
                        RouteNavigator.getInstance().build("/main/MainActivity").navigation();
                    }
                }));
    }
}
