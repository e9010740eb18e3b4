/*
 * Draws a horizontally scrollable bar chart of dated values, with a row of date labels under the
 * bars and five guide lines. setData labels each item by day, week or month, scales values against
 * the maximum into bar heights, then sizes the scrollable content from the label widths and
 * scrolls to the right end or to the last offset. onDraw redraws labels, lines and rounded bars.
 * Bar tops rise as run() steps animHeight, and drawRoundRects reposts run() on the handler while
 * any bar is still rising. Touch handling separates drag, fling and tap; taps are hit-tested
 * against bar rectangles rebuilt on each draw and reported to ChooseDataListener.
 */
package com.telbelia.sdb.view.staticsic;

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

import androidx.lifecycle.DefaultLifecycleObserver;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.bean.StaticsBean;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.histogram.HistogramBean;
import com.example.lib_network.model.DumbellDataBean;
import com.telbelia.sdb.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 直方图
 */
public class HistogramView<DATA extends HistogramBean> extends View implements Runnable, DefaultLifecycleObserver {
    private final int SPACE_ANIM = 10;//上升间距
    private final int DURATION = 10;//间隔
    /**
     * Passed unchanged to ChooseDataListener with every tap on a bar.
     */
    private int type = 0;//0卡路里 1分钟 2组数
    /**
     * Plot height, the view height minus TOP_SPACE and BOTTOM_SPACE; when still 0 at setData it is
     * taken from the value last stored in MyApplication.
     */
    private int HEIGHT;//直方图总高度
    private int WIDTH;//控件宽度
    private final int TOP_SPACE = 100;
    private final int BOTTOM_SPACE = 100;
    /**
     * Reset to 0 by setData and raised by SPACE_ANIM in each run(); a bar still short of its
     * target is drawn with its top at rect.height() + TOP_SPACE - animHeight.
     */
    private int animHeight;//动画过程中的上升高度
    /**
     * Index drawn in the selected color; setData sets it to the last item, and a tap or setIndex
     * changes it.
     */
    private int choosedOne;//当前选中对象索引
    /**
     * Content width; chartSumWidth - WIDTH is the largest scroll offset, and drawLines raises it
     * to at least WIDTH.
     */
    private int chartSumWidth;//直方图总宽度
    private List<DATA> mData;//直方图数据集
    /**
     * Bar heights in pixels from createColumnar, kept parallel to mData.
     */
    private List<Double> mDrawHeights;//y轴高度集合
    /**
     * Labels parallel to mData; their measured widths decide bar positions and the content width.
     */
    private List<String> mDrawDates;//x轴轴时间日期集合
    private final int CHARTSPACE;//间隔
    private int GROMWIDTH;//直方图宽度
    private int radian;//圆角
    private final int SPACESIDE;//两边间距

    private Paint paint_line;//灰色线
    private Paint paint_line2;//蓝色线
    private Paint paint_grom;//直方图
    private Paint paint_tv;
    /**
     * Bar hit areas in content coordinates, rebuilt by every drawRoundRects and read by onTab.
     */
    private List<RectF> rectFlist = new ArrayList<>();
    private Rect rect;
    private RectF rect_chart;
    private Context context;

    private ChooseDataListener chooseDataListener;
    private boolean isFirst = false;

    private int startPosition;
    private int dayweekmonth;
    /**
     * Picks the label style in beginDrawForBelowText: 0 day, 1 week, 2 month.
     */
    private int dayWeekMonth;
    private List<DumbellDataBean.RowBean> rows;

    private int dateTextSize;//时间字体大小

    /**
     * Runs this view as a Runnable to step the rise animation.
     */
    private Handler handler = new Handler();

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        //自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HistogramView);
        //字体大小
        dateTextSize = typedArray.getDimensionPixelSize(R.styleable.HistogramView_histo_dateTextSize, 14);
        typedArray.getDimensionPixelSize(R.styleable.HistogramView_histo_gromWidth, 14);

        //日期统计
        if (typedArray.hasValue(R.styleable.HistogramView_histo_dayWeekMonth))
            dayWeekMonth = typedArray.getInt(R.styleable.HistogramView_histo_dayWeekMonth, 1);
        else
            dayWeekMonth = 1;
        typedArray.recycle();

