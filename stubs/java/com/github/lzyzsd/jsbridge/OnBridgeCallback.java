// Stand-in for JsBridge (com.github.lzyzsd, not served by any registry): only the members this app calls.
package com.github.lzyzsd.jsbridge;

/** Receives the page's answer to a call from Java. */
public interface OnBridgeCallback {

    void onCallBack(String data);
}
