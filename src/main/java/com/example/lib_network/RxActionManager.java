package com.example.lib_network;

import org.reactivestreams.Subscription;

/**
 * Subscription管理接口
 */
public interface RxActionManager<T> {

    /**
     * 添加订阅关系
     */
    void add(T tag, Subscription subscription);

    /**
     * 根据tag取消订阅
     */
    void remove(T tag);

    /**
     * 根据tag取消订阅
     */
    void cancel(T tag);

    /**
     * 取消所有订阅
     */
    void cancelAll();

}
