/*
 * Start and stop commands for a rope device; start variants differ in vibration and callback.
 */
package com.cj.common.ropeble.bledeal;

public interface IRopeBehavior {
    //普通的启动启动指令
    void start();

    //启动指令,但是没有震动
    void startNoShock();

    //启动指令,但是没有震动,有回调!
    void startNoShockCallback(CommonBehavior.Callback callback);

    void stop();
}
