/*
 * String keys for the kinds of device or exercise a statistic belongs to; the ROPE constant's
 * value is "ROPESKIPPING", not "ROPE".
 */
package com.telbelia.rope.entry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface StatisticsType {
    String FITMIND = "FITMIND";
    String SCALE = "SCALE";
    String BICYCLE = "BICYCLE";
    String DUMBBELL = "DUMBBELL";
    String ROPE = "ROPESKIPPING";
    String WALK = "WALK";
}
