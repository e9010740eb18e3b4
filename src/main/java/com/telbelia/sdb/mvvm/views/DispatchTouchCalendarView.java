package com.telbelia.sdb.mvvm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.haibin.calendarview.CalendarView;

/**
 * Calendar inside a paged or scrolling parent: a mostly horizontal drag stays with the calendar
 * (it turns its pages), a mostly vertical one may be taken by the parent.
 */
public class DispatchTouchCalendarView extends CalendarView {

    public DispatchTouchCalendarView(Context context) {
        super(context);
    }

    public DispatchTouchCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int startX, startY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(Math.abs(endX - startX) > Math.abs(endY - startY));
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
