/*
 * Integer codes for the rope work state. RopeBleDevice compares against STATE_START to decide
 * whether timers run.
 */
package com.example.lib_ble.rope;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({IRopeWorkState.STATE_NOT_START,IRopeWorkState.STATE_START,IRopeWorkState.STATE_PAUSE,IRopeWorkState.STATE_COMPLETE
,IRopeWorkState.STATE_INVALID})
@Retention(RetentionPolicy.SOURCE)
public @interface IRopeWorkState {
    //未开始
    int STATE_NOT_START=0;
    //开始进行中
    int STATE_START=1;
    //暂停中
    int STATE_PAUSE=2;
    //完成
    int STATE_COMPLETE=3;
    //无效
    int STATE_INVALID=11;




}
