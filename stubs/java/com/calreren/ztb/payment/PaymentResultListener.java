// Stand-in for the maker's payment module over the Alipay and WeChat Pay SDKs (not served by any registry): only the members this app calls.
package com.calreren.ztb.payment;

public interface PaymentResultListener {

    void onSuccess(String orderNo);

    void onFailed(String code, String msg);

    /** The outcome is not known; the app asks its server about orderNo. */
    void onUnKnow(String orderNo);
}
