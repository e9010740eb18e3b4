/*
 * Integer codes for the rope work mode, checked by lint at build time only.
 */
package com.example.lib_ble.rope;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * MODE_INVALID is 11, which keeps it apart from the 0 to 2 range of the real modes.
 */
@IntDef({
        IRopeWorkMode.MODE_FREE,IRopeWorkMode.MODE_TIME_CUT,IRopeWorkMode.MODE_NUMBER_CUT,IRopeWorkMode.MODE_INVALID
})
@Retention(RetentionPolicy.SOURCE)
public @interface IRopeWorkMode {
    //自由跳
    int MODE_FREE=0;
    //时间模式
    int MODE_TIME_CUT=1;
    //跳绳次数
    int MODE_NUMBER_CUT=2;
    //无效
    int MODE_INVALID=11;

}
