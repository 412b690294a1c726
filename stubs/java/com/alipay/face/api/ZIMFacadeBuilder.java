// Stand-in for the Alipay/Aliyun ZIM face-verification SDK (not served by any registry): only the members this app calls.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
