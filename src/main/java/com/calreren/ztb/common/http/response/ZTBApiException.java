/*
 * An unchecked exception carrying the server's business code, its message and an optional payload,
 * so that subscribers can act on the code and data of a failed answer.
 */
package com.calreren.ztb.common.http.response;

/**
 * 接口业务错误：服务器返回的 code 与提示文字，以及可能携带的 data
 */
public class ZTBApiException extends RuntimeException {

    private final int code;
    /**
     * Null when the exception is built with the two-argument constructor.
     */
    private final Object data;

    public ZTBApiException(int code, String message) {
        this(code, message, null);
    }

    public ZTBApiException(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