        //灰色线
        paint_line = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_line.setColor(Color.parseColor("#B8B8B8"));//#B8B8B8
        paint_line.setStrokeWidth(1f);
        paint_line.setStyle(Paint.Style.STROKE);

        //蓝色线
        paint_line2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_line2.setColor(Color.parseColor("#2949E2"));
        paint_line2.setStrokeWidth(1f);
        paint_line2.setStyle(Paint.Style.STROKE);

        //直方图
        paint_grom = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_grom.setStyle(Paint.Style.FILL);

        //字体
        paint_tv = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_tv.setTextAlign(Paint.Align.LEFT);
        paint_tv.setColor(Color.parseColor("#666666"));
        paint_tv.setStyle(Paint.Style.FILL);
        paint_tv.setTextSize(dateTextSize);

        CHARTSPACE = ScreenTranslateUtils.dp2px(context, 30.0F);
        GROMWIDTH = ScreenTranslateUtils.dp2px(context, 18.0F);
        SPACESIDE = ScreenTranslateUtils.dp2px(context, 30.0F);
        radian = ScreenTranslateUtils.dp2px(context, 4.0F);

        rect = new Rect();
        rect_chart = new RectF();

        //定义初始化的速度
        scroller = new Scroller(context);
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first non-zero size is recorded; later size changes leave rect, WIDTH and
        // HEIGHT as they were. Example: w=1080, h=600 gives rect.top 100, rect.bottom 500 and
        // HEIGHT 400.
        if (HEIGHT == 0 || WIDTH == 0) {
            rect.left = 0;
            rect.right = w;
            rect.top = TOP_SPACE;
            rect.bottom = h - BOTTOM_SPACE;
            WIDTH = w;
            HEIGHT = rect.bottom - rect.top;
            LogUtils.showCoutomMessage("onSizeChanged", ("HEIGHT=" + HEIGHT + ",rect=" + rect + ",w=" + w + ",h=" + h));
        }
    }

    /*滑动*/
    private int mLastXIntercept, mLastYIntercept;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no data every event is reported as handled and none reaches onTouchEvent.
        if (mData == null) return true;
        if (mData.size() == 0) return true;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Parent interception is blocked at the start of each gesture so this view sees
                // the first move.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - mLastXIntercept;
                int dy = y - mLastYIntercept;
                // Largest scroll offset, the same limit onTouchEvent clamps to.
                int marginStart = chartSumWidth - WIDTH;

                LogUtils.showCoutomMessage("拦截", ("dx=" + dx));
                LogUtils.showCoutomMessage("拦截", ("dy=" + dy));
                LogUtils.showCoutomMessage("拦截", ("scroller.getCurrX()=" + getScrollX()));
                LogUtils.showCoutomMessage("拦截", ("scrollWidth=" + marginStart));

                // Horizontal moves stay with this view except when pulling past either end, where
                // the parent may take over; a mostly vertical move always goes to the parent.
                if (Math.abs(dx) > Math.abs(dy)) {
                    //水平滑动
                    if (dx > 0 && getScrollX() == 0) {
                        //向右滑动到起点
                        //让父容器进行事件分发
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (getScrollX() == marginStart && dx < 0) {
                        //向左滑动到底部
                        //让父容器进行事件分发
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        //我自己处理
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                } else {
                    //垂直滑动
                    //让父容器进行事件分发
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Saved after every event so the next MOVE measures its delta from the previous event.
        mLastXIntercept = x;
        mLastYIntercept = y;

        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawTextViews(canvas);

        //画线
        drawLines(canvas);

        //画直方图（圆角）
        drawRoundRects(canvas);

    }

    /*底部字体画笔*/
    private void drawTextViews(Canvas canvas) {
        if (mDrawDates == null) return;
        int totalWidth_text = 0;
        for (int i = 0; i < mDrawDates.size(); i++) {
            LogUtils.showCoutomMessage("histo", ("histogramBeanList.tv=" + mDrawDates.get(i)), "i");

            // Each label starts after the widths of earlier labels, plus one CHARTSPACE per index,
            // plus half of SPACESIDE, 50px below the plot. Example with 30dp = 90px and labels
            // 40px wide: x = 45, 175, 305.
            canvas.drawText(mDrawDates.get(i), totalWidth_text + CHARTSPACE * i + (SPACESIDE / 2), rect.bottom + 50, paint_tv);
            totalWidth_text = (int) (totalWidth_text + paint_tv.measureText(mDrawDates.get(i)));
        }
    }

    /*自定义滑动*/
    private Scroller scroller;
    private float lastPosition;


    @Override
    public void computeScroll() {
        super.computeScroll();
        // The Scroller drives both flings and the zero-length jumps from initScroller; each step
        // redraws so computeScroll is called again until it finishes.
        if (scroller.computeScrollOffset()) {
            LogUtils.showCoutomMessage("histo", ("scroller.getCurrX()=" + scroller.getCurrX()), "i");
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    private final int mMaximumVelocity;
    private final int mMinimumVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private int finalX;

    private int lastX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int margin = chartSumWidth - WIDTH;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling so the finger takes over at the current
                // offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                int downX = (int) event.getX();
                lastX = downX;

                this.downX = downX;
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
                // Returning true here makes the rest of the gesture come to this view.
                return true;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }

                //获取手指移动的距离得到一个整型的数
                int cutX_0 = (int) (lastX - event.getX());

                // The offset is clamped to 0..margin; at a limit the view snaps to it and returns
                // before lastX is updated.
                if (getScrollX() + cutX_0 < 0) {
                    scrollTo(0, 0);
                    return true;
                } else if (getScrollX() + cutX_0 > margin) {
                    scrollTo(margin, 0);
                    return true;
                }
                scrollBy(cutX_0, 0);   //移动的方法

                lastX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                //判断当前的速率
                velocityTracker.computeCurrentVelocity(1000);
                int initialVelocity = (int) velocityTracker.getXVelocity();
                LogUtils.showCoutomMessage("initialVelocity", ("initialVelocity=" + initialVelocity), "i");
                if (Math.abs(initialVelocity) > mMinimumVelocity) {
                    // The velocity is negated because the scroll offset moves opposite to the
                    // finger; the fling stays within 0..margin.
                    scroller.fling(getScrollX(), 0, -initialVelocity, 0, 0, margin, 0, 0);
                    invalidate();//一定要刷新
                }
                //释放当先速率的对象
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                // A release that barely moved from the down point is tested as a tap at the
                // content x.
                if (Math.abs(event.getX() - this.downX) < ViewConfiguration.get(context).getScaledTouchSlop()) {
                    onTab(event.getX() + getScrollX(), event.getY());
                }
                break;
        }
        return true;
    }

    /**
     * Receives the tapped bar index and this view's type value.
     */
    public interface ChooseDataListener {
        void chooseOneDataListener(int position, int type);
    }


    /**
     * Selects the first bar whose rectangle holds the content point, notifies the listener and
     * redraws; a point outside every bar changes nothing.
     */
    private void onTab(float x, float y) {
        for (int i = 0; i < rectFlist.size(); i++) {
            if (rectFlist.get(i).contains(x, y)) {
                choosedOne = i;

                if (chooseDataListener != null)
                    chooseDataListener.chooseOneDataListener(i, type);

                lastPosition = scroller.getCurrX();
                invalidate();
                break;
            }
        }
    }


    @Override
    public boolean canScrollHorizontally(int direction) {
        // A negative direction asks whether content lies left of the view, which is true at any
        // offset above 0.
        if (direction < 0) {
            LogUtils.showCoutomMessage("canScrollHorizontally", ("getScrollX()=" + (getScrollX())), "i");
            return getScrollX() > 0;
        } else {
            return getScrollX() < chartSumWidth - WIDTH;
        }
    }


    /*画圆角矩形*/
    private void drawRoundRects(Canvas canvas) {
        if (mData == null) return;

        if (mData.size() > 0) {
            // Rebuilt on each draw so hit areas follow the current data and layout.
            rectFlist.clear();
            //这里假设掌握到了数据，然后遍历显示
            startPosition = 0;
            int totalWidth_text = 0;
            for (int i = 0; i < mData.size(); i++) {
                // Since CHARTSPACE and SPACESIDE are both 30dp, the bar's center equals its
                // label's start plus half the label width, so each bar is centered over its label.
                startPosition = (int) (CHARTSPACE / 2 + paint_tv.measureText(mDrawDates.get(i)) / 2 + SPACESIDE * i + totalWidth_text - GROMWIDTH / 2);
                totalWidth_text = (int) (totalWidth_text + paint_tv.measureText(mDrawDates.get(i)));

                RectF rectF = new RectF();

                // Final top of the bar in view coordinates. Example: HEIGHT 400, bar height 100,
                // TOP_SPACE 100 gives y = 400.
                float y = (float) (HEIGHT - mDrawHeights.get(i) + TOP_SPACE);

                // The hit area spans from TOP_SPACE downward whatever the value, so a tap anywhere
                // in the column selects it.
                rectF.top = TOP_SPACE;
                rectF.left = rect_chart.left = startPosition;
                rectF.right = rect_chart.right = startPosition + GROMWIDTH;
                rectF.bottom = rect.bottom + TOP_SPACE;

                rect_chart.bottom = rectF.bottom;
                // While the rising top is still above the target the bar is drawn at the rising
                // top. Example: rect.height() 400 and y 400 give tops 500, 490, … until animHeight
                // reaches 90, then the bar snaps to 400.
                if (rect.height() + TOP_SPACE - animHeight > y) {
                    if (rect.height() + TOP_SPACE - animHeight - y < 10) {
                        //如果小于最终值的话就跳到最终值
                        rect_chart.top = y;
                    } else {
                        //否则值就是变化后的值
                        rect_chart.top = rect.height() + TOP_SPACE - animHeight;
                        //必须加这个不然会很快

                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(this, DURATION);
                    }
                } else {
                    rect_chart.top = y;
                }
                rectFlist.add(rectF);

                if (i == choosedOne)
                    paint_grom.setColor(Color.parseColor("#2949E2"));//选中
                else
                    paint_grom.setColor(Color.parseColor("#C8CDF9"));//未选中
                // Bars extend below rect.bottom, so clipping there keeps them off the label row.
                canvas.clipRect(0, 0, Integer.MAX_VALUE, rect.bottom);//解决画出view时话超出边界
                canvas.drawRoundRect(rect_chart, radian, radian, paint_grom);//圆角
            }
        }
    }

    /*画线*/
    private void drawLines(Canvas canvas) {
        for (int i = 0; i < 5; i++) {
            //五条线
            if (chartSumWidth == 0 || chartSumWidth < WIDTH) {
                chartSumWidth = WIDTH;
            }
            LogUtils.showCoutomMessage("drawLines", ("drawLines...chartSumWidth=" + chartSumWidth), "i");
            // Lines sit at quarter steps of rect.height() using integer division; the first is
            // moved down 1px and the last, at rect.bottom, is blue. Example with height 400: y =
            // 101, 200, 300, 400, 500.
            if (i == 0)
                canvas.drawLine(0, rect.height() / 4 * i + 1 + TOP_SPACE, chartSumWidth, rect.height() / 4 * i + 1 + TOP_SPACE, paint_line);
            else if (i == 4)
                canvas.drawLine(0, rect.height() / 4 * i + TOP_SPACE, chartSumWidth, rect.height() / 4 * i + TOP_SPACE, paint_line2);
            else
                canvas.drawLine(0, rect.height() / 4 * i + TOP_SPACE, chartSumWidth, rect.height() / 4 * i + TOP_SPACE, paint_line);
        }
    }

    /**
     * Order matters: labels must exist before bar heights and content width are worked out, since
     * initScroller measures mDrawDates.
     */
    public void setData(List<DATA> mData, int dayWeekMonth) {
        this.mData = mData;
        this.dayWeekMonth = dayWeekMonth;
        animHeight = 0;
        beginDrawForBelowText();
        createColumnar();
        initScroller();
    }

    //获取时间等
    private void beginDrawForBelowText() {
        // The newest item starts selected; an empty list gives -1, so no bar is highlighted.
        choosedOne = mData.size() - 1;
        mDrawDates = new ArrayList<>();

        for (int i = 0; i < mData.size(); i++) {
            //实现渲染获取需要的数据
            switch (dayWeekMonth) {
                case 0:
                    // The current and previous day get fixed labels; other days use the "M.d"
                    // pattern.
                    if (TimeUtil.isOneDay(mData.get(i).getDate(), new Date().getTime()))
                        mDrawDates.add(MyApplication.converText("今天"));
                    else if (TimeUtil.isOneDay(mData.get(i).getDate(), TimeUtil.getYesterdayTime()))
                        mDrawDates.add(MyApplication.converText("昨天"));
                    else
                        mDrawDates.add(TimeUtil.numberDateFormat(mData.get(i).getDate(), "M.d"));
                    break;
                case 1:
                    // Week template whose xx is replaced with the week number.
                    String str = MyApplication.converText("第") + "xx" + MyApplication.converText("周");
                    if (TimeUtil.isThisWeek(mData.get(i).getDate()))
                        mDrawDates.add(MyApplication.converText("本周"));
                    else if (TimeUtil.isLastWeek(mData.get(i).getDate()))
                        mDrawDates.add(MyApplication.converText("上周"));
                    else if (TimeUtil.getWeekOfYear(mData.get(i).getDate()).contains("53"))
                        mDrawDates.add("第1周");
                    else
                        mDrawDates.add(str.replace("xx", TimeUtil.getWeekOfYear(mData.get(i).getDate())));
                    break;
                case 2:
                    // Month template whose xx is replaced with the month number.
                    String str2 = MyApplication.converText("第") + "xx" + MyApplication.converText("月");
                    if (TimeUtil.isThisMonth(mData.get(i).getDate()))
                        mDrawDates.add(MyApplication.converText("本月"));
                    else if (TimeUtil.isLastMonth(mData.get(i).getDate()))
                        mDrawDates.add(MyApplication.converText("上月"));
                    else
                        mDrawDates.add(str2.replace("xx", TimeUtil.getMonthofYear(mData.get(i).getDate())));
                    break;
            }

        }

    }


    private void initScroller() {
        GROMWIDTH = ScreenTranslateUtils.dp2px(context, 18.0F);
        if (mData.size() > 0) {
            int totalWidth_text = 0;
            for (int i = 0; i < mDrawDates.size(); i++) {
                totalWidth_text = (int) (totalWidth_text + paint_tv.measureText(mDrawDates.get(i)));
            }

            // Example: 3 items with 40px labels and 30dp = 90px give 90 + 180 + 120 = 390. An
            // empty list keeps the previous width.
            chartSumWidth = SPACESIDE + CHARTSPACE * (mData.size() - 1) + totalWidth_text;//两边共30pd 多余部分滚动显示
        }
        // Before the first layout the width last stored in MyApplication is used; once measured,
        // this view stores its own.
        if (WIDTH == 0) {
            WIDTH = MyApplication.getInstance().WIDTH;
        } else {
            MyApplication.getInstance().WIDTH = WIDTH;
        }
        LogUtils.showCoutomMessage("切换", ("WIDTH=" + WIDTH + ",HEIGHT=" + HEIGHT));
        // finalX is the last scroll offset recorded by onScrollChanged. At 0, the chart jumps to
        // its right end so the newest items show. Otherwise the previous offset is restored, kept
        // within the new content width. A duration of 0 applies it on the next computeScroll.
        if (finalX == 0) {
            //如果没有超出屏幕 当前值为0
            scroller.startScroll(0, 0, chartSumWidth >= WIDTH ? (chartSumWidth - WIDTH) : 0, 0, 0);
        } else {
            scroller.startScroll(0, 0, Math.min(finalX, chartSumWidth >= WIDTH ? (chartSumWidth - WIDTH) : 0), 0, 0);
        }
        invalidate();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.showCoutomMessage("自定义View", "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.showCoutomMessage("自定义View", "onDetachedFromWindow");
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Recorded so initScroller can restore the offset after new data.
        finalX = l;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        LogUtils.showCoutomMessage("自定义View", ("chartSumWidth=" + chartSumWidth + "...WIDTH=" + WIDTH));
    }

    //获取最大值，按照比例适用于所有数据
    private double dValue;


    private void createColumnar() {
        // max starts at 0, so all-negative data leaves it at 0.
        double max = 0;

        for (DATA mBean : mData) {
            if (mBean.getValue() > max)
                max = mBean.getValue();
        }

        double min = 0;
        dValue = max - min;

        mDrawHeights = new ArrayList<>();
        // Before the first layout, rect is built from the shared height the same way onSizeChanged
        // would build it.
        if (HEIGHT == 0) {
            HEIGHT = MyApplication.getInstance().HEIGHT;
            rect.left = 0;
            rect.right = WIDTH;
            rect.top = TOP_SPACE;
            rect.bottom = HEIGHT + TOP_SPACE;
        } else {
            MyApplication.getInstance().HEIGHT = HEIGHT;
        }
        //求出每个的高度
        for (int j = 0; j < mData.size(); j++) {
            // min is fixed at 0, so heights are value/max of HEIGHT. For example, with max 200,
            // value 50 and HEIGHT 400: v = 0.25 and heightY = 100. If every value is 0, dValue is
            // 0 and v is 0. Values below 0 never raise max.
            double v = dValue == 0 ? 0 : (mData.get(j).getValue() - min) / dValue;
            LogUtils.showCoutomMessage("数据", ("invokestaticsBeans...mData.get(j).getValue() - min)=" + (mData.get(j).getValue() - min)));
            LogUtils.showCoutomMessage("数据", ("invokestaticsBeans...dValue=" + dValue));
            LogUtils.showCoutomMessage("数据", ("invokestaticsBeans...v=" + v));
            double heightY = HEIGHT * v;
            LogUtils.showCoutomMessage("数据", ("invokestaticsBeans...HEIGHT=" + HEIGHT + ",v=" + v + ",\t heightY=" + heightY));
            LogUtils.showCoutomMessage("数据", ("invokestaticsBeans...heightY=" + heightY));
            mDrawHeights.add(heightY);
        }
        LogUtils.showCoutomMessage("数据", ("invokestaticsBeans=" + mDrawHeights));
        isFirst = true;
    }

    public void setChooseDataListener(ChooseDataListener chooseDataListener) {
        this.chooseDataListener = chooseDataListener;
    }

    public void resetData() {
        invalidate();
    }

    //自增
    @Override
    public void run() {
        // Each call raises bars by SPACE_ANIM pixels; stepping stops once animHeight exceeds
        // rect.height(), by which point every bar has reached its target.
        animHeight += SPACE_ANIM;
        //最大高度小于当前的总高度
        if (animHeight <= rect.height()) {
            invalidate();
        }
    }

    /**
     * 选中指定索引
     */
    public void setIndex(int index) {
        // Changes only the highlight; the listener is not notified.
        choosedOne = index;
        LogUtils.showCoutomMessage("切换", ("choosedOneXXxxxxxxxxxxx=" + choosedOne));
        invalidate();
    }

    public static void setInternalList(HistogramView<HistogramBean> histogramView, List<StaticsBean> staticsBeans, int dayWeekMonth, int type) {
        // Null or empty input returns without changing the view.
        if (staticsBeans == null || staticsBeans.isEmpty()) return;

        List<HistogramBean> alist = new ArrayList<>(staticsBeans.size());

        // type 0 to 4 picks the value field; any other type adds nothing, and setData then
        // receives an empty list.
        for (int i = 0; i < staticsBeans.size(); i++) {
            if (type == 0) {
                alist.add(new HistogramBean(staticsBeans.get(i).getRecordDate(), staticsBeans.get(i).getCalorie()));
            } else if (type == 1) {
                alist.add(new HistogramBean(staticsBeans.get(i).getRecordDate(), staticsBeans.get(i).getDuration()));
            } else if (type == 2) {
                alist.add(new HistogramBean(staticsBeans.get(i).getRecordDate(), staticsBeans.get(i).getCount()));
            } else if (type == 3) {
                alist.add(new HistogramBean(staticsBeans.get(i).getRecordDate(), staticsBeans.get(i).getWalkCount()));
            } else if (type == 4) {
                alist.add(new HistogramBean(staticsBeans.get(i).getRecordDate(), staticsBeans.get(i).getCapacity()));
            }
        }

        LogUtils.showCoutomMessage("切换", ("调用,dayWeekMonth=" + dayWeekMonth + ",\t dayWeekMonth=" + (dayWeekMonth)));
        histogramView.setData(alist, dayWeekMonth);

    }

    private void resetViewPosition() {
        LogUtils.showCoutomMessage("自定义View", "resetViewPosition");

        // Jumps to the right end once the width is known, or to offset 0 before that.
        if (WIDTH != 0)
            //如果没有超出屏幕 当前值为0
            scroller.startScroll(0, 0, chartSumWidth >= WIDTH ? (chartSumWidth - WIDTH) : 0, 0, 0);
        else {
            scroller.startScroll(0, 0, 0, 0, 0);
        }

        invalidate();
    }
}
