// Stand-in for the DCloud uni-MP SDK (not served by any registry): only the members this app calls.
package io.dcloud.feature.sdk.Interface;

public interface IUniMPOnCloseCallBack {

    void onClose(String appid);
}
