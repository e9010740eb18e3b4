/*
 * Integer codes for the day, week, month and all display modes.
 */
package com.cj.common.utils.histogram;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)

public @interface IDayWeekMonth {
    int DAY = 0;
    int WEEK = 1;
    int MONTH = 2;
    int ALL = 3;
}
