/*
 * Drives a collapsing-header avatar: as the AppBarLayout it depends on scrolls up, the ImageView
 * moves toward a fixed vertical target and shrinks toward a final size. A title view fades in
 * while a background view fades out. CoordinatorLayout first calls layoutDependsOn, which looks up
 * the title and background views, and then calls onDependentViewChanged on each AppBar movement.
 * That call lazily captures start positions and sizes, turns the AppBar offset into a scroll
 * fraction, and feeds it to setViewY and scaleView. Measured values are cached in fields and
 * reused once they read as non-zero.
 */
package com.telbelia.sdb.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.log.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telbelia.sdb.R;

public class AvatarBehavior2 extends CoordinatorLayout.Behavior<ImageView> {

    //滑动比例超过该值后开始缩放
    private static final float ANIM_CHANGE_POINT = 0.2f;
    private static final String TAG = "AvatarBehavior2";
    private DecelerateInterpolator mMoveYInterpolator; //view的Y方向变换动画的插值器
    private AccelerateInterpolator mMoveXInterpolator; //view的X方向变换动画的插值器
    /**
     * Start and target coordinates are captured lazily by _initVariables; a field still at 0 is
     * read again on the next call, so a view really sitting at coordinate 0 is re-measured each
     * time.
     */
    private float mOriginalY;
    private float mFinalY;
    private float mOriginalX;
    private float mFinalX;
    /**
     * Width of the avatar before scaling and the width from a dimension resource that it shrinks
     * to.
     */
    private int mOriginalSize;
    private int mFinalSize;
    /**
     * Half of the original size minus the final size, for example 120 and 40 give 40; it is
     * subtracted from mFinalY to get the Y end point.
     */
    private float mScaleSize;
    /**
     * Scroll fraction from the last callback: 0 when expanded, 1 when scrolled by the full
     * mTotalScrollRange.
     */
    private float mPercent;
    private int mAppBarHeight, mTotalScrollRange; //appBar高度
    private float mAppBarStartY; //AppBar初始的Y轴坐标
    private int mFinalViewMarginBottom;//悬停状态下底部的边距
    private ImageFilterView mFinalView; //悬停状态下展示的在toolbar上头像｜当做附属的view
    private int mToolBarHeight;
    private int mAppBarWidth;
    private int childTop;
    private TextView titleName;
    private View setChangeBg;

    private LinearInterpolator linearInterpolator;

    private Context mContext;

    /**
     *  必须有此构造方法
     */
    public AvatarBehavior2(Context context, AttributeSet attrs) {
        // The interpolators are created once here and reused on every scroll callback.
        super(context, attrs);
        mContext = context;
        mMoveYInterpolator = new DecelerateInterpolator();
        mMoveXInterpolator = new AccelerateInterpolator();
        linearInterpolator = new LinearInterpolator();
    }


