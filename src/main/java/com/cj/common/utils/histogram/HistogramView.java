/*
 * Draws a horizontally scrollable bar chart of HistogramBean values, with a text label under each
 * bar, and reports taps on bars. setData builds the labels from each item's date and the display
 * mode, scales bar heights against the largest value through createColumnar, computes the total
 * content width and jumps the scroll to the right end. onDraw then paints the labels, five grid
 * lines and the bars in that order, and the bars rise in 10 px steps driven by run() through a
 * Handler. Touch handling drags and flings the content between 0 and chartSumWidth - WIDTH, and a
 * short tap is matched against the per-bar hit rectangles that are rebuilt on every draw.
 */
package com.cj.common.utils.histogram;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.R;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.TimeUtil;
import com.example.lib_network.model.DumbellDataBean;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Queue;

public class HistogramView<DATA extends HistogramBean> extends View implements Runnable {
    /**
     * Obtained on ACTION_DOWN and recycled on ACTION_UP; it measures the release speed for flings.
     */
    private VelocityTracker velocityTracker;
    private int mMaximumVelocity, mMinimumVelocity;//惯性越大设置滑动最大速度值
    private Scroller scroller;
    /**
     * lastX is the finger x of the last applied drag step; downX is the press x, used to tell a
     * tap from a drag.
     */
    private int lastX;
    private float downX;
    private final int TOP_SPACE = 100;//顶部空出高度
    private final int BOTTOM_SPACE = 100;//底部空出高度
    private final int SPACESIDE;//左右和中间间隔
    private int dateTextSize;//文字大小
    /**
     * Horizontal pitch added once per bar index; it equals SPACESIDE (both 30dp), which keeps each
     * bar centred under its label.
     */
    private final int CHARTSPACE;//设置柱子间隔
    private int GROMWIDTH;//设置柱子宽度

    private Paint paint_line;
    private Paint paint_line2;
    private Paint paint_grom;
    private Paint paint_tv;
    private Rect rect;//画布容器
    private RectF rect_chart;
    private List<DATA> mData;//从外层传递过来的集合
    private List<String> mDrawDates;//画日期的数据
    private List<Double> mDrawHeights;//计算数据的高度的集合

    private int WIDTH, HEIGHT;//视图宽度和柱状图可用高度
    private Context context;

    private int animHeight;//动画过渡效果
    private int dayweekmonth;//显示的模式 0：日 1：周 2：月
    private Queue queue;

    private double dValue;//最大值与0的差值

    private int startPosition;//柱子开始的位置
    private static final int MICRO = 10;//动画刷新间隔（毫秒）
    /**
     * Rebuilt in drawRoundRects on every draw, so taps always hit the positions of the latest
     * frame. The list is in content coordinates.
     */
    private List<RectF> rectFlist = new ArrayList<>();//每根柱子的点击区域
    private int choosedOne;//当前选中的天数,默认是最后一位
    private boolean isFirst = false;
    private Handler handler = new Handler();
    /**
     * Full content width in px; drawLines raises it to at least WIDTH, so the scroll range
     * chartSumWidth - WIDTH is never negative after a draw.
     */
    private int chartSumWidth;

