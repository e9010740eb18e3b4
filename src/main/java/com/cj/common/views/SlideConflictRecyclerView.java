/*
 * Settles drags between this RecyclerView and its parent in dispatchTouchEvent, before the list
 * handles the event. ACTION_DOWN stores the start point in mDownX and mDownY and blocks the
 * parent. Each move beyond the touch slop checks whether the list can still scroll along the main
 * axis of the drag and gives the gesture to the parent when it cannot.
 */
package com.cj.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView inside a pager or another scrolling parent: a drag goes to this list while the list
 * can still scroll in the dragged direction, and to the parent once it cannot.
 */
public class SlideConflictRecyclerView extends RecyclerView {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public SlideConflictRecyclerView(Context context) {
        this(context, null);
    }

    public SlideConflictRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // The parent is held off until the drag's direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    // dy = -50 with dx = 5 is an upward drag, so canScrollVertically(1) asks
                    // whether more content lies below.
                    boolean canScroll = Math.abs(dx) > Math.abs(dy)
                            ? canScrollHorizontally(dx > 0 ? -1 : 1)
                            : canScrollVertically(dy > 0 ? -1 : 1);
                    // Later moves repeat this check from the down point, so ownership can pass
                    // back to the list while the finger is still moving.
                    getParent().requestDisallowInterceptTouchEvent(canScroll);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
