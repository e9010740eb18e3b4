/*
 * Decides who owns a drag: this wrapper's first child or the scrolling parent above it. On
 * ACTION_DOWN it records the start point and stops the parent from intercepting. Once a move
 * passes the touch slop, it checks whether the child can still scroll in the drag direction and
 * lets the parent take over only when the child cannot. Every event is then dispatched as usual.
 */
package com.cj.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps one scrolling child that sits inside a ViewPager2 or another scrolling parent: a drag goes
 * to the child while the child can still scroll in the dragged direction, and to the parent once it
 * cannot.
 */
public class NestedScrollableHost extends FrameLayout {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null && getParent() != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    // The parent is held off at first so it cannot take a drag that starts in the
                    // child before the drag's direction is known.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    // Below the touch slop a move may be a tap or jitter, so ownership stays as it
                    // is.
                    if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                        // The larger axis picks the direction. A finger moving right (dx > 0)
                        // uncovers content to the left, so the check is canScrollHorizontally(-1);
                        // dx = 40, dy = 10 tests only the horizontal axis.
                        boolean canScroll = Math.abs(dx) > Math.abs(dy)
                                ? child.canScrollHorizontally(dx > 0 ? -1 : 1)
                                : child.canScrollVertically(dy > 0 ? -1 : 1);
                        // false hands the gesture to the parent and true keeps it in the child.
                        // Each later move repeats the check from the same down point.
                        getParent().requestDisallowInterceptTouchEvent(canScroll);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
