/*
 * Callback contract that passes one long time value to its implementer.
 */
package com.telbelia.rope.exam.utils;

/**
 * 跳绳首次返回
 */
public interface IRopeParam {
    void startTimeCallback(long time);
}
