// Stand-in for CalendarView's com.haibin.calendarview.CalendarLayout (not served): a vertical layout around a
// CalendarView that shows it as months only or as weeks only.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setModeOnlyMonthView() {
        showMonths(true);
    }

    public void setModeOnlyWeekView() {
        showMonths(false);
    }

    private void showMonths(boolean months) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).getMonthViewPager().setVisibility(months ? VISIBLE : GONE);
                ((CalendarView) child).getWeekViewPager().setVisibility(months ? GONE : VISIBLE);
            }
        }
    }
}
