package com.cj.common.base;

import java.util.List;

/**
 * A response whose data is a plain list: code 0 is success, message explains any other code.
 */
public class BaseDataListBean<T> {
    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
