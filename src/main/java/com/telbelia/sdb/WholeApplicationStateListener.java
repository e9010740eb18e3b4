/*
 * Logs each lifecycle event of the owner this observer is added to, with one method for each of
 * the six events from ON_CREATE to ON_DESTROY, all at info level under one tag. It keeps no state
 * besides that tag, so one instance can observe any LifecycleOwner.
 */
package com.telbelia.sdb;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cj.base.log.LogUtils;

/*
 * 记录所观察的生命周期的各个事件
 */
public class WholeApplicationStateListener implements LifecycleObserver {

    /**
     * This one tag is shared by all six messages, so changing it changes how every event is
     * filtered in the log.
     */
    private final String TAG = "Application";

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onApplicationCreate() {
        LogUtils.showCoutomMessage(TAG,"onApplicationCreate","i");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onApplicationDestory() {
        LogUtils.showCoutomMessage(TAG,"onApplicationDestory","i");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onApplicationPause() {
        LogUtils.showCoutomMessage(TAG,"onApplicationPause","i");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onApplicationResume() {
        LogUtils.showCoutomMessage(TAG,"onApplicationResume","i");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onApplicationStart() {
        LogUtils.showCoutomMessage(TAG,"onApplicationStart","i");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onApplicationStop() {
        LogUtils.showCoutomMessage(TAG,"onApplicationStop","i");
    }}
