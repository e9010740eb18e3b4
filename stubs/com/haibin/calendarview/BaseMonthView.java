// Stand-in for CalendarView's month-grid base (com.haibin.calendarview, not served): the weeks (Sunday first) that
// hold one month, with the neighbouring months' days filling the first and last week.
package com.haibin.calendarview;

import android.content.Context;

import java.time.LocalDate;

public abstract class BaseMonthView extends BaseView {

    protected int mLineCount;
    int mYear;
    int mMonth;

    public BaseMonthView(Context context) {
        super(context);
    }

    void initMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        LocalDate first = LocalDate.of(year, month, 1);
        int offset = first.getDayOfWeek().getValue() % 7;
        mLineCount = lineCount(year, month);
        mItems.clear();
        for (int i = 0; i < mLineCount * 7; i++) {
            Calendar calendar = Calendar.of(first.plusDays(i - offset));
            calendar.setCurrentMonth(calendar.getMonth() == month);
            mItems.add(calendar);
        }
    }

    static int lineCount(int year, int month) {
        LocalDate first = LocalDate.of(year, month, 1);
        return (first.getDayOfWeek().getValue() % 7 + first.lengthOfMonth() + 6) / 7;
    }
}
