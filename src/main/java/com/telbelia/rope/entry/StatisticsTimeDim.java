/*
 * Int constants for the time span a statistic covers: a total, a day, a week or a month, marked
 * with a source-only annotation.
 */
package com.telbelia.rope.entry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface StatisticsTimeDim {

    int SUM = 0;
    int DAY = 1;
    int WEEK = 2;
    int MONTH = 3;

}
