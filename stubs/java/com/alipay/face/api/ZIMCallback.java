// Stand-in for the Alipay/Aliyun ZIM face-verification SDK (not served by any registry): only the members this app calls.
package com.alipay.face.api;

public interface ZIMCallback {

    /** Receives the outcome of ZIMFacade.verify; the return value is ignored by this stand-in. */
    boolean response(ZIMResponse response);
}
