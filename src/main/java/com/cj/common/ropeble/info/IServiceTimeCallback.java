/*
 * Callback that receives a server time value as a long.
 */
package com.cj.common.ropeble.info;

public interface IServiceTimeCallback {
    void timeCallback(long time);
}
