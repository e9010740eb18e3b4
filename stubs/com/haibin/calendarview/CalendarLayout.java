// Stand-in for CalendarView's com.haibin.calendarview.CalendarLayout (not served): a vertical layout around a
// CalendarView that shows it as months only or as weeks only; default_status="shrink" starts it on weeks.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            shrunk |= attrs.getAttributeName(i).equals("default_status") && attrs.getAttributeIntValue(i, 0) == 1;
        }
    }

    private boolean shrunk;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (shrunk) {
            showMonths(false);
        }
    }

    public void setModeOnlyMonthView() {
        showMonths(true);
    }

    public void setModeOnlyWeekView() {
        showMonths(false);
    }

    /**
     * Only swaps which pager is visible; the library's CalendarLayout also lets the user drag
     * between month and week views, with animation.
     */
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
