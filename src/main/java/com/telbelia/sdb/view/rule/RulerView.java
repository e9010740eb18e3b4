/*
 * Draws a horizontal ruler of evenly spaced tick marks, labels every `scale`-th tick, and lets the
 * user drag or fling it sideways. RulerHelper supplies the tick count, the label text, the
 * long-tick rule and the center point. This view turns ticks into pixel positions and feeds each
 * tick's left edge back to the helper until the helper reports full. Drags and flings are queued
 * on a Scroller, and computeScroll applies them with scrollTo. After a release or a finished
 * fling, scrollFinish snaps to the helper's offset and reports the current text. setUnit resets
 * the cached width and calls setScope, and a count of zero or less draws nothing.
 */
package com.telbelia.sdb.view.rule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.core.graphics.TypefaceCompat;

import com.cj.base.log.LogUtils;
import com.telbelia.sdb.R;

public class RulerView extends View implements ScrollChange {

    private final String TAG = getClass().getSimpleName();

    /**
     * 两数字间隔线数，用于画直尺线
     */
    private int scale = 10;
    private RulerHelper mRulerHelper;
    private Paint mLinePaint, mTextPaint;
    private Rect mRect;
    private int mMinVelocity;
    private int scaledTouchSlop;


    /**
     * Pixel sizes come from initDistanceForDp, and each tick takes mLineWidth plus mLineSpace
     * horizontally.
     */
    private int mLineWidth, mLineSpace, mSmallLineHeight, mLongLineHeight;

    /**
     * Reset on every drawRuler pass and advanced once per label, so labels are taken from the
     * helper in order.
     */
    private int mTextIndex = 0;
    /**
     * 直尺的全部宽度
     */
    private int mCountWidth;
    /**
     * 直尺可滚动的范围
     */
    private int mCountRange = -1;

    /**
     * Last x seen; it is updated on every move, so each move scrolls only by its own delta.
     */
    float startX;
    private Scroller mScroller;
    private VelocityTracker velocityTracker;
    private float mPreDistance = -1;
    /**
     * Set when the finger lifts; computeScroll only finishes a fling while this is true.
     */
    private boolean mPressUp = false;
    private boolean isFling = false;
    /**
     * True when a down touch interrupted a running fling, so the next release snaps instead of
     * flinging again.
     */
    private boolean isStopFiling;

    /**
     * -1 means the margins have not yet been read from the layout params in onDraw.
     */
    private int mMarginLeft = -1, mPaddingRight = -1;
    private ScrollSelected scrollSelected;

    public RulerView(Context context) {
        super(context);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Must run before mLineWidth is used below as the stroke width.
        initDistanceForDp();
        mRulerHelper = new RulerHelper(this);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(dp2px(25));
        mTextPaint.setColor(getResources().getColor(R.color.g_999999));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(TypefaceCompat.createFromResourcesFontFile(context,
                context.getResources(), R.font.din_medium, "", 0));

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(mLineWidth);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(getResources().getColor(R.color.g_999999));

        mRect = new Rect();
        mScroller = new Scroller(context);
        // One tracker serves every gesture; it is cleared on each release and recycled in destroy.
        velocityTracker = VelocityTracker.obtain();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinVelocity = configuration.getScaledMinimumFlingVelocity();
        scaledTouchSlop = configuration.getScaledTouchSlop();

    }

    /**
     * dpFor05 lifts the tick bottoms off the view's bottom edge, and dpFor22 is the label
     * baseline's distance from the bottom.
     */
    private int dpFor05, dpFor22;

    private void initDistanceForDp() {
        mLineWidth = dp2px(2);
        mLineSpace = dp2px(5);
        mSmallLineHeight = dp2px(10);
        mLongLineHeight = dp2px(16);
        dpFor05 = dp2px(0.5f);
        dpFor22 = dp2px(22);
    }


    /**
     * 设置刻度的范围 大小
     */
    public void setScope() {
        mRulerHelper.setScope();
        int counts = mRulerHelper.getCounts();
        // For example, 2dp lines and 5dp gaps at density 2 give 14px per tick, so 100 counts make
        // 1400px; drawRuler still draws tick index counts, one step past this width.
        mCountWidth = counts * mLineSpace + counts * mLineWidth;
        LogUtils.showCoutomMessage("main", "counts=" + counts);
        LogUtils.showCoutomMessage("main", "mCountWidth=" + mCountWidth);
        //重绘
        invalidate();
    }

