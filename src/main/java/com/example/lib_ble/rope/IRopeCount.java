/*
 * Base for rope timers. start() makes sure a background HandlerThread is running, then attaches a
 * Handler that sends both TIMEUP and TIMEDOWM messages to countTime(msg.arg1) on that thread.
 * stop() quits the looper. Because a Java thread can't be restarted, the next start() replaces a
 * terminated thread with a new one.
 */
package com.example.lib_ble.rope;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.cj.base.log.LogUtils;

public abstract class IRopeCount {
    protected final int TIMEUP=1;
    protected final int TIMEDOWM=2;

    protected   HandlerThread handlerThread=new HandlerThread("countThread");
    protected Handler handler;

    public void start(){
        if (!handlerThread.isAlive()){
            LogUtils.showCoutomMessage("计数计时","handlerThread.getState()="+handlerThread.getState());
            if (handlerThread.getState()== Thread.State.NEW){
                handlerThread.start();
            }
            if (handlerThread.getState()== Thread.State.TERMINATED){
                handlerThread=new HandlerThread("countThread");
                handlerThread.start();
                LogUtils.showCoutomMessage("计数计时","handlerThread.getState()...一顿操作="+handlerThread.getState());
            }
        }
            // A new Handler is built on every start(). getLooper waits until the freshly started
            // thread has a looper, so the handler binds to the live thread.
            handler= new Handler(handlerThread.getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what){
                        case TIMEUP:
                        case TIMEDOWM:
                            com.blankj.utilcode.util.LogUtils.iTag("计数计时","计数计时"+msg.arg1);
                            countTime(msg.arg1);
                            break;
                        default:
                            break;
                    }
                }
            };
    }


    /**
     * quit discards pending messages. The handler field keeps pointing at the dead looper until
     * start() runs again.
     */
    public void stop(){
        handlerThread.quit();
    }


    abstract void countTime(int time);
    abstract void countNumber(int number);
    abstract void countCalorie(int calorie);


}
