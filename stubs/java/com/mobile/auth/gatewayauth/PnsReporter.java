// Stand-in for the Aliyun number-authentication (one-click login) SDK (not served by any registry): only the members this app calls.
package com.mobile.auth.gatewayauth;

/** The SDK's log switch. */
public class PnsReporter {

    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    boolean isLoggerEnable() {
        return loggerEnable;
    }
}
