/*
 * Maps any request failure to one Chinese message for the user. Exception types are tested from
 * the most specific to the most general, the first match wins, and null yields the unknown-error
 * text.
 */
package com.calreren.ztb.common.http.response;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 把请求中的异常转成给用户看的提示文字
 */
public class ZTBExceptionHelper {

    private ZTBExceptionHelper() {
    }

    public static String handleException(Throwable e) {
        if (e == null) {
            return "未知错误";
        }
        // The server's own message; RxTransformers blanks it when a dialog already told the user.
        if (e instanceof ZTBApiException) {
            // A null server message yields an empty string, not the unknown-error text.
            return e.getMessage() == null ? "" : e.getMessage();
        }
        if (e instanceof HttpException) {
            // A non-2xx status is shown with its code: a 502 reads "服务器异常，请稍后重试(502)".
            return "服务器异常，请稍后重试(" + ((HttpException) e).code() + ")";
        }
        // SocketTimeoutException is itself an InterruptedIOException, and both checks must come
        // before the general IOException test below.
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof SSLException) {
            return "证书验证失败";
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return "数据解析错误";
        }
        // Must stay last among the network checks, because connection, unknown-host and SSL
        // exceptions are IOExceptions too.
        if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        // Errors raised by the app itself carry their text, e.g. "文件异常，请重新上传".
        return TextUtils.isEmpty(e.getMessage()) ? "未知错误" : e.getMessage();
    }
}
