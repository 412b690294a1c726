// Stand-in for the DCloud uni-MP SDK (not served by any registry): only the members this app calls.
package io.dcloud.feature.sdk.Interface;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

/** Events a mini program sends to the host app; callback answers the mini program. */
public interface IOnUniMPEventCallBack {

    void onUniMPEventReceive(String pageName, String event, Object data, DCUniMPJSCallback callback);
}