    /**
     * 设置初始值
     */
    public void setCurrentItem(String count) {
        mRulerHelper.setCurrentItem(count);
    }

    /**
     * 获取当前数据
     */
    public String getCurrentText() {
        return mRulerHelper.getCurrentText();
    }

    public void setScrollSelected(ScrollSelected scrollSelected) {
        this.scrollSelected = scrollSelected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // wrap_content height (AT_MOST) becomes 54dp; any other mode takes the given height, and
        // the width always takes the spec size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                (heightMode == MeasureSpec.AT_MOST) ? dp2px(54) : measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.showCoutomMessage("draw", "mRulerHelper.getCounts()=" + mRulerHelper.getCounts());
        if (mRulerHelper.getCounts() <= 0)
            return;

        // The parent must supply MarginLayoutParams, because the left margin offsets every tick.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();

        LogUtils.showCoutomMessage("draw", "mMarginLeft=" + mMarginLeft);
        LogUtils.showCoutomMessage("draw", "mCountRange=" + mCountRange);
        if (mMarginLeft == -1 || mCountRange == -1) {
            if (layoutParams != null) {
                mMarginLeft = layoutParams.leftMargin; //左外边距
                mPaddingRight = layoutParams.rightMargin; //右外边距
            }
            // The scrollable span, for example 1400 - 1080 + 0 + 0 = 320px; the center point is
            // then half the view width.
            mCountRange = mCountWidth - getWidth() + mMarginLeft + mPaddingRight;
            mRulerHelper.setCenterPoint(getWidth() / 2);
        }
        //画刻度尺
        drawRuler(canvas);
    }

    public void reSetWidth() {
        // Forces the next onDraw to re-read the margins and recompute the range and center point
        // for a new width.
        mMarginLeft = -1;
        mCountRange = -1;
    }

    private void drawRuler(Canvas canvas) {
        mTextIndex = 0;
        LogUtils.showCoutomMessage("draw", "mRulerHelper.getCounts()=" + mRulerHelper.getCounts());
        for (int i = 0; i <= mRulerHelper.getCounts(); i++) {
            boolean isDrawLong = mRulerHelper.isLongLine(i, scale);
            //获取每个刻度尺的范围
            mRect.left = mLineWidth * i + mLineSpace * i + mMarginLeft;
            // Ticks hang from the bottom: the top is the height minus the long or short tick
            // height minus 0.5dp.
            mRect.top = getStartY(isDrawLong);
            mRect.right = mRect.left + mLineWidth;
            mRect.bottom = getEndY();
            // The helper collects tick left edges only until it is full, then locates the tick
            // under the center point.
            if (!mRulerHelper.isFull()) {
                mRulerHelper.addPoint(mRect.left);
                mRulerHelper.sureToCenterPoint();
            }
            //当i是scale的倍数时，显示数字
            if (i % scale == 0) {
                // Ticks 0, scale and 2*scale take labels 0, 1 and 2.
                String text = mRulerHelper.getSpanTextByIndex(mTextIndex);
                mTextIndex++;
                canvas.drawText(text, mRect.centerX(), getMeasuredHeight() - dpFor22, mTextPaint);
            }
            canvas.drawRect(mRect, mLinePaint);
            mRect.setEmpty();
        }
    }


    private int getStartY(boolean isDrawLong) {
        return isDrawLong ? (getMeasuredHeight() - mLongLineHeight - dpFor05) : (getMeasuredHeight() - mSmallLineHeight - dpFor05);

    }

