/*
 * Maps any throwable from a request to a ResponeThrowable with a numeric code and a message. The
 * types are tested in a fixed order and the first match wins.
 */
package com.example.lib_network.errorhandler;

import com.example.lib_network.ApiException;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把网络请求的异常转成带错误码和提示语的ResponeThrowable
 */
public class ExceptionHandle {

    /**
     * These are the values handleException writes into ResponeThrowable.code.
     */
    private static final int UNKNOWN = 1000;
    private static final int PARSE_ERROR = 1001;
    private static final int NETWORK_ERROR = 1002;
    private static final int HTTP_ERROR = 1003;
    private static final int TIMEOUT_ERROR = 1006;

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        // An existing ResponeThrowable is returned as it is, so handling the same error twice
        // keeps its code and message.
        if (e instanceof ResponeThrowable) {
            ex = (ResponeThrowable) e;
        } else if (e instanceof HttpException) {
            ex = new ResponeThrowable(e, HTTP_ERROR);
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ResponeThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.message = "网络连接失败，请检查网络";
        } else if (e instanceof ApiException) {
            // ApiException keeps its own message but shares the code UNKNOWN with errors that
            // match no case.
            ex = new ResponeThrowable(e, UNKNOWN);
            ex.message = e.getMessage();
        } else {
            // Unmatched errors keep the default message set by the constructor.
            ex = new ResponeThrowable(e, UNKNOWN);
        }
        return ex;
    }

    /**
     * code and message are public fields. message is separate from getMessage, which
     * Exception(Throwable) derives from the wrapped cause.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
            // Every instance starts with the unknown-error text, and handleException overwrites it
            // for the matched types.
            this.message = "未知错误";
        }
    }
}
