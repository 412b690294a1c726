// Stand-in for the Alipay/Aliyun ZIM face-verification SDK (not served by any registry): only the members this app calls.
package com.alipay.face.api;

/** Outcome of a face verification: code 1000 is a pass, other codes are failures. */
public class ZIMResponse {

    public int code;
    public String reason;

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