    private int getEndY() {
        return (getMeasuredHeight() - dpFor05);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running fling or snap at once.
                mScroller.forceFinished(true);
                if (isFling) {
                    isStopFiling = true;
                } else {
                    isStopFiling = false;
                }
                mPressUp = false;
                isFling = false;
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                mPressUp = false;
                //获取滑动的距离
                float distance = event.getX() - startX;
                // The delta is negated before scrolling, so a rightward drag lowers the scroll x
                // and moves the ticks right with the finger.
                if (mPreDistance != distance) {
                    doScroll((int) -distance, 0, 0);
                    invalidate();
                }
                startX = event.getX();

                break;
            //松手 启动惯性滑动
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mPressUp = true;
                // Velocity is measured in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                LogUtils.showCoutomMessage(TAG, "速度=" + xVelocity + ",最小速度=" + mMinVelocity + ",isStopFiling=" + isStopFiling);
                if (!this.isStopFiling) {
                    if (Math.abs(xVelocity) >= mMinVelocity) {
                        isFling = true;
                        int currX = mScroller.getCurrX();
                        int centerPointX = mRulerHelper.getCenterPointX();
                        // The fling uses 10% of the reversed release velocity, bounded so the
                        // center line can reach from tick 0 to the end: with center 540 and range
                        // 320, x stays within -540 to 860.
                        mScroller.fling(currX, 0, (int) (-xVelocity * 0.1), 0, -centerPointX, mCountRange + centerPointX, 0, 0);
                        invalidate();
                    } else {
                        isFling = false;
                        // A release slower than the system fling threshold snaps straight to a
                        // tick.
                        scrollFinish();
                    }
                } else {
                    isFling = false;
                    scrollFinish();
                }
                velocityTracker.clear();
                break;
        }
        return true;
    }

    /**
     * 滚动结束后的回调
     */
    public void scrollFinish() {
        int currX = mScroller.getCurrX();
        int centerPointX = mRulerHelper.getCenterPointX();
        // The scroller x plus the center offset is the ruler position under the center line; the
        // helper turns it into the distance to the nearest tick.
        int currentX = currX + centerPointX;
        LogUtils.showCoutomMessage(TAG, "currentX=" + currentX + ",centerPointX=" + centerPointX + ",finalX=" + currX);
        int scrollDistance = mRulerHelper.getScrollDistance(currentX);
        if (scrollDistance != 0) {
            LogUtils.showCoutomMessage(TAG, "mScroller.getFinalX()=" + mScroller.getFinalX() + ",mScroller.getCurrX()=" + mScroller.getCurrX());
            // Animates over 300ms by the negated distance to land on a tick.
            mScroller.startScroll(mScroller.getCurrX(), mScroller.getCurrY(), -scrollDistance, 0, 300);
            invalidate();
        }
        if (scrollSelected != null) {
            // The listener is called right away, before the snap animation has run.
            scrollSelected.selected(getCurrentText());
        }
    }


    private void doScroll(int x, int y, int duration) {
        LogUtils.showCoutomMessage("main", "mScroller.getFinalX()=" + mScroller.getFinalX());
        // Starts from the final x, not the current x, so successive zero-duration moves add up
        // onto the target even while an animation runs.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), x, y, duration);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Once a released fling reaches its end, the flags are cleared before scrollFinish so
            // the snap starts only once.
            if (mScroller.getCurrX() == mScroller.getFinalX() && mPressUp) { //判断是否滑动结束
                if (isFling) {
                    mPressUp = false;
                    isFling = false;
                    scrollFinish();
                }
            }
            // Applies the animated x to the view's content; invalidate keeps the animation running
            // until the scroller is done.
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
        super.computeScroll();
    }

    public void destroy() {
        // destroy must be the last call, because later touch events would reach the nulled
        // tracker.
        velocityTracker.recycle();
        velocityTracker = null;
        mRulerHelper.destroy();
        scrollSelected = null;
    }

    private int dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, for example 0.5dp at density 3 gives 2px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void startScroll(int x) {
        // Resetting the target to 0 makes the scroll absolute: startScroll(200) animates to x =
        // -200 over 300ms.
        mScroller.setFinalX(0);
        doScroll(-x, 0, 300);
        postInvalidate();
    }

    public void setUnit(int unit) {
        mRulerHelper.setUnit(unit);

        // Units 1, 3, 4 and 5 label every 10th tick and unit 2 every 12th; any other unit keeps
        // the previous scale.
        if (unit == 1 ||
                unit == 3 ||
                unit == 4 ||
                unit == 5) {
            scale = 10;
        } else if (unit == 2) {
            scale = 12;
        }

        // Reset first, so the next draw recomputes the range from the new tick count set by
        // setScope.
        reSetWidth();

        setScope();
    }


    public void changeColor() {
        mTextPaint.setColor(getResources().getColor(R.color.app_theme_red));
        mLinePaint.setColor(getResources().getColor(R.color.app_theme_red));
        invalidate();
    }
}
