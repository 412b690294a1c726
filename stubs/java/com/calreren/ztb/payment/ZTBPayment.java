// Stand-in for the maker's payment module over the Alipay and WeChat Pay SDKs (not served by any
// registry): only the members this app calls. No payment app is reached: every payment ends
// unpaid (onFailed) unless a test has called setTestResult.
package com.calreren.ztb.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class ZTBPayment {

    /** What the stand-in's payments end with. */
    public enum TestResult {
        UNPAID, PAID, UNKNOWN
    }

    private static TestResult result = TestResult.UNPAID;

    private final boolean aliPay;
    private String orderInfo;
    private String orderNo;
    private PaymentResultListener listener;

    private ZTBPayment(boolean aliPay) {
        this.aliPay = aliPay;
    }

    public static ZTBPayment aliPay() {
        return new ZTBPayment(true);
    }

    public static ZTBPayment wxPay() {
        return new ZTBPayment(false);
    }

    /** Test hook (not in the module): how every later payment ends; UNPAID until a test says otherwise. */
    public static void setTestResult(TestResult testResult) {
        result = testResult;
    }

    /** The signed order string the server prepared. */
    public ZTBPayment setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
        return this;
    }

    /** The merchant's order number, handed back in the result. */
    public ZTBPayment setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public ZTBPayment setPaymentResultListener(PaymentResultListener listener) {
        this.listener = listener;
        return this;
    }

    /** Answers on the main thread, as the payment apps do when they return. */
    public void startPayment(Activity activity) {
        if (listener == null) {
            return;
        }
        TestResult outcome = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(orderInfo) || TextUtils.isEmpty(orderNo)) {
                listener.onFailed(aliPay ? "4000" : "-1", "订单信息错误");
            } else if (outcome == TestResult.PAID) {
                listener.onSuccess(orderNo);
            } else if (outcome == TestResult.UNKNOWN) {
                listener.onUnKnow(orderNo);
            } else {
                listener.onFailed(aliPay ? "6001" : "-2", "支付未完成");
            }
        });
    }
}
