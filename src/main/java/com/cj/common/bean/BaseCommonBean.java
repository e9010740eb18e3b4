/*
 * Generic wrapper with a read-only data payload of type T.
 */
package com.cj.common.bean;

/**
 * 服务器通用返回，data 为内容
 */
public class BaseCommonBean<T> {
    private T data;

    public T getData() {
        return data;
    }
}
