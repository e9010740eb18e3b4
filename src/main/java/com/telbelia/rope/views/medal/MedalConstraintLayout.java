/*
 * Acts as the vertical nested-scrolling parent for a page whose scrolling list starts lower down
 * and slides up over a header, fading the header's title in as it goes. Children are found by
 * position after inflation: the header holding the back and title views, a spacer marking the
 * list's resting top, and the scrolling list. Layout moves the list to the spacer's top minus the
 * status bar height through translation, and records how far it may travel up to the back button's
 * height. During touch pre-scrolls the parent moves the list itself and reports that distance as
 * consumed. Each move recomputes a progress value that is 1 at the back button's height and 0 at
 * the resting position; it drives the title alpha, the back icon tint, the list background and the
 * listener.
 */
package com.telbelia.rope.views.medal;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import com.cj.base.log.LogUtils;
import com.telbelia.lib_guild.util.ScreenUtils;
import com.telbelia.rope.R;

import java.util.Arrays;

public class MedalConstraintLayout extends ConstraintLayout implements NestedScrollingParent2 {
    private final String TAG = "MedalConstraintLayout";
    private View spaceView;
    private View recyclerView;
    private View titleView;
    private View topView;
    /**
     * Stores the accepted scroll axes so getNestedScrollAxes can report them.
     */
    private NestedScrollingParentHelper helper;
    //标题区域可滑动的距离，spaceView距离上面待下滑到titleView位置
    private int slideRange;
    //头部的高度
    private int topHeight;
    //返回按钮的高度
    private int titleTop;
    //状态栏的高度
    private int statusBarHeight;
    //spaceView距离父布局的最上部的距离
    private int spaceViewTop;
    private ImageView backView;
    /**
     * Blends the back icon's tint from white at progress 0 to black at progress 1.
     */
    private ArgbEvaluator iconArgbEvaluator;

    /**
     * Optional listener told the progress after every list move; it may stay null.
     */
    private StateChange stateChange;