    //是否需要对目标view进行处理。
    //理论上 view都依赖于 appbar ，所以第一个参数 view都没有实际意义。
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        // Both views are looked up once and cached, and onDependentViewChanged uses them without
        // null checks, so both ids must exist in the parent.
        if (titleName == null) {
            titleName = parent.findViewById(R.id.titleName);
        }
        if (setChangeBg == null) {
            setChangeBg = parent.findViewById(R.id.changeBg);
        }
        // Returning true only for an AppBarLayout makes CoordinatorLayout route that view's
        // changes to onDependentViewChanged.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            //初始化 起点｜终点｜变量等信息
            _initVariables(child, dependency);
            LogUtils.showCoutomMessage(TAG, "mAppBarStartY=" + mAppBarStartY + ",dependency.getY()=" + dependency.getY() + ",mTotalScrollRange=" + mTotalScrollRange);
            //因为滑动距离和真实计算出来的滑动距离有差异
            //什么时间滑动？ getY()一直为负数开始滑动，一直到滑动到appbar的末尾为mTotalScrollRange
            //因此用初始 y 的差值 / mTotalScrollRange 改成 百分比
            mPercent = (mAppBarStartY - dependency.getY()) / mTotalScrollRange;
            // A linear interpolator returns its input unchanged, so percentY equals mPercent.
            float percentY = linearInterpolator.getInterpolation(mPercent);
            LogUtils.showCoutomMessage(TAG, "mOriginalY=" + mOriginalY + ",mFinalY=" + mFinalY + ",mScaleSize=" + mScaleSize + ",percentY=" + percentY);
            //处理 Y轴
            setViewY(child, mOriginalY, mFinalY - mScaleSize, percentY);
            child.setPivotY(mFinalY);
            // Title opacity follows the fraction and the background does the opposite, so at 0.5
            // both are half visible.
            titleName.setAlpha(mPercent);
            setChangeBg.setAlpha(1 - mPercent);
            if (mPercent > ANIM_CHANGE_POINT) {
                // Only the part past ANIM_CHANGE_POINT is rescaled to 0..1: at mPercent 0.6 this
                // is (0.6 - 0.2) / 0.8 = 0.5, so the size is halfway between the two sizes.
                float percentX = (mPercent - ANIM_CHANGE_POINT) / (1 - ANIM_CHANGE_POINT);
                float speedX = mMoveXInterpolator.getInterpolation(percentX);
                //处理scale
                scaleView(child, mOriginalSize, mFinalSize, percentX);
            } else {
                // Below the threshold the scale is reset to 1, so scrolling back restores the full
                // size.
                scaleView(child, mOriginalSize, mFinalSize, 0);
            }
            //处理附加view
            if (mFinalView != null) {
                // The attached view shows only at the exact fraction 1 and is hidden at any other
                // value.
                if (percentY == 1) {
                    mFinalView.setVisibility(View.VISIBLE);
                } else {
                    mFinalView.setVisibility(View.GONE);
                }
            }
        } else if (dependency instanceof CollapsingToolbarLayout) {
        }
        // Returning true tells CoordinatorLayout that the child's position or size changed.
        return true;
    }


    //初始化变量
    private void _initVariables(ImageView child, View dependency) {
        //初始化AppBarLayout数据
        if (mAppBarHeight == 0) {
            // Height and start Y are captured together on the first call, so mAppBarStartY is the
            // AppBar's Y at that moment and is the reference for every later fraction.
            mAppBarHeight = dependency.getHeight();
            mAppBarStartY = dependency.getY();
        }

        if (mTotalScrollRange == 0) {
            // This value is the divisor for the scroll fraction.
            mTotalScrollRange = ((AppBarLayout) dependency).getTotalScrollRange();
        }
        //初始化size
        if (mOriginalSize == 0) {
            mOriginalSize = child.getWidth();
        }
        if (mFinalSize == 0) {
            mFinalSize = mContext.getResources().getDimensionPixelSize(R.dimen.avatar_final_size2);
        }
        if (mAppBarWidth == 0) {
            mAppBarWidth = dependency.getWidth();
        }

        //初始化X
        if (mOriginalX == 0) {
            mOriginalX = child.getX();
        }
        if (mFinalX == 0) {
            mFinalX = mContext.getResources().getDimensionPixelSize(R.dimen.avatar_final_x);
        }


        //初始化Y
        if (mOriginalY == 0) {
            mOriginalY = child.getY();
        }

        if (mFinalY == 0) {
            //计算最终的Y
            if (mToolBarHeight == 0) {
                mToolBarHeight = mContext.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
            }
            // The target Y is 10dp below the status bar; mToolBarHeight is only used later for
            // mFinalViewMarginBottom.
            mFinalY = ConvertUtils.dp2px(10) + BarUtils.getStatusBarHeight();
        }

        //初始化变量
        if (mScaleSize == 0) {
            // This relies on both sizes having been set earlier in this same pass.
            mScaleSize = ((mOriginalSize - mFinalSize) * 1.0f) / 2;
        }
        if (mFinalViewMarginBottom == 0) {
            // Integer division: a 56px toolbar and a 41px final size give a margin of 7.
            mFinalViewMarginBottom = (mToolBarHeight - mFinalSize) / 2;
        }
    }

    private void setViewX(View view, float s, float e, float v) {
        // Linear blend from s at v = 0 to e at v = 1.
        float x = (e - s) * v + s;
        view.setX(x);
    }


    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Fling handling is left to the default Behavior.
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView child, @NonNull View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    //设置view的Y
    private void setViewY(View view, float s, float e, float v) {
        // Example: s = 400, e = 60 and v = 0.5 give y = 230.
        float y = (e - s) * v + s;
        if (v == 1) {
            view.setY(y);
        } else if (v == 0) {
            // At 0 the translation is cleared instead of setting Y, which puts the view back at
            // its laid-out top.
            view.setTranslationY(0);
        } else {
            view.setY(y);
        }

        LogUtils.showCoutomMessage(TAG, "child=" + view.getClass().getSimpleName() + ",calcY=" + y + "，childTop=" + childTop + ",mTop=" + view.getTop() + ",getY=" + view.getY() + ",getTranslationY=" + view.getTranslationY() + ",percent=" + v);
    }


    //缩放view
    private static void scaleView(View view, float s, float e, float v) {
        // The factor is relative to s: s = 120, e = 40 and v = 0.5 give 80/120, about 0.67, while
        // v = 0 gives 1; s must be non-zero.
        float scale = ((e - s) * v + s) / s;
        LogUtils.showCoutomMessage(TAG, "caleScale=" + scale);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }


}
