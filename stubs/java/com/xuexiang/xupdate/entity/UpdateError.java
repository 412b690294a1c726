// Stand-in for XUpdate (not served by any registry): only the members this app calls.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    /** The check request failed. */
    public static final int CHECK_NET_REQUEST = 2000;
    /** The check is limited to Wi-Fi and the device is not on Wi-Fi. */
    public static final int CHECK_NO_WIFI = 2001;
    /** A check or download is already running. */
    public static final int CHECK_UPDATING = 2003;
    public static final int CHECK_NO_NEW_VERSION = 2004;
    public static final int CHECK_JSON_EMPTY = 2005;
    public static final int CHECK_PARSE = 2006;
    public static final int DOWNLOAD_FAILED = 4000;
    public static final int INSTALL_FAILED = 5000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + getMessage() + "}";
    }
}
