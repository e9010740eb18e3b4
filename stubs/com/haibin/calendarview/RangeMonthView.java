// Stand-in for CalendarView's com.haibin.calendarview.RangeMonthView (not served): a month grid for a selected range
// of days, whose selection hook is told whether the day before and the day after are in the range too. The subclass
// draws the days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseMonthView {

    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int index, boolean hasScheme, boolean isSelected) {
        int x = index % 7 * mItemWidth;
        int y = index / 7 * mItemHeight;
        if (isSelected ? onDrawSelected(canvas, calendar, x, y, hasScheme, isSelected(calendar, -1), isSelected(calendar, 1))
                && hasScheme : hasScheme) {
            onDrawScheme(canvas, calendar, x, y, isSelected);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
