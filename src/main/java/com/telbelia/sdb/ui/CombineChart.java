/*
 * Draws a horizontally scrollable bar chart of BarChartBean items, with grey grid lines, a label
 * under each bar and a rounded value tag above the selected bar. setItems stores the data,
 * computes the full-scale value and a rounded grid top, then requests layout. onSizeChanged fixes
 * the plot area, and onMeasure sizes the bars and sets the scroll limits. Dragging adds to the
 * shared leftMoving offset, and on release a background Runnable keeps adding a decaying step
 * until it fades; every draw clamps the offset. Each draw records the bars' screen x ranges, which
 * a GestureDetector tap uses to find the tapped bar and notify the click listener.
 */
package com.telbelia.sdb.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cj.base.bean.statisticsANDmessage.BarChartBean;
import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.sdb.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CombineChart extends View {
    /**
     * Returned by identifyWhichItemClick when a tap hits no bar; onSingleTapUp then does not call
     * the listener.
     */
    public static final int INVALID_POSITION = -1;
    private static final float RADIUS = 8f;
    private static final int BG_COLOR = Color.parseColor("#ffffff");
    private static final int WIND_COLOR = Color.parseColor("#EF6868");
    private static final int HUM_COLOR = Color.parseColor("#549FF4");
    private static final int TEM_COLOR = Color.parseColor("#FFD400");
    /**
     * Only the first entry is read: it colours every bar and the value text above the selected
     * bar.
     */
    private int[] colors = new int[]{
            Color.parseColor("#b82034"),
            Color.parseColor("#78DA9F"),
            Color.parseColor("#FCAE84")
    };

    private Paint barPaint;
    private Paint linePaint;
    private Paint pointPaint;
    private Paint textPaint; //刻度文字
    private Paint axisPaint;//坐标轴
    private Rect barRect;
    private Paint barTxtPaint;
    private Paint barTxtFramePaint;

    private int leftMargin; //左右边距
    private int topMargin;  //上下边距
    private OnItemBarClickListener mOnItemBarClickListener;
    private int barWidth;        //每个bar宽度
    private int barSpace;       //每个bar间隔
    private int screenWidth;
    private int screenHeight;
    private GestureDetector mGestureListener;
    private float lastPointX;          //触摸点X坐标
    private float lastPointY;
    private float movingThisTime = 0;
    /**
     * Horizontal scroll offset in pixels, subtracted from every bar's x, so positive values reveal
     * later bars. Touch moves and the scroll Runnable write it, and checkTheLeftMoving brings it
     * back into range before each draw.
     */
    private float leftMoving; //左移偏移
    private List<BarChartBean> mBarData; //数据源
    private List<Float> winds; //风向

    private float xStartIndex; //x轴起始点
    private float yStartIndex;
    /**
     * Largest per-item sum of getyNum, getyNum1 and getyNum2; a bar whose getyNum equals it
     * reaches the top of the plot area.
     */
    private float maxValueInItems;
    /**
     * Grid top value: maxValueInItems rounded up to a step such as 1.2, 1.5, 2 up to 10, times a
     * power of ten, e.g. 560 becomes 600.
     */
    private float maxDivisionValue;
    private float minDivisionValue;
    /**
     * Content width in pixels, from the left start to the gap after the last bar; together with
     * minRight it sets the scroll limit maxRight - minRight.
     */
    private int maxRight;
    private int minRight;
    private float maxHeight; //最大高度
    private float lineEachHeight; //每个数据分割线高度
    private float lineEachHeightT;
    private float eachTotalValueH; //每个数据差值
    private float eachTotalValueT;
    private float mTMinValue, mHMinValue;

    /**
     * -6003 means nothing has been chosen yet, so drawBars tags the last bar. -6004, set after a
     * slide-left load, matches no index, so no tag is drawn.
     */
    private int position = -6003; //当前选中项

    private OnSlideLeftListener onSlideLeftListener;
    private String leftAxisUnit = "";
    private Rect leftWhiteRect, rightWhiteRect, topWhiteRect, bottomWhiteRect; //自定义polygon,使一些区域背景白色,以覆盖超出范围的柱子
    /**
     * Rebuilt on every draw in bar order, so index i matches mBarData index i and holds on-screen
     * coordinates after scrolling; identifyWhichItemClick reads them.
     */
    private List<Integer> leftPoints = new ArrayList<>();//每个柱子左边x坐标
    private List<Integer> rightPoints = new ArrayList<>();//每个柱子右边x坐标


    public CombineChart(Context context) {
        super(context);
        init(context);
    }

    public CombineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CombineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnItemBarClickListener(OnItemBarClickListener onRangeBarClickListener) {
        this.mOnItemBarClickListener = onRangeBarClickListener;
    }

    public void setOnSlideLeftListener(OnSlideLeftListener onSlideLeftListener) {
        this.onSlideLeftListener = onSlideLeftListener;
    }

    /**
     * Margins and text sizes are given in dp or sp and converted to pixels here; the gesture
     * detector is used only for taps, since its other callbacks do nothing.
     */
    private void init(Context context) {
        setWillNotDraw(false);
        mGestureListener = new GestureDetector(context, new RangeBarOnGestureListener());
        leftMargin = ScreenTranslateUtils.dp2px(context, 15f);
        topMargin = ScreenTranslateUtils.dp2px(context, 20f);
        barPaint = new Paint();
        axisPaint = new Paint();
        axisPaint.setStrokeWidth(2);
        axisPaint.setColor(Color.GRAY);
        barTxtFramePaint = new Paint();
        barTxtFramePaint.setStrokeWidth(2);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.black_3d3c3c));
        textPaint.setTextSize(ScreenTranslateUtils.sp2px(getContext(), 13));
        barTxtPaint = new Paint();
        barTxtPaint.setAntiAlias(true);
        barTxtPaint.setColor(colors[0]);
        barTxtPaint.setTextSize(ScreenTranslateUtils.sp2px(getContext(), 13));
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(BG_COLOR);
        linePaint.setStyle(Paint.Style.STROKE);
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        barRect = new Rect(0, 0, 0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // getStatusHeight must run before the rectangles are built, because bottomWhiteRect starts
        // at the yStartIndex it computes.
        screenWidth = getMeasuredWidth();
        screenHeight = getMeasuredHeight();
        getStatusHeight();

        // leftWhiteRect starts zero wide, and onDraw widens it to leftMargin each time. onDraw
        // paints the side rectangles last to hide bars scrolled past the margins.
        leftWhiteRect = new Rect(0, 0, 0, screenHeight);
        rightWhiteRect = new Rect(screenWidth - leftMargin, 0, screenWidth, screenHeight);
        topWhiteRect = new Rect(0, 0, screenWidth, topMargin / 2 - 0);
        bottomWhiteRect = new Rect(0, (int) yStartIndex, screenWidth, screenHeight);

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resolveSize gives the parent's size for an exact spec, the smaller of 50dp and the limit
        // for an at-most spec, and 50dp when unspecified.
        int desired = ScreenTranslateUtils.dp2px(getContext(), 50);
        int width = Math.max(getSuggestedMinimumWidth(), resolveSize(desired, widthMeasureSpec));
        int height = Math.max(getSuggestedMinimumHeight(), resolveSize(desired, heightMeasureSpec));

        setMeasuredDimension(width, height);  //重要,改变自定义view大小

        // Bar width and scroll limits need both the data and a measured width, so they are
        // recomputed on every measure once setItems has run; setItems calls requestLayout to get
        // here.
        if (null != mBarData) {
            getItemsWidth(screenWidth, mBarData.size());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar x ranges are cleared so drawBars can record this frame's positions for tap
        // hit-testing.
        leftPoints.clear();
        rightPoints.clear();
        canvas.drawColor(BG_COLOR);
        // Clamping here also catches offsets set by slideToRightmost or the scroll Runnable
        // between frames.
        checkTheLeftMoving();

        textPaint.setTextSize(ScreenTranslateUtils.dp2px(getContext(), 10));
        barPaint.setColor(BG_COLOR);
        canvas.drawRect(bottomWhiteRect, barPaint);  //自定义矩形覆盖原柱子范围外的区域,使其白色
        canvas.drawRect(topWhiteRect, barPaint);
        canvas.drawLine(xStartIndex, yStartIndex, screenWidth - leftMargin, yStartIndex, axisPaint);
        drawLeftYAxis(canvas);
        drawBars(canvas);

        // The side margins are painted over after the bars, so bars scrolled left of xStartIndex
        // or past the right margin are hidden; barPaint's colour is restored afterwards.
        canvas.save();
        int tempColor = barPaint.getColor();
        leftWhiteRect.right = leftMargin;
        barPaint.setColor(BG_COLOR);
        canvas.drawRect(leftWhiteRect, barPaint);
        canvas.drawRect(rightWhiteRect, barPaint);
        barPaint.setColor(tempColor);
    }

    /**
     * 画左边纵坐标及刻度，坐标起点(xStartIndex,yStartIndex)即为Y轴原点
     */
    private void drawLeftYAxis(Canvas canvas) {
        // With no value of 1 or more, the grid falls back to a 560 full scale and a 600 top. These
        // values are stored in the fields, so drawBars also scales against 560.
        if (maxValueInItems < 1) {
            maxValueInItems = 560;
            maxDivisionValue = 600;
        }

        // step is the pixel height of maxDivisionValue on the bar scale. Example: maxHeight 500,
        // maxValueInItems 560 and maxDivisionValue 600 give step 535, so lines sit every 53.5 px
        // above the bottom.
        int step = (int) (maxHeight / maxValueInItems * maxDivisionValue);
        for (int i = 1; i <= 10; i++) {
            // barRect.bottom here is the plot bottom from getStatusHeight, which drawBars restores
            // after each bar.
            float rate = barRect.bottom - step * 0.1f * i;
            //限制坐标Y轴值显示1-10，即y轴最多显示10条线
            if (rate < topMargin / 2) {
                break;
            }
            canvas.drawLine(xStartIndex, rate, screenWidth - leftMargin, rate, axisPaint);

            String text = String.valueOf(maxDivisionValue * 0.1f * i);
            canvas.drawText("", xStartIndex - textPaint.measureText(text) - 5, rate + textPaint.measureText("0"), textPaint);
        }
    }

    private void drawBars(Canvas canvas) {
        if (mBarData == null) {
            return;
        }
        for (int i = 0; i < mBarData.size(); i++) {
            BarChartBean itemBar = mBarData.get(i);
            // The first bar starts one barSpace right of xStartIndex, and each later bar sits one
            // barWidth plus barSpace further on, all shifted left by leftMoving.
            barRect.left = (int) (xStartIndex + barWidth * i + barSpace * (i + 1) - leftMoving);
            // Height is getyNum as a share of maxValueInItems, applied to maxHeight and measured
            // down from topMargin*2; e.g. half the full scale puts the top halfway down the plot.
            barRect.top = (int) (topMargin * 2 + maxHeight - maxHeight * (itemBar.getyNum() / maxValueInItems));
            barRect.right = barRect.left + barWidth;
            int top = barRect.top;
            // The plot bottom is saved because barRect.bottom is set to the axis line only while
            // the bar is drawn, then restored for the label and the grid.
            int bottom = barRect.bottom;
            barRect.bottom = (int) yStartIndex;

            //数据异常处理
            if (barRect.top > barRect.bottom || barRect.top == 0) {
                barRect.top = (int) yStartIndex;
                top = barRect.top;
            }

            //记录每个柱子的左右x坐标
            leftPoints.add(barRect.left);
            rightPoints.add(barRect.right);

            int blackColor = colors[0];
            barPaint.setColor(blackColor);
            canvas.drawRect(barRect, barPaint);

            barRect.bottom = bottom;
            String barText = itemBar.getxLabel();
            // Subtracting half the difference between text width and barWidth centres the label
            // under the bar; it sits 9dp below the plot bottom, under the axis line.
            canvas.drawText(barText, barRect.left - (textPaint.measureText(barText) - barWidth) / 2 + 0
                    , barRect.bottom + ScreenTranslateUtils.dp2px(getContext(), 9), textPaint);


            //是否显示点击的文字
            if (position == i || (position == -6003 && i == mBarData.size() - 1)) {
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                String string = df.format(itemBar.getyNum());

                barTxtFramePaint.setColor(Color.BLUE);

                // tempx centres the formatted value over the bar. The frame extends 10dp past the
                // text on each side, ends 5dp above the bar top and uses the width of "0.00" as
                // its height.
                float tempx = barRect.left - (barTxtPaint.measureText(string) - barWidth) / 2;
                float left = tempx - ScreenTranslateUtils.dp2px(getContext(), 10);
                float top1 = barRect.top - barTxtPaint.measureText("0.00");
                float right = tempx + barTxtPaint.measureText(string) + ScreenTranslateUtils.dp2px(getContext(), 10);
                float bottom1 = barRect.top - ScreenTranslateUtils.dp2px(getContext(), 5);
                canvas.drawRoundRect(left
                        , top1
                        , right
                        , bottom1
                        , ScreenTranslateUtils.dp2px(getContext(), 10)
                        , ScreenTranslateUtils.dp2px(getContext(), 10)
                        , barTxtFramePaint
                );

                canvas.drawText(string, tempx
                        , barRect.top - ScreenTranslateUtils.dp2px(getContext(), 10), barTxtPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every call asks the fifth ancestor not to intercept touches, so horizontal drags stay
        // with the chart; this relies on the view being nested at least five levels deep.
        getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                // Raw screen coordinates are used. lastPointY keeps the down position, so vertical
                // drift is measured from the start of the touch.
                lastPointX = event.getRawX();
                lastPointY = event.getRawY();
                movingThisTime = 0;
                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                // movingThisTime holds only the last move step, which is negative when the finger
                // last moved right. With leftMoving below zero this clears the value tag and asks
                // the listener to load more.
                if (movingThisTime < 0 && leftMoving < 0) {
                    position = -6004;
                    if (onSlideLeftListener != null) {
                        onSlideLeftListener.load();
                    }
                }
                // The last move step becomes the starting speed of the coasting scroll.
                new Thread(new SmoothScrollThread(movingThisTime)).start();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = 0;
                getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                currentX = event.getRawX();
                final float currentY = event.getRawY();
                // Positive when the finger moves left, which scrolls toward later bars.
                movingThisTime = lastPointX - currentX;


                // A vertical drift over 150 px from the down point lets the second ancestor
                // intercept again, so it can take over a vertical scroll.
                if (Math.abs(lastPointY - currentY) > 150) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }

                leftMoving += movingThisTime;
                lastPointX = currentX;
                invalidate();
                break;
            default:
                getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                // Other actions, such as cancel, go to the default handler and skip the gesture
                // detector.
                return super.onTouchEvent(event);
        }
        // Only down, up and move reach the detector, which is enough for onSingleTapUp.
        if (mGestureListener != null) {
            mGestureListener.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Runs off the UI thread, so it redraws through postInvalidate. Each frame multiplies the step
     * by 0.9, truncates it to an int and adds it to leftMoving, sleeping so that each frame lasts
     * at least 20 ms. Example: a step of 40 runs 36, 32, 28, 25, 22, 19, 17, 15, 13, 11, 9, 8, 7,
     * 6, 5, 4 and stops once below 5, moving 257 px in total.
     */
    private class SmoothScrollThread implements Runnable {
        float lastMoving;
        boolean scrolling = true;

        private SmoothScrollThread(float lastMoving) {
            this.lastMoving = lastMoving;
            scrolling = true;
        }

        @Override
        public void run() {
            while (scrolling) {
                long timeBegin = System.currentTimeMillis();
                lastMoving = (int) (lastMoving * 0.9f);
                leftMoving += lastMoving;
                checkTheLeftMoving();
                postInvalidate();
                if (Math.abs(lastMoving) < 5) {
                    scrolling = false;
                }
                long timelastMoving = System.currentTimeMillis() - timeBegin;
                if (timelastMoving < 20) {
                    try {
                        Thread.sleep(20 - timelastMoving);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * The upper bound is applied last. When the bars fit inside the view, maxRight - minRight is
     * negative, so the offset ends negative and the bars shift right.
     */
    private void checkTheLeftMoving() {
        if (leftMoving < 0) {
            leftMoving = 0;
        }
        if (leftMoving > maxRight - minRight) {
            leftMoving = maxRight - minRight;
        }
    }

    /**
     * Sets the index whose value tag drawBars shows; an index outside the data shows no tag.
     */
    public void numericalDisplay(int index, float xpi, float ypi) {
        position = index;
        invalidate();
    }

    /**
     * maxRight exceeds the scroll limit, so the clamp in the next onDraw turns it into maxRight -
     * minRight, the furthest scroll.
     */
    public void slideToRightmost() {
        leftMoving = maxRight;
        invalidate();
    }

    private class RangeBarOnGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The tap is in view coordinates, matching the x values drawBars recorded. This local
            // position shadows the selection field, which a tap does not change.
            int position = identifyWhichItemClick(e.getX(), e.getY());
            if (position == INVALID_POSITION) {
                return true;
            }
            if (null != mOnItemBarClickListener) {
                mOnItemBarClickListener.onClick(position, e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    /**
     * Relies on the x ranges from the last draw. Bars are recorded left to right, so a tap left of
     * bar i cannot hit any later bar and the loop stops. A tap in a gap between bars returns
     * INVALID_POSITION.
     */
    private int identifyWhichItemClick(float xpi, float ypi) {
        if (mBarData == null) {
            return INVALID_POSITION;
        }
        for (int i = 0; i < mBarData.size(); i++) {
            float pointL = leftPoints.get(i);
            float pointR = rightPoints.get(i);
            if (xpi < pointL) {
                break;
            }
            if (pointL <= xpi && xpi <= pointR) {
                return i;
            }
        }
        return INVALID_POSITION;
    }

    public static interface OnItemBarClickListener {
        void onClick(int index, float xpi, float ypi);
    }

    public static interface OnSlideLeftListener {
        void load();
    }


    public void setLeftYAxisLabels(String str) {
        leftAxisUnit = str;
    }

    public void setRightYLabels(String[] rightYLabels) {
        changeRightYLabels();
        invalidate();
    }

    private void changeRightYLabels() {
    }

    public void setItems(List<BarChartBean> items, List<Float> winds, List<Float> humidity, List<Float> temperature, String[] rightYLabels) {
        // winds must also be non-null. An empty list is ignored and the previous data stays. The
        // list is kept by reference.
        if (items == null || winds == null) {
            throw new RuntimeException("BarChartView.setItems(): the param items cannot be null.");
        }
        if (items.size() == 0) {
            return;
        }
        this.mBarData = items;
        this.winds = winds;

        //取出最大值
        maxValueInItems = items.get(0).getyNum() + items.get(0).getyNum1() + items.get(0).getyNum2();
        for (BarChartBean item : items) {
            float compareValue = item.getyNum() + item.getyNum1() + item.getyNum2();
            if (compareValue > maxValueInItems) {
                maxValueInItems = compareValue;
            }
        }

        changeRightYLabels();
        // The grid always starts at zero; getRange also places the y-axis at leftMargin.
        getRange(maxValueInItems, 0);
        // requestLayout makes onMeasure recompute bar sizes and scroll limits for the new item
        // count.
        requestLayout();
        invalidate();
    }

    private void getRange(float leftyMax, float leftyMin) {
        // getScale gives the power of ten, the maximum is reduced to the range 1 to 10, rounded up
        // by getRangeTop and scaled back. Example: 560 gives digit 2 and 5.6, then 6, so 600;
        // 0.037 gives digit -2 and 3.7, then 4, so 0.04.
        double digit = getScale(leftyMax);//leftyMax:实际数值最大值
        float tempMax = (float) (leftyMax / Math.pow(10, digit));
        maxDivisionValue = (float) (getRangeTop(tempMax) * Math.pow(10, digit));

        xStartIndex = leftMargin;
    }

    /**
     * 获取Y轴分割值中最长文字宽度
     */
    private float getDivisionTextMaxWidth(float divisionMax) {
        // Measures the ten grid labels, from one tenth up to the whole of divisionMax, in the 10dp
        // axis text size and returns the widest.
        Paint tp = new Paint();
        tp.setTextSize(ScreenTranslateUtils.dp2px(getContext(), 10));
        String string = String.valueOf(1f * divisionMax);
        float maxLabelWidth = tp.measureText(string);
        for (int i = 2; i <= 10; i++) {
            String text = String.valueOf(0.1f * divisionMax * i);
            float width = tp.measureText(text);
            if (width > maxLabelWidth) {
                maxLabelWidth = width;
            }
        }
        return maxLabelWidth;
    }


    /**
     * Returns the power of ten of num's leading digit by dividing or multiplying by 10 until it
     * lies in [1, 10); e.g. 560 gives 2 and 0.05 gives -2. Zero and negatives give 0.
     */
    public static int getScale(float num) {
        if (num >= 1.0f && num < 10.0f) {
            return 0;
        }
        if (num >= 10.0f) {
            return getScale(num / 10.0f) + 1;
        }
        if (num < 1.0f && num > 0.0f) {
            return getScale(num * 10.0f) - 1;
        }
        return 0;
    }

    /**
     * Rounds a value in [1, 10) up to the next of 1.2, 1.5, 2, 3, 4, 5, 6, 7, 8 or 10; e.g. 1.3
     * gives 1.5 and 8.5 gives 10. A value equal to a step moves to the next one, so 2 gives 3.
     */
    private float getRangeTop(float max) {
        if (max < 1.2d) {
            return 1.2f;
        }
        if (max < 1.5d) {
            return 1.5f;
        }
        if (max < 2) {
            return 2;
        }
        if (max < 3) {
            return 3;
        }
        if (max < 4) {
            return 4;
        }
        if (max < 5) {
            return 5;
        }
        if (max < 6) {
            return 6;
        }
        if (max < 7) {
            return 7;
        }
        if (max < 8) {
            return 8;
        }
        return 10;
    }

    /**
     * Rounds down to a whole step at or below min: below 1 gives 0, anything from 1 up to 2 gives
     * 1, 2.7 gives 2, and 9 or more gives 9.
     */
    private float getRangeMin(float min) {
        if (min < 1) {
            return 0;
        } else if (min < 1.5d) {
            return 1;
        } else if (min < 2) {
            return 1;
        } else if (min < 3) {
            return 2;
        } else if (min < 4) {
            return 3;
        } else if (min < 5) {
            return 4;
        } else if (min < 6) {
            return 5;
        } else if (min < 7) {
            return 6;
        } else if (min < 8) {
            return 7;
        } else if (min < 9) {
            return 8;
        } else {
            return 9;
        }
    }

    /**
     * 每个条目宽度，间隔已设定
     */
    private void getItemsWidth(int viewXi, int itemsNum) {
        // Reads the first item, so mBarData must be non-empty, which setItems ensures. When the
        // first item's getTime is 0, bars are 70dp wide with 30dp gaps; otherwise they are 40dp
        // with 20dp gaps. Example: barWidth 40, barSpace 20, xStartIndex 15 and 10 items give
        // maxRight 635; in a 400 px view minRight is 378, so the chart scrolls up to 257 px.
        if (mBarData.get(0).getTime() == 0) {
            barWidth = ScreenTranslateUtils.dp2px(getContext(), 70);
            barSpace = ScreenTranslateUtils.dp2px(getContext(), 30);
        } else {
            barWidth = ScreenTranslateUtils.dp2px(getContext(), 40);
            barSpace = ScreenTranslateUtils.dp2px(getContext(), 20);
        }

        maxRight = (int) (xStartIndex + (barWidth + barSpace) * mBarData.size()) + barSpace;
        minRight = getMeasuredWidth() - (int) (barSpace * 1.1);
    }

    private void getStatusHeight() {
        // Fixes the plot area from the view height: bars top out at topMargin*2 and the plot
        // bottom sits topMargin/2 above the view's bottom. The axis line is drawn 15 px above that
        // bottom.
        barRect.top = topMargin * 2;
        barRect.bottom = screenHeight - topMargin / 2;
        maxHeight = (float) (barRect.bottom - barRect.top);
        lineEachHeight = (float) ((barRect.bottom - topMargin / 2) / 3);
        lineEachHeightT = (float) ((barRect.bottom - topMargin / 2) / 2);

        yStartIndex = barRect.bottom - 15;
    }

}
