/*
 * Callback contract with a single no-argument back notification.
 */
package com.telbelia.rope.exam.utils;

/**
 * 每一次的接口回调，添加一个接口
 */
public interface IView {
    void back();
}