    public MedalConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public MedalConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MedalConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new NestedScrollingParentHelper(this);
        // Read once here; onLayout subtracts it from the spacer's top.
        statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        iconArgbEvaluator = new ArgbEvaluator();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Only vertical nested scrolls are accepted; horizontal ones never reach the handlers
        // below.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        helper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        helper.onStopNestedScroll(target);
        Log.i("滑动", "onStopNestedScroll");
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Log.i("滑动", "onNestedScroll...target=" + target.getClass().getSimpleName() + "dxConsumed=" + dxConsumed + "dyConsumed=" + dyConsumed + "dxUnconsumed=" + dxUnconsumed + "dyUnconsumed=" + dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        Log.i("滑动", "onNestedPreScroll...target=" + target.getClass().getSimpleName() + "dx=" + dx + "dy=" + dy + "consumed=" + Arrays.toString(consumed));
        // Candidate new offset: a positive dy, content moving up, lowers the translation. It is
        // not clamped yet; each branch decides.
        float translationY = recyclerView.getTranslationY() - dy;
        Log.i("滑动", "translationY=" + translationY);
        //向上滑动
        if (type == ViewCompat.TYPE_TOUCH) {
            // Only touch-driven scrolls move the list here; fling-type pre-scrolls leave consumed
            // untouched, so the target scrolls them itself.
            if (dy > 0) {
                //当前recyclerView滑动的距离未滑动至titleView处
                if (recyclerView.getTranslationY() > titleTop) {
                    // Clamp so the list stops at titleTop, then consume only the distance actually
                    // moved, leaving the rest of dy to the list's own content: with titleTop 100,
                    // translation 120 and dy 50, the target 70 clamps to 100 and 20 is consumed.
                    translationY = Math.max(translationY, titleTop);
                    //表示当前recyclerView消耗的滚动距离
                    consumed[1] = (int) (recyclerView.getTranslationY() - translationY);
                    recyclerView.setTranslationY(translationY);
                    LogUtils.showCoutomMessage(TAG, "向上滑=(Math.abs(translationY - titleTop)=" + Math.abs(translationY - titleTop) + "spaceViewTop=" + slideRange);
                    // Progress is 1 minus the remaining travel over slideRange: with spaceViewTop
                    // 600 and titleTop 100 (slideRange 500), a move to 550 gives 1 - 450/500 =
                    // 0.1, and reaching 100 gives exactly 1.
                    alphaGradientByPro(1f - Math.abs(translationY - titleTop) / (float) slideRange);
                }
            } else if (dy < 0) {
                //向下滑动：未超过spaceViewTop，并且recyclerView已经不能再向上滚动
                if (Math.abs(translationY) <= spaceViewTop && !recyclerView.canScrollVertically(-1)) {
                    //表示当前recyclerView消耗的滚动距离是dy
                    consumed[1] = dy;
                    // The whole dy is consumed, so the list content does not also scroll; e.g.
                    // translation 100 and dy -30 moves the list to 130.
                    recyclerView.setTranslationY(translationY);
                    LogUtils.showCoutomMessage(TAG, "向上滑=(Math.abs(translationY - titleTop)=" + Math.abs(translationY - titleTop) + "spaceViewTop=" + slideRange);

                    // Same formula as the upward case, so pulling the list back down fades the
                    // title out again: at 130 it gives 1 - 30/500 = 0.94.
                    alphaGradientByPro(1f - Math.abs(translationY - titleTop) / (float) slideRange);
                }
            }
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollBy(x, y);
        Log.i("滑动", "scrollBy...x=" + x + "y=" + y);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        Log.i("滑动", "scrollTo...x=" + x + "y=" + y);
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        Log.i("滑动", "onNestedFling...velocityX=" + velocityX + "velocityY=" + velocityY + "consumed=" + consumed);
        // Flings are only logged and passed on to the default handling.
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        Log.i("滑动", "onNestedPreFling...velocityX=" + velocityX + "velocityY=" + velocityY);
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public int getNestedScrollAxes() {
        return helper.getNestedScrollAxes();
    }

    private void translation(View v, float translationY) {
        v.setTranslationY(translationY);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index, so the layout must keep the header first, the spacer second
        // and the scrolling list third; the header must contain the back and title views, and the
        // back view is used as an ImageView.
        topView = getChildAt(0);
        backView = topView.findViewById(R.id.back);
        titleView = topView.findViewById(R.id.title);
        spaceView = getChildAt(1);
        recyclerView = getChildAt(2);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed only when the bounds change, so ordinary relayouts do not reset a translation
        // set by scrolling.
        if (changed) {
            // Resting offset of the list; it is applied through translation, not through layout.
            spaceViewTop = spaceView.getTop() - statusBarHeight;
            recyclerView.setTranslationY(spaceViewTop);
            titleTop = backView.getMeasuredHeight();
            // Distance the list can travel up, e.g. 600 - 100 = 500; it is the divisor of the
            // progress formula.
            slideRange = spaceViewTop - titleTop;
            LogUtils.showCoutomMessage(TAG, "slideRange=" + slideRange);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        topHeight = (int) (h * 0.34);


    }


    private void translationByConsume(View child, float translationY, int[] consumed, float dy) {
        consumed[1] = (int) dy;
        Log.i("scroll", "translationY=" + translationY);
        child.setTranslationY(translationY);
    }


    /**
     * Applies one progress value to every dependent view: exactly 1 gives the list a plain white
     * background, and any other value gives it the header background drawable; the title's alpha
     * equals the progress.
     */
    private void alphaGradientByPro(float fraction) {

        LogUtils.showCoutomMessage(TAG, "upAlphaGradientPro=" + fraction);
        if (fraction == 1.0f) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            recyclerView.setBackground(getResources().getDrawable(R.drawable.bg_head));
        }
        setAlpha(titleView, fraction);
        // Interpolates from white at 0 to black at 1; mutate keeps the tint from changing other
        // users of the same drawable state.
        int integer = (int) iconArgbEvaluator.evaluate(fraction, getContext().getResources().getColor(R.color.white),
                getContext().getResources().getColor(R.color.black));
        backView.getDrawable().mutate().setTint(integer);

        // Called on every list move, after the views have been updated.
        if (stateChange != null)
            stateChange.stateChangeFloat(fraction);
    }


    private void setAlpha(View v, float fraction) {
        v.setAlpha(fraction);
    }

    /**
     * Pass null to stop notifications.
     */
    public void setStateChange(StateChange stateChange) {
        this.stateChange = stateChange;
    }

    /**
     * Receives the same progress that drives the title alpha.
     */
    public interface StateChange {
        void stateChangeFloat(float stateFloat);
    }
}
