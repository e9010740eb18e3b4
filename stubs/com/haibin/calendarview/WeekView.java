// Stand-in for CalendarView's com.haibin.calendarview.WeekView (not served): one week (Sunday first) in a row, whose
// days are drawn by the hooks, each at its cell's left x: the selection (which may let the mark be drawn too), the
// mark, then the text. Left as they are, the hooks draw a dot for a selected day and for a marked one, and the day
// number.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.time.LocalDate;

public class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    void initWeek(LocalDate sunday) {
        mItems.clear();
        for (int i = 0; i < 7; i++) {
            Calendar calendar = Calendar.of(sunday.plusDays(i));
            calendar.setCurrentMonth(true);
            mItems.add(calendar);
        }
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int index, boolean hasScheme, boolean isSelected) {
        int x = index * mItemWidth;
        if (isSelected ? onDrawSelected(canvas, calendar, x, hasScheme) && hasScheme : hasScheme) {
            onDrawScheme(canvas, calendar, x);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
        return false;
    }

    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - 8, 4, mSchemePaint);
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
    }
}
