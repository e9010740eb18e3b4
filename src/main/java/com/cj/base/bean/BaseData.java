package com.cj.base.bean;

/**
 * The server's common response: code 0 is success, message explains any other code, data is the
 * payload.
 */
public class BaseData<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
