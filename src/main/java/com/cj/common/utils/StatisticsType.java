/*
 * String constants naming the kind of exercise a statistic covers, checked by lint on annotated
 * fields and parameters and kept only in source.
 */
package com.cj.common.utils;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@StringDef({StatisticsType.RUN_SCHEDULE, StatisticsType.ROPE, StatisticsType.STEP, StatisticsType.DUMBBELL, StatisticsType.BICYCLE, StatisticsType.SCALE, StatisticsType.FITMIND, StatisticsType.SPORT_SCHEDULE, StatisticsType.WALK})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface StatisticsType {

    String RUN_SCHEDULE = "RUN_SCHEDULE";
    // The value differs from the constant name here and on STEP, so pass the constant, not its
    // name, wherever the string is expected.
    String ROPE = "ROPESKIPPING";
    String STEP = "STEPPER";
    String DUMBBELL = "DUMBBELL";
    String BICYCLE = "BICYCLE";
    String SCALE = "SCALE";
    String FITMIND = "FITMIND";
    /**
     * 运动计划
     */
    String SPORT_SCHEDULE = "SPORT_SCHEDULE";
    String WALK = "WALK";


}
