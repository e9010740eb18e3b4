/*
 * Restricts the type argument of RopeSaveFileUtil to eventSaved, which stores under bleData, or
 * chart, which stores under bleChart; this is checked only by source tools.
 */
package com.cj.common.ropeble.bledeal;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/****
 *
 * 跳绳数据对象保存到sd卡
 * {@link RopeSaveFileUtil}
 */

@IntDef({RopeSaveType.eventSaved, RopeSaveType.chart})
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface RopeSaveType {

    int eventSaved = 2;
    int chart  = 1; // 画图用


}