    private int type = 0;
    private float allCalorieMax;//所有热量最大的值
    private float allCalorieMin;//所有热量下限最小的值
    private List<DumbellDataBean.RowBean> rows;
    private final int dayWeekMonth;


    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }


    /**
     * Reads the styled attributes first, because dateTextSize is needed for the text paint. If
     * day_week_month is missing it falls back to 1 (WEEK). The spacing and width constants are
     * converted from dp, so the layout keeps its physical size across screen densities.
     */
    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HistogramView);
        dateTextSize = ta.getDimensionPixelSize(R.styleable.HistogramView_dateTextSize, 14);
        ta.getDimensionPixelSize(R.styleable.HistogramView_rect_space, 14);
        if (ta.hasValue(R.styleable.HistogramView_day_week_month)) {
            dayWeekMonth = ta.getInt(R.styleable.HistogramView_day_week_month, 1);
        } else {
            dayWeekMonth = 1;
        }
        ta.recycle();
        //画线
        paint_line = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_line.setColor(Color.parseColor("#B8B8B8"));
        paint_line.setStrokeWidth(1);
        paint_line.setStyle(Paint.Style.STROKE);

        paint_line2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_line2.setColor(Color.parseColor("#2949E2"));
        paint_line2.setStrokeWidth(1);
        paint_line2.setStyle(Paint.Style.STROKE);


        //画柱子
        paint_grom = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_grom.setStyle(Paint.Style.FILL);

        //画文字
        paint_tv = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_tv.setTextAlign(Paint.Align.LEFT);
        paint_tv.setColor(Color.parseColor("#666666"));
        paint_tv.setStyle(Paint.Style.FILL);
        paint_tv.setTextSize(dateTextSize);

        CHARTSPACE = ScreenTranslateUtils.dp2px(context, 30);
        GROMWIDTH = ScreenTranslateUtils.dp2px(context, 18);
        SPACESIDE = ScreenTranslateUtils.dp2px(context, 30);

        rect = new Rect();
        rect_chart = new RectF();

        scroller = new Scroller(context);

        // Framework fling limits in px/s; ACTION_UP compares the release speed with the minimum to
        // decide whether to fling.
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        queue = new ArrayDeque();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtils.showCoutomMessage("order", "onSizeChanged", "i");
        rect.left = 0;
        rect.right = w;
        rect.top = TOP_SPACE;
        rect.bottom = h - BOTTOM_SPACE;

        WIDTH = w;
        // With TOP_SPACE and BOTTOM_SPACE both 100, HEIGHT equals rect.height(). For example,
        // h=800 gives rect 100..700 and HEIGHT 600. Bar heights are scaled by HEIGHT, so they are
        // recomputed here when data is already set.
        HEIGHT = rect.bottom - BOTTOM_SPACE;//计算高度
        if (mData != null) {
            createColumnar();
        }

        if (queue.size() > 0) {
            queue.clear();
        }
    }

    /**
     * With no data, every event is consumed here and never reaches onTouchEvent, so drags and taps
     * do nothing on an empty chart.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mData == null) {
            return true;
        }
        if (mData.size() == 0) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTextViews(canvas);
        drawLines(canvas);
        drawRoundRects(canvas);
    }


    /**
     * Labels are laid out left to right. Each x is SPACESIDE/2 plus the widths of all earlier
     * labels plus i * CHARTSPACE, and the baseline is 50 px below rect.bottom. For example, with
     * 90 px spacing and 60 px labels, the x values are 45, 195 and 345.
     */
    private void drawTextViews(Canvas canvas) {
        if (mDrawDates == null) {
            return;
        }
        int mStartWidth = 0;
        for (int i = 0; i < mDrawDates.size(); i++) {
            LogUtils.showCoutomMessage("histo", "histogramBeanList.tv=" + mDrawDates.get(i), "i");
            canvas.drawText(mDrawDates.get(i), SPACESIDE / 2 + mStartWidth + i * CHARTSPACE, rect.bottom + 50, paint_tv);
            mStartWidth += paint_tv.measureText(mDrawDates.get(i));
        }
    }

    /**
     * Runs during drawing; while the Scroller is active it moves the view to the current fling or
     * jump position and requests another frame, so motion continues until the Scroller finishes.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            LogUtils.showCoutomMessage("histo", "scroller.getCurrX()=" + scroller.getCurrX(), "i");
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Largest allowed scrollX; the content is scrolled so that its right end meets the view's
        // right edge.
        int chatSumScrollWidth = chartSumWidth - WIDTH;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = (int) event.getX();
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                // A finger moving left gives a positive delta, which scrolls the content to the
                // right. lastX only advances when the step is applied inside the range, so at an
                // edge the delta keeps being measured from the last accepted point.
                int deltaX = (int) (lastX - event.getX());
                if (getScrollX() + deltaX < 0) {
                    scrollTo(0, 0);
                } else if (getScrollX() + deltaX > chatSumScrollWidth) {
                    scrollTo(chatSumScrollWidth, 0);
                } else {
                    scrollBy(deltaX, 0);
                    lastX = (int) event.getX();
                }

                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in px per second. It is negated for fling because the content moves
                // against the finger, and the fling is bounded by the same range as dragging.
                velocityTracker.computeCurrentVelocity(1000);
                //初始速度
                int initialVelocity = (int) velocityTracker.getXVelocity();
                LogUtils.showCoutomMessage("initialVelocity", "initialVelocity=" + initialVelocity, "i");
                if (Math.abs(initialVelocity) > mMinimumVelocity) {//判断出开始松开的是抬起还是滑动后松开再做fling算法
                    scroller.fling(getScrollX(), 0, -initialVelocity,
                            0, 0, chatSumScrollWidth, 0, 0);
                    invalidate();
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // A release that barely moved is treated as a tap. Adding scrollX converts the touch
                // point to content coordinates, which is the space rectFlist uses.
                if (Math.abs(event.getX() - downX) < ViewConfiguration.get(context).getScaledTouchSlop()) {
                    onTab(event.getX() + getScrollX(), event.getY());
                }

                break;
        }
        return true;
    }

    /**
     * The first hit rectangle that contains the point becomes the selection; the listener gets its
     * index and the type field, and the redraw repaints the highlight.
     */
    private void onTab(float tabX, float tabY) {
        for (int i = 0; i < rectFlist.size(); i++) {
            if (rectFlist.get(i).contains(tabX, tabY)) {
                choosedOne = i;
                if (this.chooseDataListener != null) {
                    this.chooseDataListener.chooseOneDataListener(i, type);
                }
                invalidate();
                break;
            }
        }
    }

    /**
     * Reports whether more content lies in the given direction, so a parent scrolling container
     * can decide whether to take the gesture: a negative direction needs scrollX > 0, any other
     * needs scrollX below the range end.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (direction < 0) {//direction left  drag
            LogUtils.showCoutomMessage("canScrollHorizontally", "getScrollX()=" + getScrollX(), "i");
            if (getScrollX() <= 0) {
                return false;
            }
            return true;
        } else {//right drag
            if (getScrollX() >= chartSumWidth - WIDTH) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each bar is centred under its label. The left edge is CHARTSPACE/2 + labelWidth/2 +
     * i*SPACESIDE + earlier label widths - GROMWIDTH/2, which matches the label centre from
     * drawTextViews because the two spacings are equal.
     */
    private void drawRoundRects(Canvas canvas) {
        if (mData == null) {
            return;
        }
        if (mData.size() > 0) {
            rectFlist.clear();
            startPosition = 0;
            int datesWidth = 0;

            for (int i = 0; i < mData.size(); i++) {
                startPosition =
                        (int) (CHARTSPACE / 2 + paint_tv.measureText(mDrawDates.get(i)) / 2 + i * SPACESIDE + datesWidth - GROMWIDTH / 2);
                datesWidth += paint_tv.measureText(mDrawDates.get(i));
                RectF bigRect = new RectF();
                // The y of the bar's final top edge: for HEIGHT 600 and a bar height of 150, it is
                // 600 - 150 + 100 = 550.
                float everyHeight = (float) (HEIGHT - mDrawHeights.get(i) + TOP_SPACE);
                LogUtils.showCoutomMessage("everyHeight", "everyHeight=" + everyHeight, "i");
                rect_chart.left = startPosition;
                rect_chart.right = startPosition + GROMWIDTH;
                // The hit rectangle spans from TOP_SPACE down past the chart, so tapping empty
                // space above a short bar still selects it.
                bigRect.bottom = rect.bottom + TOP_SPACE;

                // The bar extends 20 px below rect.bottom, and the clip below cuts it at
                // rect.bottom. This hides the 15 px rounded bottom corners, so only the top
                // corners appear rounded.
                rect_chart.bottom = rect.bottom + 20;
                LogUtils.showCoutomMessage("rect", "rect.height()=" + rect.height(), "i");
                // While the growing top is still below the target top, another animation step is
                // posted. Only one step is kept pending at a time.
                if (rect.height() + TOP_SPACE - animHeight > everyHeight) {
                    // rect.height() + TOP_SPACE equals rect.bottom, so the top starts at the chart
                    // bottom and rises by animHeight until it reaches everyHeight.
                    rect_chart.top = rect.height() + TOP_SPACE - animHeight;
                    handler.removeCallbacks(this);
                    handler.postDelayed(this, MICRO);
                } else {
                    rect_chart.top = everyHeight;
                }
                bigRect.left = rect_chart.left;
                bigRect.top = TOP_SPACE;
                bigRect.right = rect_chart.right;
                rectFlist.add(bigRect);
                LogUtils.showCoutomMessage("choosedOne", "choosedOne=" + choosedOne);
                if (i == choosedOne) {
                    paint_grom.setColor(Color.parseColor("#2949E2"));
                } else {
                    paint_grom.setColor(Color.parseColor("#C8CDF9"));
                }
                canvas.clipRect(0, 0, Integer.MAX_VALUE, rect.bottom);
                canvas.drawRoundRect(rect_chart, 15, 15, paint_grom);
            }
        }
    }

    /**
     * Draws five horizontal lines at quarter steps of the chart height, across the whole content
     * width. For rect.height() 600 they fall at y 101, 250, 400, 550 and 700. The top line is
     * moved 1 px down, and the bottom line uses the blue paint.
     */
    private void drawLines(Canvas canvas) {
        for (int i = 0; i < 5; i++) {//画横线必须要知道哪些点
            if (chartSumWidth == 0) {
                chartSumWidth = WIDTH;
            } else {
                if (chartSumWidth < WIDTH) {
                    chartSumWidth = WIDTH;
                }
            }
            LogUtils.showCoutomMessage("drawLines", "drawLines...chartSumWidth=" + chartSumWidth, "i");
            if (i == 0) {
                canvas.drawLine(0, rect.height() / 4 * i + 1 + TOP_SPACE, chartSumWidth, rect.height() / 4 * i + 1 + TOP_SPACE, paint_line);
            } else if (i == 4) {
                canvas.drawLine(0, rect.height() / 4 * i + TOP_SPACE, chartSumWidth, rect.height() / 4 * i + TOP_SPACE, paint_line2);
            } else {
                canvas.drawLine(0, rect.height() / 4 * i + TOP_SPACE, chartSumWidth, rect.height() / 4 * i + TOP_SPACE, paint_line);
            }
        }
    }

    /**
     * choosedOne starts at the last index, so the newest item is highlighted; an empty list gives
     * -1, which selects nothing. Labels are chosen per mode: today/yesterday, this/last week or
     * this/last month get fixed words, and other items get a formatted date, week number or month
     * number.
     */
    public void setData(List<DATA> data, int showtype) {
        LogUtils.showCoutomMessage("choosedOne", "setData");
        mData = data;
        choosedOne = mData.size() - 1;
        mDrawDates = new ArrayList<String>();
        for (int i = 0; i < mData.size(); i++) {
            switch (showtype) {
                case IDayWeekMonth.DAY:
                    if (TimeUtil.isOneDay(mData.get(i).getDate(), new Date().getTime())) {//显示当天或者是昨天
                        mDrawDates.add(MyApplication.converText("今天"));
                    } else if (TimeUtil.isOneDay(mData.get(i).getDate(), TimeUtil.getYesterdayTime())) {
                        mDrawDates.add(MyApplication.converText("昨天"));
                    } else {
                        mDrawDates.add(TimeUtil.numberDateFormat(mData.get(i).getDate(), "M.d"));
                    }
                    break;
                case IDayWeekMonth.WEEK:
                    String weekRegex = MyApplication.converText("第") + "xx" + MyApplication.converText("周");
                    if (TimeUtil.isThisWeek(mData.get(i).getDate())) {
                        mDrawDates.add(MyApplication.converText("本周"));
                    } else if (TimeUtil.isLastWeek(mData.get(i).getDate())) {
                        mDrawDates.add(MyApplication.converText("上周"));
                    } else {
                        mDrawDates.add(weekRegex.replace("xx", TimeUtil.getWeekOfYear(mData.get(i).getDate())));
                    }
                    break;
                case IDayWeekMonth.MONTH:
                    String monthRegex = MyApplication.converText("第") + "xx" + MyApplication.converText("月");
                    if (TimeUtil.isThisMonth(mData.get(i).getDate())) {
                        mDrawDates.add(MyApplication.converText("本月"));
                    } else if (TimeUtil.isLastMonth(mData.get(i).getDate())) {
                        mDrawDates.add(MyApplication.converText("上月"));
                    } else {
                        mDrawDates.add(monthRegex.replace("xx", TimeUtil.getMonthofYear(mData.get(i).getDate())));
                    }
                    break;
            }
        }
        // Heights must exist before the next draw, because drawRoundRects reads mDrawHeights by
        // index.
        createColumnar();//创建柱状图
        GROMWIDTH = ScreenTranslateUtils.dp2px(context, 18);
        if (mData.size() > 0) {
            int datesWidth = 0;
            for (int i = 0; i < mDrawDates.size(); i++) {
                datesWidth += paint_tv.measureText(mDrawDates.get(i));
            }
            // For example, with SPACESIDE and CHARTSPACE at 90 px and three labels 60 px wide: 90
            // + 2*90 + 180 = 450.
            chartSumWidth = SPACESIDE + (mData.size() - 1) * CHARTSPACE + datesWidth;
        }
        // A zero-duration scroll that computeScroll applies on the next frame. It jumps to the
        // right end so the newest bars are visible, or stays at 0 when the content fits the view.
        scroller.startScroll(0, 0, chartSumWidth >= WIDTH ? chartSumWidth - WIDTH : 0, 0, 0);
        invalidate();
    }

    /**
     * Scales each value by the largest one, with a floor of 0, into a pixel height out of HEIGHT.
     * For example, values 2, 5 and 10 with HEIGHT 500 give 100, 250 and 500. If no value is above
     * 0, dValue is 0 and every height is 0, which avoids dividing by zero.
     */
    private void createColumnar() {
        double bottomQuota = 0;
        double maxWeight = 0;
        for (int i = 0; i < mData.size(); i++) {
            double weight = mData.get(i).getValue();
            if (weight > maxWeight) {
                maxWeight = weight;
            }
        }
        dValue = maxWeight - bottomQuota;//两者之间的差值
        mDrawHeights = new ArrayList<Double>();
        for (int i = 0; i < mData.size(); i++) {//以最大值为标准 算出所有柱子与最大值的比例 进而折算成实际的高度
            double weight = mData.get(i).getValue();
            double v = dValue == 0 ? 0 : (weight - bottomQuota) / dValue;//算出实际高度的比例值
            double heightY = HEIGHT * v;
            LogUtils.showCoutomMessage("histo", "v=" + v, "i");
            LogUtils.showCoutomMessage("histo", "HEIGHT=" + HEIGHT, "i");
            LogUtils.showCoutomMessage("histo", "heightY=" + heightY, "i");
            LogUtils.showCoutomMessage("histo", "dayweekmonth=" + dayweekmonth, "i");
            mDrawHeights.add(heightY);
        }
        isFirst = true;
    }

    public interface ChooseDataListener {
        void chooseOneDataListener(int choosedOne, int type);
    }

    private ChooseDataListener chooseDataListener;

    public void setChooseDataListener(ChooseDataListener chooseDataListener) {
        this.chooseDataListener = chooseDataListener;
    }

    /**
     * Only requests a redraw; the data and the selection stay as they are.
     */
    public void resetData() {
        invalidate();
    }

    /**
     * One animation step, posted every MICRO ms from drawRoundRects: the growth offset rises by 10
     * px, and redrawing stops once it reaches the chart height.
     */
    @Override
    public void run() {
        animHeight += 10;
        LogUtils.showCoutomMessage("run", "run=" + rect.height(), "i");
        if (animHeight >= rect.height()) {
            return;
        }
        invalidate();

    }

    private void createAllCalorieData() {
    }

}
