/*
 * Drives a collapsing-header avatar in a CoordinatorLayout. As the AppBarLayout scrolls, the
 * ImageView child moves from its laid-out Y toward a fixed top position and shrinks toward a
 * dimension-defined size, while a title view fades in. Each dependency change computes a collapse
 * fraction from the app bar's Y offset, and setViewY and scaleView apply it. Geometry is measured
 * lazily in _initVariables and cached in fields, where zero means not yet measured.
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

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.log.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telbelia.sdb.R;

public class AvatarBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private static final String TAG = "AvatarBehavior";

    /**
     * Collapse fraction after which shrinking starts; below it the avatar only moves.
     */
    private static final float ANIM_CHANGE_POINT = 0.2F;//动画执行完成率

    private int mAppBarHeight = 0;

    private Context mContext;
    private int mAppBarWidth;
    private int childTop;
    private float mOriginalX;
    private float mOriginalY;

    private int mOriginalSize;
    private int mFinalSize;

    public AvatarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        mMoveYInterpolator = new DecelerateInterpolator();
        mMoveXInterpolator = new AccelerateInterpolator();
        linearInterpolator=new LinearInterpolator();
    }

    float mFinalY;

    private float mFinalX;
    ImageFilterView mFinalView;
    private TextView titleName;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        // The title view is looked up once and cached; onDependentViewChanged dereferences it, so
        // the layout must contain R.id.titleName.
        if (null == titleName) {
            titleName = parent.findViewById(R.id.titleName);
        }
        return dependency instanceof AppBarLayout;
    }

    private float mAppBarStartY;
    private DecelerateInterpolator mMoveYInterpolator;
    private AccelerateInterpolator mMoveXInterpolator;
    private LinearInterpolator linearInterpolator;
    private int mToolBarHeight;
    private float mPercent;
    private int mTotalScrollRange;
    private float mScaleSize;
    private int mFinalViewMarginBottom;

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {

        if (dependency instanceof AppBarLayout) {
            _initVariables(child, dependency);

            LogUtils.showCoutomMessage(TAG, "mAppBarStartY=" + mAppBarStartY + ","
                    + "dependency.getY()=" + dependency.getY() + ","
                    + "mTotalScrollRange=" + mTotalScrollRange);
            // AppBarLayout 滚动比率
            mPercent = (mAppBarStartY - dependency.getY()) / (mTotalScrollRange);
            //移动Y轴比率
            float percentY = linearInterpolator.getInterpolation(mPercent);
            LogUtils.showCoutomMessage(TAG, "mOriginalY=" + mOriginalY +
                    ",mFinalY=" + mFinalY +
                    ",mScaleSize=" + mScaleSize +
                    ",percentY=" + percentY);
            //设置图标位置
            setViewY(child, mOriginalY, mFinalY-mScaleSize, percentY);
            child.setPivotY(mFinalY);
            // Title alpha follows the raw fraction, so the title is invisible when expanded and
            // opaque when collapsed.
            titleName.setAlpha(mPercent);
            if (mPercent > ANIM_CHANGE_POINT) {
                // Remaps the range 0.2–1 onto 0–1, so shrinking starts at the change point and
                // ends at full collapse. At mPercent 0.5 this gives 0.375, and with sizes 100 and
                // 40 scaleView sets a scale of 0.775.
                float bgAlphaRatio = (mPercent - ANIM_CHANGE_POINT) / (1.0f - ANIM_CHANGE_POINT);
                mMoveXInterpolator.getInterpolation(bgAlphaRatio);
                scaleView(child,mOriginalSize,mFinalSize, bgAlphaRatio);
            } else {
                // Below the change point the scale is reset to 1, so scrolling back restores full
                // size.
                scaleView(child,mOriginalSize,mFinalSize, 0.0f);
            }

            if (mFinalView != null) {
                // The optional final view shows only at exact full collapse, when the interpolated
                // fraction equals 1.
                if (percentY == 1.0f) {
                    mFinalView.setVisibility(View.VISIBLE);
                } else {
                    mFinalView.setVisibility(View.GONE);
                }
            }
        }else if (dependency instanceof CollapsingToolbarLayout){
        }
        return true;
    }

    private void _initVariables(ImageView child, View dependency) {
        // Each value is captured only while its field is still zero, so geometry from the first
        // callback, taken before any scroll, becomes the fixed start. A genuine measurement of 0,
        // such as an X of 0, is read again on later calls.
        if (mAppBarHeight == 0) {
            //取得AppBarLayout控件的高度值
            mAppBarHeight = dependency.getHeight();
            mAppBarStartY = dependency.getY();
        }
        if (mTotalScrollRange == 0) {
            mTotalScrollRange = ((AppBarLayout) dependency).getTotalScrollRange();
        }

        if (mOriginalSize == 0) {
            mOriginalSize = child.getWidth();
        }
        if (mFinalSize == 0) {
            mFinalSize = mContext.getResources().getDimensionPixelSize(R.dimen.avatar_final_size);
        }

        if (mAppBarWidth == 0) {
            mAppBarWidth = dependency.getWidth();
        }
        if (mOriginalX == 0) {
            mOriginalX = child.getX();
        }
        if (mFinalX == 0) {
            mFinalX = mContext.getResources().getDimensionPixelSize(R.dimen.avatar_final_x);
        }
        if (mOriginalY == 0) {
            mOriginalY = child.getY();
        }
        if (mFinalY == 0) {
            if (mToolBarHeight == 0) {
                mToolBarHeight = mContext.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
            }
            // Final Y is 10 dp below the status bar; the toolbar height read above only feeds
            // mFinalViewMarginBottom.
            mFinalY = ConvertUtils.dp2px(10)+ BarUtils.getStatusBarHeight();
        }

        if (mScaleSize == 0.0f) {
            // Half the size loss in pixels; for example, sizes 100 and 40 give 30.
            mScaleSize = (mOriginalSize - mFinalSize) * 1.0f / 2;
        }
        if (mFinalViewMarginBottom == 0) {
            mFinalViewMarginBottom = (mToolBarHeight - mFinalSize) / 2;
        }
    }

    private void setViewX(View view, float originalX, float finalX, float percentX) {
        float finalY = (finalX - originalX) * percentX + originalX;
        view.setX(finalY);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, ImageView child,
                                 View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout,
                                    ImageView child, View target,
                                    float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    private void setViewY(View view, float originalY, float finalY, float percentY) {
        // Linear interpolation: a percent of 0 yields originalY and 1 yields finalY.
        float scaleY = (finalY - originalY) * percentY + originalY;
        // At 0 the view returns to its laid-out position through translation;
        // otherwise, the absolute Y is set.
        if (percentY == 0d) {
            view.setTranslationY(0);
        } else if (percentY == 1d) {
            view.setY(scaleY);
        } else {
            view.setY(scaleY);
        }
        LogUtils.showCoutomMessage(TAG, "child=" + view.getClass().getSimpleName() +
                ",calcY=" + scaleY +
                "，childTop=" + childTop + "," +
                "mTop=" + view.getTop() +
                ",getY=" + view.getY()+","+
                "getTranslationY="+ view.getTranslationY()
                +",percent="+ percentY);
    }

    private static void scaleView(View v, float startSize, float endSize, float percent) {

        // percent: 0.0 ~ 1.0, 由调用方计算
        float Diff = (endSize - startSize) * percent;
        // The scale is relative to the starting size and reaches endSize/startSize at percent 1,
        // for example 40/100 = 0.4.
        float amountToScale = Diff / startSize + 1.0f;
        LogUtils.showCoutomMessage(TAG,"caleScale="+amountToScale+"");
        v.setScaleX(amountToScale);
        v.setScaleY(amountToScale);
    }
}
