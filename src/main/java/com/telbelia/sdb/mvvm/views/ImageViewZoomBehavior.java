/*
 * Zooms a header background and drags scrolling content in response to vertical nested scrolls on
 * a CoordinatorLayout, acting as the Behavior of an AppBarLayout. onLayoutChild has to run first,
 * because it looks up the background image, the NestedScrollView and a head image by id and caches
 * the measured heights that every later callback reads. onNestedPreScroll then moves the scroll
 * target's top, reports the moved pixels as consumed, and shifts the head image's content as the
 * target nears the top. scale and recovery share mTotalDy, mLastScale and mLastBottom to enlarge
 * the background and then return the views to their laid-out size. isAnimate, which fast flings
 * clear, decides whether that return is animated or instant.
 */
package com.telbelia.sdb.mvvm.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.cj.base.log.LogUtils;
import com.cj.common.utils.ScreenTranslateUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.telbelia.sdb.R;

import java.util.Arrays;

public class ImageViewZoomBehavior extends CoordinatorLayout.Behavior<AppBarLayout> {

    private static final String TAG = "ImageViewZoomBehavior";
    /**
     * Pull distance, 500dp in pixels, at which the background reaches its largest scale of 2,
     * because scale caps mTotalDy at this value.
     */
    private final float TARGET_HEIGHT;
    private View mTargetBgImageView; // 目标是title上面的bg view
    private NestedScrollView scrollView;
    private ImageView headImageView;
    private float mTotalDy; // 累积y距离
    private float mLastScale; // 最终放大的倍数
    private int mTargetBgViewHeight; // 目标view的原height
    private int mLastBottom; // 最终view的bottom
    private boolean isRecovering = false; // 是否在恢复
    private int mAppbarLayoutHeight;// appbarlayout的高度
    /**
     * Chooses the animated path in recovery; onNestedPreFling clears it and recovery sets it again
     * once its reset is done.
     */
    private boolean isAnimate;
    private boolean isFirst;
    private int headImageViewHeight;
    private int coordinatorLayoutHeight;

