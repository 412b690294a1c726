/*
 * Confirms revocation of a scanned identity through the model. Once a result arrives it shows a
 * success message and returns to the main screen; errors go to the inherited handleError.
 */
package com.calreren.ztb.scan.mvp.presenter.revoke;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.presenter.ScanSelectIdentityPresenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;
import revoke.RevokeIdentityApi;
import revoke.RevokeIdentityView;
import router.RouteNavigator;

public class ScanRevokeIdentityPresenter extends ScanSelectIdentityPresenter<RevokeIdentityApi, RevokeIdentityView> {
    public ScanRevokeIdentityPresenter(RevokeIdentityApi model, RevokeIdentityView rootView) {
        super(model, rootView);
    }

    /**
     * Ten strings go to confirmRevoke in the same order. checkUrl is the extra argument compared
     * with the message-sign flow.
     */
    public void revokeIdentity(String appointmentId, String resultId, String instanceId, String data, String sign, String timestamp, String traceId, String outerTraceId, String url, String checkUrl) {
        addSubscribe(mModel.confirmRevoke(appointmentId, resultId, instanceId, data, sign, timestamp, traceId, outerTraceId, url, checkUrl)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Loading is hidden before handleError, so the indicator is cleared
                        // whatever handleError does.
                        handleError(t);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ZTBHttpResult httpResult) {
                        // Success work runs in onNext, once per emitted result, while onComplete
                        // does nothing.
                        mRootView.hideLoading();
                        mRootView.showMessage("操作成功");
                        RouteNavigator.getInstance().build("/main/MainActivity").navigation();
                    }
                }));
    }
}
