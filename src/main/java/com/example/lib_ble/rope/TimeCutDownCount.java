/*
 * Singleton counter whose countTime queues a single what=2 message carrying the next second on the
 * inherited handler. The calorie and number hooks do nothing.
 */
package com.example.lib_ble.rope;

import android.os.Message;

import com.cj.base.log.LogUtils;

public class TimeCutDownCount extends IRopeCount {
    private static  TimeCutDownCount INSTANCE =null;
    /**
     * Both checks run while holding the class lock, so only one instance is created.
     */
    public static TimeCutDownCount getINSTANCE() {
        synchronized (TimeCutDownCount.class) {
            if(INSTANCE ==null){
                synchronized (TimeCutDownCount.class) {
                    if(INSTANCE ==null)
                    INSTANCE = new TimeCutDownCount();
                }
            }
            return INSTANCE;
        }
    }
    private TimeCutDownCount(){
    }

    @Override
    public void countTime(int time) {
        if(handler==null)return;
        // Clearing every pending message first keeps at most one tick queued, so repeated calls do
        // not stack.
        handler.removeCallbacksAndMessages(null);
        Message msg = Message.obtain();
        // For example, countTime(59) posts arg1=60, delivered one second later.
        msg.arg1 = time+1;
        msg.what = 2;
        LogUtils.showCoutomMessage("RopeInfoService","倒计时...时间="+msg.arg1);
            handler.sendMessageDelayed(msg, 1000);

    }
    @Override
    public void countCalorie(int calorie) {

    }

    @Override
    public void countNumber(int number) {

    }
}
