/*
 * Singleton counter whose countTime queues one what=1 message carrying the next second, one second
 * later, on the inherited handler. Calorie and number do nothing.
 */
package com.example.lib_ble.rope;

import android.os.Message;

import com.cj.base.log.LogUtils;

public class TimeUpCount extends IRopeCount {
    private static TimeUpCount INSTANCE=null;

    /**
     * The instance is created under the class lock, so only one exists.
     */
    public static TimeUpCount getINSTANCE() {
        synchronized (TimeUpCount.class) {
            if(INSTANCE==null){
                synchronized (TimeUpCount.class) {
                    if(INSTANCE==null)INSTANCE=new TimeUpCount();
                }
            }
            return INSTANCE;
        }
    }
    @Override
    public void countTime(int time) {
        if(handler==null)return;
        // Drops all pending messages so that only one tick is ever queued.
        handler.removeCallbacksAndMessages(null);
        Message msg = Message.obtain();
        // For example, countTime(10) sends arg1=11.
        msg.arg1 =time+1;
        msg.what = 1;
        LogUtils.showCoutomMessage("RopeInfoService","时间="+msg.arg1,"i");
            handler.sendMessageDelayed(msg, 1000);

    }
    @Override
    public void countCalorie(int calorie) {

    }

    @Override
    public void countNumber(int number) {

    }
}
