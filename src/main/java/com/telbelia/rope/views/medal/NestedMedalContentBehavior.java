/*
 * Places a content view in a CoordinatorLayout just below a header and lets it slide up over the
 * header before its own content scrolls. Layout records the header height as the maximum upward
 * travel and pushes the child down so it overlaps the header by 10dp. Upward pre-scrolls move the
 * child up through translation as far as minus that height. Leftover downward scrolling after the
 * target brings the child back down to 0. When scrolling stops, an OverScroller animation snaps a
 * half-way position to whichever end is nearer, and any new scroll cancels a running snap.
 */
package com.telbelia.rope.views.medal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.log.LogUtils;
import com.telbelia.rope.R;

public class NestedMedalContentBehavior extends CoordinatorLayout.Behavior {

    /**
     * Header height measured at layout; the scroll handlers keep the child's translation between
     * minus this value and 0.
     */
    private int enableScrollHeight;
    /**
     * The laid-out child, kept so the snap animation can move it and post frames to it; it is set
     * in onLayoutChild, which must run before any snap.
     */
    private View scrollView;
    /**
     * Created on the first snap and reused afterwards.
     */
    private OverScroller scroller;

    public NestedMedalContentBehavior() {
    }

    public NestedMedalContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        scrollView = child;
        // Let the parent lay the child out normally first, then shift it; returning true tells
        // CoordinatorLayout the child has been placed.
        parent.onLayoutChild(child, layoutDirection);
        // Needs a view with id header in the parent; its measured height is read after the child's
        // layout.
        int headerHeight = parent.findViewById(R.id.header).getMeasuredHeight();
        enableScrollHeight = headerHeight;
        LogUtils.showCoutomMessage("scroll", "headerHeight=" + headerHeight);
        LogUtils.showCoutomMessage("scroll", "headerHeight...=" + ConvertUtils.dp2px(234));
        // 下移到头部下方，并与头部重叠10dp
        ViewCompat.offsetTopAndBottom(child, headerHeight - ConvertUtils.dp2px(10f));
        return true;
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Advances the scroller to the current time and applies its position; the runnable
            // reposts itself each frame until the scroller finishes or is aborted.
            if (scroller.computeScrollOffset()) {
                scrollView.setTranslationY(scroller.getCurrY());
                ViewCompat.postOnAnimation(scrollView, this::run);
            }
        }
    };

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        LogUtils.showCoutomMessage("scroll", "dy=" + dy);
        LogUtils.showCoutomMessage("scroll", "child=" + child.getClass().getSimpleName() + "..." + (String) child.getTag());
        LogUtils.showCoutomMessage("scroll", "target=" + target.getClass().getSimpleName());
        LogUtils.showCoutomMessage("关系", "onNestedPreScroll");
        // A new scroll during a snap stops it, so the two do not fight over the translation.
        stopAutoScroll();
        if (dy > 0) {
            float newTransY = child.getTranslationY() - dy;
            LogUtils.showCoutomMessage("scroll", "newTransY=" + newTransY);
            // Move up by the full dy while staying within the header height, consuming all of it
            // so the target does not scroll yet.
            if (newTransY >= -enableScrollHeight) {
                consumed[1] = dy;
                child.setTranslationY(newTransY);
            } else {
                // Otherwise consume only what is left to the limit and pin the child there: with
                // enableScrollHeight 600, translation -580 and dy 50, 20 is consumed and the
                // translation becomes -600.
                consumed[1] = (int) ((enableScrollHeight + child.getTranslationY()));
                child.setTranslationY(-enableScrollHeight);
            }
        }

    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        stopAutoScroll();
        LogUtils.showCoutomMessage("关系", "onNestedScroll");
        // Negative leftover dy means the target could not scroll further down, so the remainder
        // moves the child down, capped at 0: -100 with dyUnconsumed -40 becomes -60. Nothing is
        // written to consumed.
        if (dyUnconsumed < 0) {
            float newY = child.getTranslationY() - dyUnconsumed;
            if (newY <= 0) {
                child.setTranslationY(newY);
            } else {
                child.setTranslationY(0);
            }
        }
    }

    /**
     * Starts a snap only when none is running, clearing stale frame callbacks first; startScroll
     * takes a delta, so endY - startY moves the translation from startY to endY over duration
     * milliseconds.
     */
    private void startAutoScroll(int startY, int endY, int duration) {
        if (scroller == null) {
            scroller = new OverScroller(scrollView.getContext());
        }
        if (scroller.isFinished()) {
            scrollView.removeCallbacks(runnable);
            scroller.startScroll(0, startY, 0, endY - startY, duration);
            ViewCompat.postOnAnimation(scrollView, runnable);
        }
    }

    /**
     * Aborting marks the scroller finished, so computeScrollOffset returns false and any frame
     * already queued ends the chain.
     */
    private void stopAutoScroll() {
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
            scrollView.removeCallbacks(runnable);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // At 0 or lower the child is already fully expanded, so no snap is needed.
        if (child.getTranslationY() >= 0) {
            return;
        }
        // A child moved past the limit is left where it is.
        if (child.getTranslationY() < -enableScrollHeight) {
            return;
        }
        // 当停止滑动时子控件会出现停留在中间位置的现象，需要通过一个惯性动画让其完成enableScrollHeight的距离或者返回原点
        if (child.getTranslationY() <= -enableScrollHeight * 0.5f) {
            stopAutoScroll();
            startAutoScroll((int) child.getTranslationY(), -enableScrollHeight, 1000);
        } else {
            stopAutoScroll();
            startAutoScroll((int) child.getTranslationY(), 0, 600);
        }
    }

}
