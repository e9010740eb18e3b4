// Stand-in for AndroidPicker's (com.github.gzuliyujiang) DateEntity: a calendar date, month counted from 1.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

/**
 * AndroidPicker's DateEntity also has setters for year, month and day; here the values are fixed
 * once built.
 */
public class DateEntity {

    private final int year;
    private final int month;
    private final int day;

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateEntity target(int year, int month, int day) {
        return new DateEntity(year, month, day);
    }

    public static DateEntity today() {
        Calendar calendar = Calendar.getInstance();
        return target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
