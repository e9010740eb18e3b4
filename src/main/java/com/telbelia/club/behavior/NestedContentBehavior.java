/*
 * Moves a CoordinatorLayout child up and down under a header by changing its translationY. The
 * child first collapses up to a limit before its own content scrolls, and it is pulled back down
 * once its content is at the top. onLayoutChild must run first, because it caches the child and
 * computes enableScrollHeight, which bounds translationY between -enableScrollHeight and 0. When a
 * nested scroll stops partway, an OverScroller driven by a frame-posted Runnable snaps the child
 * to the nearer end, and new scroll input aborts that animation.
 */
package com.telbelia.club.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.cj.base.log.LogUtils;
import com.telbelia.club.R;

public class NestedContentBehavior extends CoordinatorLayout.Behavior {

    private View scrollView;
    private OverScroller scroller;
    /**
     * Distance the child may travel up: header height minus top bar height, so the child stops
     * just below the top bar.
     */
    private int enableScrollHeight;

    public NestedContentBehavior() {
    }

    public NestedContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        scrollView = child;
        parent.onLayoutChild(child, layoutDirection);

        int headerHeight = parent.findViewById(R.id.evalution_title_layout).getMeasuredHeight();
        int topBarHeight = parent.findViewById(R.id.topbarView).getMeasuredHeight();

        enableScrollHeight = headerHeight - topBarHeight;

        LogUtils.showCoutomMessage("scroll", "headerHeight=" + headerHeight);
        LogUtils.showCoutomMessage("scroll", "topBarHeight=" + topBarHeight);
        // Places the child just under the header, and translationY then moves it from this
        // laid-out position; returning true stops CoordinatorLayout from laying it out again.
        ViewCompat.offsetTopAndBottom(child, headerHeight);
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        LogUtils.showCoutomMessage("scroll", "dy=" + dy);
        LogUtils.showCoutomMessage("scroll", "child=" + child.getClass().getSimpleName() + "..." + (String) child.getTag());
        LogUtils.showCoutomMessage("scroll", "target=" + target.getClass().getSimpleName());
        LogUtils.showCoutomMessage("关系", "onNestedPreScroll");
        stopAutoScroll();
        // Only upward scrolls (dy > 0) are taken here, before the target scrolls its own content.
        if (dy > 0) {
            float y = child.getTranslationY() - dy;
            LogUtils.showCoutomMessage("scroll", "newTransY=" + y);
            if (y >= -enableScrollHeight) {
                consumed[1] = dy;
                child.setTranslationY(y);
            } else {
                // Consumes only the distance left to the limit; for example, with a limit of 300,
                // translationY -280 and dy 50, it consumes 20 and the target scrolls the other 30.
                consumed[1] = (int) (enableScrollHeight + child.getTranslationY());
                child.setTranslationY(-enableScrollHeight);
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        stopAutoScroll();
        LogUtils.showCoutomMessage("关系", "onNestedScroll");
        // A negative unconsumed dy means the target is already at its top while the user pulls
        // down, so the rest moves the child down, capped at 0.
        if (dyUnconsumed < 0) {
            float toScrollY = child.getTranslationY() - dyUnconsumed;
            if (toScrollY <= 0) {
                child.setTranslationY(toScrollY);
            } else {
                child.setTranslationY(0);
            }
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Only a position strictly below 0 and not past the limit is snapped; for example, with a
        // limit of 300, translationY -180 is past half (-150), so the child collapses.
        if (child.getTranslationY() >= 0 || child.getTranslationY() < -enableScrollHeight) {

        } else {
            if (child.getTranslationY() <= (-enableScrollHeight * 0.5f)) {
                //吸附到收起位置
                stopAutoScroll();
                startAutoScroll((int) child.getTranslationY(), -enableScrollHeight, 1000);
            } else {
                //回弹到展开位置
                stopAutoScroll();
                startAutoScroll((int) child.getTranslationY(), 0, 600);
            }
        }
    }

    private void startAutoScroll(int currY, int finalY, int duration) {
        if (scroller == null) {
            scroller = new OverScroller(scrollView.getContext());
        }
        // A running animation is left alone, so callers abort it first with stopAutoScroll.
        if (scroller.isFinished()) {
            scrollView.removeCallbacks(runnable);
            scroller.startScroll(0, currY, 0, finalY - currY, duration);
            ViewCompat.postOnAnimation(scrollView, runnable);
        }
    }

    private void stopAutoScroll() {
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
            scrollView.removeCallbacks(runnable);
        }
    }

    /**
     * Applies the scroller's current Y as translationY each frame and reposts itself until
     * computeScrollOffset reports the scroll finished.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollView.setTranslationY(scroller.getCurrY());
                ViewCompat.postOnAnimation(scrollView, this::run);
            }
        }
    };

}