    public ImageViewZoomBehavior(Context context, AttributeSet attrs) {
        // 放大的最大高度
        TARGET_HEIGHT = ScreenTranslateUtils.dp2px(context, 500);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        // Only flings with velocityY above 1000 switch recovery to its instant path; slower flings
        // leave the flag unchanged, and the fling itself still goes to the default behaviour.
        if (velocityY > 1000) {
            isAnimate = false;
        }
        LogUtils.showCoutomMessage(TAG, "onNestedPreFling,target=" + target.getClass().getSimpleName());
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        LogUtils.showCoutomMessage(TAG, "onNestedFling");
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }


    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int type) {
        LogUtils.showCoutomMessage(TAG, "恢复invoke,isRecovering=" + isRecovering + "\n mTotalDy=" + mTotalDy + "\n isAnimate=" + isAnimate);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    /**
     * 恢复竖直方面mTotalDy
     */
    private void recovery(AppBarLayout child) {
        // Returns while an animation is running, so two animators never drive the same views at
        // once.
        if (isRecovering) {
            return;
        }

        // Resets only when something has been pulled and the AppBarLayout still reaches past its
        // laid-out height.
        if (mTotalDy > 0 && child.getBottom() > mAppbarLayoutHeight) {
            isRecovering = true;
            Log.i("onStopNestedScroll", "onStopNestedScroll...");
            if (isAnimate) {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(mLastScale, 1.0f).setDuration(200);

                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // current scale
                        float value = (float) animation.getAnimatedValue();

                        mTargetBgImageView.setScaleY(value);
                        mTargetBgImageView.setScaleX(value);
                        // The bottom edge moves linearly from mLastBottom to the laid-out height:
                        // with 860, 800 and a fraction of 0.5 it is 860 - 60 * 0.5 = 830. The
                        // scroll view's top follows the same edge.
                        int bottom = (int) (mLastBottom
                                - (mLastBottom - mAppbarLayoutHeight) * animation.getAnimatedFraction());

                        child.setBottom(bottom);
                        scrollView.setTop(bottom);
                    }
                });

                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The guard, the pull total and the animate flag are cleared only after
                        // the animation finishes.
                        isRecovering = false;
                        mTotalDy = 0;
                        isAnimate = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.start();
            } else {
                // The instant path resets the scale, both edges and the state in one step.
                mTargetBgImageView.setScaleY(1.0f);
                mTargetBgImageView.setScaleX(1.0f);
                child.setBottom(mAppbarLayoutHeight);
                scrollView.setTop(mAppbarLayoutHeight);
                mTotalDy = 0;
                isRecovering = false;
                isAnimate = true;
            }
        }

    }


    /**
     * 首先调用
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        LogUtils.showCoutomMessage(TAG,
                "child=" + child.getClass().getSimpleName() +
                        "\n target=" + target.getClass().getSimpleName() +
                        "\n dx=" + dx +
                        "dy=" + dy +
                        "consumed=" + Arrays.toString(consumed) +
                        "\ntype=" + type +
                        "\n=" + target.getHeight() +
                        "\n=" + child.getHeight() +
                        "\n target.getTop()=" + target.getTop());
        // Content moving up by dy lowers its top: a top of 600 with dy 50 gives 550.
        int newTop = target.getTop() - dy;
        int iconHeight = headImageViewHeight / 2;
        // Dragging up moves the target only when the scroll view's content is at least as tall as
        // the scroll view.
        if (dy > 0 && scrollView.getHeight() <= scrollView.getChildAt(0).getHeight()) {
            // This is the lowest allowed top, where the content's bottom meets the parent's
            // bottom. A 2000px parent with 1800px content gives 200, so a newTop of 150 is raised
            // to 200.
            int newTopDown = coordinatorLayoutHeight - scrollView.getChildAt(0).getHeight();
            if (newTop < newTopDown) {
                newTop = newTopDown;
            }
            // Reporting the moved pixels as consumed keeps them from being scrolled a second time.
            consumed[1] = target.getTop() - newTop;
            target.setTop(newTop);
        }

        LogUtils.showCoutomMessage(TAG, "dy=" + dy + ",scrollView.getHeight()=" + scrollView.getHeight() + ",scrollView.getChildAt(0).getHeight()=" + scrollView.getChildAt(0).getHeight() +
                "\t ,targetTop=" + newTop + "\t ,coordinatorLayoutHeight=" + coordinatorLayoutHeight);
        // Once the target's top comes within half the head image's height, the head image content
        // scrolls by the overlap: iconHeight 100 and newTop 40 scroll it by 60. Above that point
        // it stays at 0.
        if (newTop - iconHeight <= 0) {
            int distance = iconHeight - newTop;
            headImageView.scrollTo(0, distance);
            LogUtils.showCoutomMessage(TAG, "走起,距离=" + distance);

        } else {
            headImageView.scrollTo(0, 0);
        }

        // A downward pull moves the target only while the new top stays within the background's
        // original height; beyond that, nothing is moved or consumed.
        if (dy < 0) {
            if (newTop > mTargetBgViewHeight) { // target 位置超过背景原高度时不处理
                return;
            }

            //如果向下滑 内容移动
            consumed[1] = target.getTop() - newTop;
            target.setTop(newTop);
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, int layoutDirection) {
        // The child is laid out by the default behaviour and then directly by the
        // CoordinatorLayout before the views and sizes below are cached.
        boolean layoutChild = super.onLayoutChild(parent, child, layoutDirection);
        parent.onLayoutChild(child, layoutDirection);
        // The views are looked up again on every layout pass, and the scroll callbacks use these
        // fields without null checks.
        scrollView = parent.findViewById(R.id.nestedScrollView);
        LogUtils.showCoutomMessage(TAG, "onLayoutChild=" + isFirst + ",layoutChild=" + layoutChild + "，child.height=" + child.getMeasuredHeight());
        mTargetBgImageView = child.findViewById(R.id.imgBg);
        mAppbarLayoutHeight = child.getMeasuredHeight();
        mTargetBgViewHeight = mTargetBgImageView.getMeasuredHeight();
        headImageView = parent.findViewById(R.id.imageView);
        headImageViewHeight = headImageView.getMeasuredHeight();
        coordinatorLayoutHeight = parent.getMeasuredHeight();
        return layoutChild;
    }

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        LogUtils.showCoutomMessage(TAG, "onMeasureChild");
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    /**
     * 开始滚动
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        LogUtils.showCoutomMessage(TAG, ".................onStartNestedScroll.................");
        // The axes must equal the vertical flag exactly, so a scroll that reports both axes is
        // refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    /**
     * Enlarges the background in step with the summed downward pull. With TARGET_HEIGHT 1500px, a
     * dy of -300 gives mTotalDy 300 and a scale of 1 + 300/1500 = 1.2.
     */
    private void scale(View appBarLayout, View child, int dy, int[] consumed) {
        // 对dy取反：下拉时累积距离增加
        mTotalDy += -dy;

        mTotalDy = Math.min(mTotalDy, TARGET_HEIGHT);

        Log.i("滑动", "mTotalDy=" + mTotalDy);

        // Math.max keeps the scale at 1 or above when upward moves make mTotalDy negative.
        mLastScale = Math.max(1, (mTotalDy / TARGET_HEIGHT) + 1);
        Log.i("滑动", "放大倍数=" + ((mTotalDy / TARGET_HEIGHT) + 1));
        mTargetBgImageView.setScaleX(mLastScale);
        mTargetBgImageView.setScaleY(mLastScale);

        // The header grows by half of the background's extra height. A 600px background at scale
        // 1.2 adds 300 * 0.2 = 60, so an 800px AppBarLayout ends at 860.
        mLastBottom = mAppbarLayoutHeight +
                (int) ((mTargetBgViewHeight / 2) * (mLastScale - 1));

        appBarLayout
                .setBottom(
                        mLastBottom
                );

        scrollView.setTop(mLastBottom
        );
    }
}
