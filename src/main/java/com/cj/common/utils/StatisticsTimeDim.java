/*
 * Int constants for the time span of a statistic (all-time total, day, week or month), checked by
 * lint on annotated fields and parameters and kept only in source.
 */
package com.cj.common.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({StatisticsTimeDim.SUM, StatisticsTimeDim.DAY, StatisticsTimeDim.WEEK, StatisticsTimeDim.MONTH})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface StatisticsTimeDim {


    int SUM = 0;
    int DAY = 1;
    int WEEK = 2;
    int MONTH = 3;
}
