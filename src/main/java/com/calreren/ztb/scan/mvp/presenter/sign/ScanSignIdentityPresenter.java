/*
 * Confirms a signature for a scanned identity. Once a result arrives it shows a dialog telling the
 * user to finish signing on the trading platform, with the closing reminder in red. The app
 * returns to the main screen only when the dialog's confirm button is pressed; errors go to the
 * inherited handleError.
 */
package com.calreren.ztb.scan.mvp.presenter.sign;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.scan.mvp.presenter.ScanSelectIdentityPresenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;
import router.RouteNavigator;
import sign.SignIdentityApi;
import sign.SignIdentityView;

public class ScanSignIdentityPresenter extends ScanSelectIdentityPresenter<SignIdentityApi, SignIdentityView> {
    public ScanSignIdentityPresenter(SignIdentityApi model, SignIdentityView rootView) {
        super(model, rootView);
    }

    /**
     * Arguments go to confirmSign unchanged and in order, the same ten-string shape as the revoke
     * flow.
     */
    public void signIdentity(String appointmentId, String resultId, String instanceId, String data, String sign, String timestamp, String traceId, String outerTraceId, String url, String checkUrl) {
        addSubscribe(mModel.confirmSign(appointmentId, resultId, instanceId, data, sign, timestamp, traceId, outerTraceId, url, checkUrl)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        handleError(t);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ZTBHttpResult httpResult) {
                        mRootView.hideLoading();

                        SpannableStringBuilder style = new SpannableStringBuilder("请及时关注套餐使用情况，避免因套餐不足无法签章！\n温馨提示：退出签章需前往交易平台主动关闭，请知悉！");

                        //设置指定位置文字的颜色
                        style.setSpan(new ForegroundColorSpan(Color.RED), 24, 50, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // 提示
                        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                .setTitle("请前往交易平台完成签章操作")
                                .setMessage(style)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        RouteNavigator.getInstance()
                                                .build("/main/MainActivity")
                                                .navigation();
                                    }
                                })
                                .show();
                    }
                }));
    }


}
