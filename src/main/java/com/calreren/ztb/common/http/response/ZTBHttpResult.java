package com.calreren.ztb.common.http.response;

/**
 * 接口返回的统一结构：{code, msg, data, success}
 */
public class ZTBHttpResult<T> {

    /**
     * 200 is success. RxTransformers also acts on 400, 401 (signed out), 1000 (left the
     * organisation) and 2000 (forced update).
     */
    public int code;
    public String msg;
    public T data;

    public T getData() {
        return data;
    }

    /**
     * The server's message, as shown to the user.
     */
    public String getMessage() {
        return msg;
    }
}
