/*
 * Draws a horizontally scrollable, smoothed line chart of weight entries, with a fixed label
 * column on the left, four horizontal grid lines and a value callout over one selected point.
 * setData(List, int) stores the entries and derives four Y labels from their maximum and one X
 * label per entry from its date. Each onDraw then lays out the X labels, which gives each point
 * its x and the content width, maps each value to a y between the top and bottom Y labels, and
 * draws a curve, a filled area, point rings and the callout. The order of the draw steps matters:
 * drawXaxisText fills pointXs and chartWidth, drawChart fills pointList, and drawCircle fills
 * circleList, which the callout and tap hit-testing then read. Dragging changes a shared
 * horizontal offset, a release starts a Scroller fling that computeScroll feeds back into that
 * offset, and a tap near a ring selects it for the callout.
 */
package com.telbelia.sdb.view.staticsic;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Scroller;
import android.widget.TextView;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.WeightUtil;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.TimeUtil;
import com.telbelia.sdb.R;
import com.telbelia.sdb.fragments.staticsic.bean.TrendBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * DATA supplies getValue(), which is read as a weight in kilograms and converted for lb and st
 * display, and getDate(), which is used for the X labels.
 */
public class TrendView<DATA extends TrendBean> extends View {
    //画笔
    private Paint paint, paintText, paintYText, paintXText, linePaint, paintKuang, paintW;
    //折线颜色
    private int[] colors = {Color.parseColor("#3449D2"), Color.parseColor("#E2305C"), Color.parseColor("#3449D2")};
    /**
     * Gradient stops put blue at both ends and red in the middle; with MIRROR tiling over a length
     * of SCREEN_WIDTH - yAxisWidth, the line colour keeps cycling as the content scrolls.
     */
    private float[] positions = new float[]{0, 0.5f, 1};
    //线性渐变
    private LinearGradient linearGradient;
    //屏幕宽度(折线区域的宽 = SCREEN_WIDTH  -  yAxisWidth组成)
    private int SCREEN_WIDTH;
    //年份
    private String year = "2020";
    /**
     * Horizontal translation of the scrolling part of the canvas. Dragging keeps it between
     * -(chartWidth - WIDTH) and 0, so a more negative value brings later points into view.
     */
    private int offset;
    //数据点坐标集合
    private List<PointF> pointList = new ArrayList<>();
    //圆点集合,用来判断点击点是否在圆内
    private List<PointF> circleList = new ArrayList<>();
    //根据点集合算出的贝塞尔曲线的控制点
    private List<PointF> mControlPointList = new ArrayList<>();
    //y轴的数据个数
    private final int yAxis = 4;
    //单位
    private String unit = "";
    //时间（X轴）的高度
    private int xAxisTextHeight = 150;
    //单位的高度
    private int unitHeight = 100;
    //Y轴文字宽度
    private int yAxisWidth = 120;
    /**
     * Y labels from top to bottom. drawChart parses the first and last as the values at the top
     * and bottom grid lines, so they must be numbers in the current weight unit, or st strings
     * that WeightUtil.st2lb accepts.
     */
    private String[] yAxixStrings = new String[4];
    /**
     * Holds one label per entry, in data order. drawXaxisText derives each point's x from these
     * labels, so drawChart needs at least as many labels as entries.
     */
    private List<String> xAxixStrings = new ArrayList<>();
    /**
     * WIDTH and HEIGHT come from onSizeChanged, and chartHeight is the plot band between the unit
     * text and the X labels. chartWidth is the content width measured from the view's left edge;
     * drawXaxisText recomputes it on each draw and drawLines raises it to at least WIDTH.
     */
    private int WIDTH, HEIGHT, chartHeight, chartWidth;
    /**
     * path is the stroked curve and pathRegion the closed area beneath it; drawChart resets and
     * rebuilds both on every call.
     */
    private Path path, pathRegion;
    /**
     * Size of the callout box and its gap above the point; the constructor overwrites these with
     * styled attributes.
     */
    private int boxWidth = 0, boxHeight = 0, boxBottomSpace = 0;
    private Paint mPaint_clear;
    /**
     * Index of the point whose callout is drawn. It starts at 0, so the first point shows a
     * callout as soon as data exists, and onTab changes it.
     */
    private int popIndex;
    private ShapeDrawable mDrawable;
    private Paint paintCircle;   //圆点画笔
    private Paint paintWhite;   //转折点画笔
    private List<DATA> mData;
    /**
     * Largest entry value, computed in setData. minValue is reset to 0 there and feeds the lower Y
     * bound.
     */
    private double maxValue;
    private double minValue;
    private Context context;
    private int CHARTSPACE;//折线之间的宽度
    private int dp6;
    private int dp18;
    private Paint paintBg;
    private int SPACESIDE;//x坐标左右两边的空隙
    /**
     * Stays false until drawXaxisText has applied the initial scroll position. setData(double[])
     * clears it, so the next draw scrolls to the right end again.
     */
    private boolean isFirst;
    /**
     * setData sizes this to the entry count and setRealData remaps it; drawCircle only checks that
     * it is non-empty.
     */
    private int[] indexs;
    /**
     * Holds the X of the last ACTION_DOWN, which is compared with the release X to pick the fling
     * direction. lastX holds the previous move X, from which each per-event delta is taken.
     */
    private float downX;
    private Scroller scroller;
    private PopupWindow popupWindow;
    private TextView tv_value;
    private Paint paintLine;

    /**
     * Fraction of the horizontal gap to a neighbour at which the curve's control points are
     * placed.
     */
    private final float SMOOTHNESS = .5f;
    private final int circleSize;
    private final int boxTextSize;
    private final int dayWeekMonth;
    private VelocityTracker velocityTracker;
    private int lastX = 0;
    /**
     * Centre x of each X label in content coordinates. drawXaxisText rebuilds it and drawChart
     * reads it by entry index.
     */
    private Float[] pointXs;
    private Path path_log;
    private Path pathW;
    private Path pathArrow;

    public TrendView(Context context) {
        this(context, null);
    }

    public TrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read by raw index into the TrendView styleable, so the indices must follow
     * that styleable's declared order. The pixel defaults are 14, 80, 60, 20 and 20, and
     * dayWeekMonth defaults to 1.
     */
    public TrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TrendView);
        circleSize = array.getDimensionPixelSize(4, 14);

        boxWidth = array.getDimensionPixelSize(3, 80);

        boxHeight = array.getDimensionPixelSize(1, 60);

        boxBottomSpace = array.getDimensionPixelSize(0, 20);

        boxTextSize = array.getDimensionPixelSize(2, 20);
        if (array.hasValue(5)) {
            dayWeekMonth = array.getInt(5, 1);
        } else {
            dayWeekMonth = 1;
        }
        array.recycle();
        LogUtils.showCoutomMessage("circleSize", "circleSize=" + circleSize);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Spacing in pixels: CHARTSPACE is the gap between neighbouring X labels, and SPACESIDE is
        // the total margin split around the label row.
        CHARTSPACE = ScreenTranslateUtils.dp2px(context, 20);
        dp6 = ScreenTranslateUtils.dp2px(context, 6);
        dp18 = ScreenTranslateUtils.dp2px(context, 20);
        SPACESIDE = ScreenTranslateUtils.dp2px(context, 30);
        // This is the physical screen width, not the view width; it sets the gradient length and
        // the colour bands in drawCircle.
        SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        paintText = new Paint();
        paintText.setTextSize(ScreenTranslateUtils.sp2px(context, 11));
        paintText.setColor(Color.parseColor("#656565"));

        paintYText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintYText.setTextSize(ScreenTranslateUtils.sp2px(context, 13));
        paintYText.setColor(Color.parseColor("#656565"));
        paintYText.setTextAlign(Paint.Align.CENTER);

        paintXText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintXText.setTextSize(ScreenTranslateUtils.sp2px(context, 13));
        paintXText.setColor(Color.parseColor("#656565"));
        paintXText.setTextAlign(Paint.Align.CENTER);

        paintLine = new Paint();
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(2);
        paintLine.setColor(Color.parseColor("#b23F5DE7"));

        path = new Path();
        pathRegion = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7);

        //清除的画笔对象，用于清除控件区域内容
        mPaint_clear = new Paint();
        mPaint_clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mPaint_clear.setStyle(Paint.Style.FILL);

        paintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCircle.setStrokeWidth(5);
        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setColor(Color.parseColor("#6B3CB4"));

        paintWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintWhite.setColor(Color.WHITE);
        paintWhite.setStyle(Paint.Style.FILL);

        mDrawable = new ShapeDrawable();

        initPopUpwindow();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paintKuang = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintKuang.setStrokeWidth(2);
        paintKuang.setStyle(Paint.Style.STROKE);
        paintKuang.setColor(Color.parseColor("#C42137"));

        paintW = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintW.setStrokeWidth(2);
        paintW.setStyle(Paint.Style.STROKE);
        paintW.setColor(Color.WHITE);

        scroller = new Scroller(context);
        velocityTracker = VelocityTracker.obtain();
        // The stroked line and the area fill share one gradient, and both are drawn in the
        // translated canvas, so their colours move with the content when it scrolls.
        linearGradient = new LinearGradient(0, 0, SCREEN_WIDTH - yAxisWidth, 0, colors, positions, Shader.TileMode.MIRROR);
        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setShader(linearGradient);
        // An alpha of 80 out of 255 makes the fill a faint version of the line's gradient.
        paintBg.setAlpha(80);
        paint.setShader(linearGradient);

        path_log = new Path();
        pathW = new Path();
        pathArrow = new Path();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While a fling started in onTouchEvent is running, copy its position into offset and
        // redraw. The draw pass calls computeScroll again, so this repeats until the Scroller
        // finishes.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrX();
            invalidate();
        }
    }

    private void initPopUpwindow() {
        // Builds the value popup that createPopWindow shows; tv_value is kept so its text can be
        // set for each point.
        View view = LayoutInflater.from(context).inflate(R.layout.static_pop_layout, null);
        tv_value = view.findViewById(R.id.pop_value);
        popupWindow = new PopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        WIDTH = w;
        HEIGHT = h;
        // Vertical layout: unitHeight px at the top for the unit text, xAxisTextHeight px at the
        // bottom for the labels, and the rest for the plot. A height of 600 gives 600 - 100 - 150
        // = 350.
        chartHeight = h - unitHeight - xAxisTextHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The unit, the Y labels and the year are drawn before clipping and translating, so they
        // stay fixed while the chart scrolls.
        drawUnitText(canvas);
        drawYaxisText(canvas);
        drawYearString(canvas);
        canvas.save();
        // Before the first X-axis pass chartWidth is 0, so the clip is left open on the right.
        // After that, the clip ends at the previous pass's chartWidth, in view coordinates because
        // it comes before the translate.
        if (chartWidth == 0) {
            canvas.clipRect(yAxisWidth, 0, Integer.MAX_VALUE, HEIGHT);
        } else {
            canvas.clipRect(yAxisWidth, 0, chartWidth, HEIGHT);
        }

        canvas.translate(offset, 0);
        // X labels are drawn even when there is no data. This call also fills pointXs and
        // chartWidth, which drawChart and drawFloatTextBox use.
        drawXaxisText(canvas);

        if (mData == null) {
            return;
        }
        // This order is required: drawChart builds pointList, drawCircle copies it into
        // circleList, and drawFloatTextBox reads circleList.
        drawChart(canvas);
        drawCircle(canvas);
        drawFloatTextBox(canvas, popIndex);
        drawLines(canvas);
        canvas.restore();
    }

    private void drawYearString(Canvas canvas) {
        // Places the year inside the Y-label column, on the same baseline as the X labels.
        int starty = unitHeight + chartHeight + (xAxisTextHeight / 2);
        int startx = yAxisWidth / 2;
        canvas.drawText(year, startx, starty, paintXText);
    }

    private void drawChart(Canvas canvas) {
        LogUtils.showCoutomMessage("trend", "chartWidth=" + chartWidth, "i");
        if (mData.size() > 0) {
            pointList.clear();
            String weightUnit = UserInfoManage.getInstance().getUserClient().getWeightUnit();
            String topLabel = yAxixStrings[0];
            String bottomLabel = yAxixStrings[yAxixStrings.length - 1];
            // Stone labels read "st:lb.d", so they are compared in lb.
            if ("2".equals(weightUnit)) {
                topLabel = WeightUtil.st2lb(topLabel);
                bottomLabel = WeightUtil.st2lb(bottomLabel);
            }
            // Points are placed linearly between these two parsed labels. With bottom 60, top 80
            // and value 70, sum is 0.5, so y lands at unitHeight + chartHeight / 2; values outside
            // the labels are drawn outside the band.
            double top = Double.parseDouble(topLabel);
            double bottom = Double.parseDouble(bottomLabel);
            for (int i = 0; i < mData.size(); i++) {
                double value = mData.get(i).getValue();
                // Values are in kg, so they are converted to the labels' lb for lb and st.
                if ("1".equals(weightUnit) || "2".equals(weightUnit)) {
                    value = WeightUtil.kg2lb(value);
                }
                double sum = (value - bottom) / (top - bottom);
                // pointXs is indexed by entry, so this frame's drawXaxisText must have produced at
                // least mData.size() entries.
                pointList.add(new PointF(pointXs[i], (float) (unitHeight + chartHeight - chartHeight * sum)));
            }

            LogUtils.showCoutomMessage("trend", "pointList=" + pointList, "i");
            mControlPointList.clear();
            calculateControlPoint(pointList);
            path.reset();
            pathRegion.reset();
            if (pointList.size() == 0) {
                return;
            }
            PointF startPoint = pointList.get(0);
            // The fill starts on the bottom grid line under the first point, rises to the point,
            // follows the curve, drops back to the bottom line at the last point and then closes.
            pathRegion.moveTo(startPoint.x, unitHeight + chartHeight / 3 * 3);
            path.moveTo(startPoint.x, startPoint.y);
            pathRegion.lineTo(startPoint.x, startPoint.y);
            if (pointList.size() < 1) {
                return;
            }

            // A single entry yields no control points, so only its ring is drawn, with no line or
            // fill.
            if (mControlPointList.size() < 2) {
                return;
            }

            // Segment k, from point k to point k+1, uses control points 2k and 2k+1.
            // calculateControlPoint emits these as point k's right control followed by point k+1's
            // left control.
            for (int j = 0; j < (pointList.size() - 1) * 2; j += 2) {
                PointF c1 = mControlPointList.get(j);
                PointF c2 = mControlPointList.get(j + 1);
                PointF point = pointList.get(j / 2 + 1);
                path.cubicTo(c1.x, c1.y, c2.x, c2.y, point.x, point.y);
                pathRegion.cubicTo(c1.x, c1.y, c2.x, c2.y, point.x, point.y);
                // On the last segment, the fill region is closed along the bottom grid line.
                if (j == (pointList.size() - 1) * 2 - 2) {
                    pathRegion.lineTo(point.x, unitHeight + chartHeight / 3 * 3);
                    pathRegion.close();
                }
            }
            canvas.drawPath(path, paint);
            canvas.drawPath(pathRegion, paintBg);
        }
    }

    private void drawCircle(Canvas canvas) {
        // Saves each drawn point in circleList for onTab and drawFloatTextBox, then draws a
        // coloured ring with a white disc 3 px smaller inside it.
        circleList.clear();
        //画圆和白色圆环
        if (indexs.length == 0) {
            return;
        }
        LogUtils.showCoutomMessage("indexs", "indexs=" + Arrays.toString(indexs), "i");
        LogUtils.showCoutomMessage("indexs", "pointList=" + pointList, "i");
        for (int j = 0; j < mData.size(); j++) {
            circleList.add(new PointF(pointList.get(j).x, pointList.get(j).y));
            // Ring colour alternates in bands half a gradient length wide, counted from the canvas
            // origin: rows 1, 4, 5, 8 and so on are blue, and rows 2, 3, 6, 7 and so on are red.
            // With SCREEN_WIDTH 1080 and yAxisWidth 120 each band is 480 px, so x 300 is row 1
            // (blue) and x 700 is row 2 (red).
            int row = (int) (pointList.get(j).x / ((SCREEN_WIDTH - yAxisWidth) / 2)) + 1;
            //偶数
            if (row % 2 == 0) {
                if (row % 4 == 0) {
                    paintCircle.setColor(Color.parseColor("#3449D2"));
                } else {
                    paintCircle.setColor(Color.parseColor("#E2305C"));
                }
            } else {
                if ((row - 1) % 4 == 0) {
                    paintCircle.setColor(Color.parseColor("#3449D2"));
                } else {
                    paintCircle.setColor(Color.parseColor("#E2305C"));
                }
            }
            canvas.drawCircle(pointList.get(j).x, pointList.get(j).y, circleSize, paintCircle);
            paintWhite.setStyle(Paint.Style.FILL);
            //内部的白色圆
            paintWhite.setColor(Color.WHITE);
            canvas.drawCircle(pointList.get(j).x, pointList.get(j).y, circleSize - 3, paintWhite);
        }
    }

    private void drawYaxisText(Canvas canvas) {
        if (yAxixStrings.length == 0) {
            return;
        }
        // Labels sit on the same lines as the grid drawn by drawLines, chartHeight / 3 apart,
        // starting at unitHeight.
        int beishu = chartHeight / 3;
        Paint.FontMetricsInt fontMetricsInt = paintYText.getFontMetricsInt();
        // Distance from the text's vertical centre to its baseline, so each label is centred on
        // its grid line. With top -30 and bottom 8 it is 38 / 2 - 8 = 11.
        int baseLine = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        for (int i = 0; i < yAxis; i++) {
            try {
                // Each label is drawn in its own try, so a missing or null entry skips only that
                // label.
                canvas.drawText(yAxixStrings[i], yAxisWidth / 2, unitHeight + beishu * i + baseLine, paintYText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void drawXaxisText(Canvas canvas) {
        pointXs = new Float[xAxixStrings.size()];
        int textSumWidth = 0;
        for (int i = 0; i < xAxixStrings.size(); i++) {
            try {

                // Label i is centred at yAxisWidth + SPACESIDE / 2 + half its own width + i gaps +
                // the widths of all earlier labels. With yAxisWidth 120, SPACESIDE 90, CHARTSPACE
                // 60 and 40 px labels, the first two centres are 185 and 285.
                float startX = yAxisWidth + SPACESIDE / 2 + paintXText.measureText(xAxixStrings.get(i)) / 2 + CHARTSPACE * i + textSumWidth;
                canvas.drawText(xAxixStrings.get(i), startX, unitHeight + chartHeight + xAxisTextHeight / 2, paintXText);
                // The same centre becomes the x of entry i's point, which ties each point to its
                // label.
                pointXs[i] = yAxisWidth + SPACESIDE / 2 + paintXText.measureText(xAxixStrings.get(i)) / 2 + CHARTSPACE * i + textSumWidth;
                textSumWidth += paintXText.measureText(xAxixStrings.get(i));
                LogUtils.showCoutomMessage("trend", "每一个textSumWidth=" + textSumWidth + "i");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.showCoutomMessage("trend", "textSumWidth=" + textSumWidth + "i");
        // Content width is the sum of all label widths, the gaps between them and both margins.
        // Two 40 px labels give 80 + 60 + 120 + 90 = 350.
        chartWidth = textSumWidth + CHARTSPACE * (xAxixStrings.size() - 1) + yAxisWidth + SPACESIDE;
        LogUtils.showCoutomMessage("trend", "画布总宽度=" + chartWidth + "i");
        // On the first pass after isFirst is cleared, scroll so the right end of wide content is
        // visible, then redraw with the new offset.
        if (!isFirst) {
            if (chartWidth < WIDTH) {
                offset = 0;
            } else {
                offset = -(chartWidth - WIDTH);
            }
            isFirst = true;
            invalidate();
        }
    }

    //绘制横向线段
    private void drawLines(Canvas canvas) {
        // Raising chartWidth to WIDTH makes the grid lines span the whole view and keeps
        // -(chartWidth - WIDTH) at 0 or below, so a chart narrower than the view cannot be
        // dragged.
        if (chartWidth < WIDTH) {
            chartWidth = WIDTH;
        }
        LogUtils.showCoutomMessage("chartWidth", "chartWidth=" + chartWidth, "i");
        for (int i = 0; i < yAxis; i++) {
            canvas.drawLine(yAxisWidth, unitHeight + chartHeight / 3 * i,
                    chartWidth, unitHeight + chartHeight / 3 * i,
                    paintLine);
        }
    }

    private void drawUnitText(Canvas canvas) {
        Paint.FontMetricsInt fontMetricsInt = paintText.getFontMetricsInt();
        // Using the font's top distance as the baseline puts the tallest glyphs at the view's top
        // edge.
        float baseline = Math.abs(fontMetricsInt.top);
        canvas.drawText(unit, 0, baseline, paintText);
    }

    public void setData(double[] data) {
        // Logging reverses the caller's array in place. The method then resets the scroll to the
        // right end, or to 0 when the content fits, and clears isFirst so the next X-axis pass
        // applies the scroll again. postInvalidate may be called off the UI thread.
        Log.e("trend", "data=" + Arrays.toString(reverse(data)));
        if (chartWidth < WIDTH) {
            offset = 0;
        } else {
            offset = -(chartWidth - WIDTH);
        }
        isFirst = false;
        postInvalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setXData(String[] xAxisString, boolean isReverse) {
        // With isReverse set, the caller's array is reversed in place.
        if (isReverse) {
            xAxisString = reverse(xAxisString);
        }
        for (int i = 0; i < xAxisString.length; i++) {
            LogUtils.showCoutomMessage("trend", "xAxisString=" + xAxisString[i], "i");
        }
    }

    public void setYdata(String[] ydata) {
        for (int i = 0; i < ydata.length; i++) {
            LogUtils.showCoutomMessage("trend", "ydata=" + ydata[i], "i");
        }
        // Keeps the caller's array itself, so later changes to it show in the labels.
        // setData(List, int) replaces it with computed labels.
        yAxixStrings = ydata;
    }

    //计算每个点的贝塞尔控制点
    private void calculateControlPoint(List<PointF> pointList) {
        // Appends two control points for each inner point and one for each end, 2(n - 1) in total,
        // in the order drawChart reads them. Fewer than two points add none, and the caller clears
        // the list first.
        if (pointList.size() < 2) {
            return;
        }
        Log.e("ss", "pointList=" + pointList);
        for (int i = 0; i < pointList.size(); i++) {
            // Each end point gets a control at its own height, halfway toward its only neighbour,
            // so the curve leaves and enters it level.
            if (i == 0) {
                PointF next = pointList.get(i + 1);
                float x = pointList.get(i).x + (next.x - pointList.get(i).x) * SMOOTHNESS;
                float y = pointList.get(i).y;
                mControlPointList.add(new PointF(x, y));
            } else if (i == pointList.size() - 1) {
                PointF prev = pointList.get(i - 1);
                float x = pointList.get(i).x - (pointList.get(i).x - prev.x) * SMOOTHNESS;
                float y = pointList.get(i).y;
                mControlPointList.add(new PointF(x, y));
            } else {
                PointF next = pointList.get(i + 1);
                PointF prev = pointList.get(i - 1);
                // Inner controls lie on the line through this point whose slope runs from prev to
                // next, halfway toward each neighbour in x. For prev (100,300), point (200,200)
                // and next (300,250): k = -0.25 and b = 250, giving controls at (150,212.5) and
                // (250,187.5).
                float k = (next.y - prev.y) / (next.x - prev.x);
                //直线的纵坐标轴截距  y=kx+b  b=y-kx
                float b = pointList.get(i).y - k * pointList.get(i).x;
                //确定x后，根据直线方程算出y
                float presentX = pointList.get(i).x - (pointList.get(i).x - prev.x) * SMOOTHNESS;   //当前点左侧控制点的x
                float presentY = presentX * k + b;
                //限制point在Y轴方向的范围
                if (presentY > unitHeight + chartHeight) {
                    presentY = unitHeight + chartHeight;
                }
                mControlPointList.add(new PointF(presentX, presentY));
                float nextX = pointList.get(i).x + (next.x - pointList.get(i).x) * SMOOTHNESS;
                float nextY = nextX * k + b;
                if (nextY > unitHeight + chartHeight) {
                    nextY = unitHeight + chartHeight;
                }
                mControlPointList.add(new PointF(nextX, nextY));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scrollable distance, used as the left bound of a leftward fling.
        int maxOffset = chartWidth - WIDTH;
        // Each ACTION_UP recycles and nulls the tracker, so a new one is obtained for the next
        // gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker.addMovement(event);
                LogUtils.showCoutomMessage("trend", "offset --Down=" + offset, "i");
                lastX = (int) event.getX();
                downX = lastX;
                // Returning true on ACTION_DOWN is what makes this view receive the move and up
                // events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                int xx = (int) (event.getX() - lastX);
                // Moves by the finger's delta since the last event, then clamps: 0 shows the left
                // end and -(chartWidth - WIDTH) shows the right end.
                offset += xx;
                LogUtils.showCoutomMessage("trend", "offset=" + offset, "i");
                LogUtils.showCoutomMessage("trend", "yAxisWidth=" + yAxisWidth, "i");
                if (offset > 0) {
                    offset = 0;
                }

                if (offset < -(chartWidth - WIDTH)) {
                    offset = -(chartWidth - WIDTH);
                }
                lastX = (int) event.getX();
                LogUtils.showCoutomMessage("trend", "控制后的offset=" + offset, "i");
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second; a leftward swipe gives a negative value.
                velocityTracker.computeCurrentVelocity(1000);   //计算1秒内的滑动像素
                int xVelocity = (int) velocityTracker.getXVelocity();
                //判断是左滑还是右滑
                if (event.getX() - downX > 0) {
                    if (offset != 0)
                        scroller.fling(offset, 0, xVelocity / 2, 0, offset, 0, 0, 0);
                } else {
                    scroller.fling(offset, 0, xVelocity, 0, -maxOffset, offset, 0, 0);
                }
                invalidate();
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // Converts the release point into content coordinates by removing the offset,
                // which is 0 or negative: a tap at x 200 with offset -300 is tested at 500. This
                // runs after every release, including the end of a drag.
                onTab(event.getX() + Math.abs(offset), event.getY());
                break;
        }
        return true;
    }

    private void onTab(float x, float y) {
        LogUtils.showCoutomMessage("trend", "x=" + x + "y=" + y, "i");
        LogUtils.showCoutomMessage("trend", "onTab...offset=" + offset, "i");
        LogUtils.showCoutomMessage("trend", "circleList=" + circleList, "i");
        LogUtils.showCoutomMessage("trend", "getScrollX=" + getScrollX(), "i");
        for (int i = 0; i < circleList.size(); i++) {
            // A ring is hit when the tap lies within 25 px of its centre on both axes, and when
            // rings overlap the last match wins. y needs no conversion because the canvas is only
            // translated horizontally.
            if (Math.abs(circleList.get(i).x - x) <= 25 && Math.abs(circleList.get(i).y - y) <= 25) {
                LogUtils.showCoutomMessage("box", "i=" + i, "i");
                popIndex = i;
                invalidate();
            }
        }
    }

    private void createPopWindow(float x, float y, int i) {
        // Shows the entry's raw value, rounded to a whole number and not unit-converted, in a
        // popup above the point; x and y are in view coordinates.
        tv_value.setText("" + (Math.round(mData.get(i).getValue().doubleValue())));
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        LogUtils.showCoutomMessage("trend", "X = " + x, "i");
        LogUtils.showCoutomMessage("trend", "Y = " + y, "i");
        // showAsDropDown puts the popup's top at the view's bottom plus this offset, so lifting it
        // by HEIGHT - y plus the popup's measured height puts its bottom edge at y.
        int popY = -(int) (HEIGHT - y + popupWindow.getContentView().getMeasuredHeight());
        LogUtils.showCoutomMessage("popY", "popY = " + popY, "i");
        popupWindow.showAsDropDown(this, (int) x - yAxisWidth, popY);
    }

    public void setRealData(int[] positions) {
        // Needs mData to be set. Reverses the caller's array in place, then stores each position
        // mirrored across the entry list: with 5 entries, position 0 becomes index 4.
        reverse(positions);
        LogUtils.showCoutomMessage("trend", "positions=" + Arrays.toString(positions), "i");
        indexs = new int[positions.length];
        for (int i = 0; i < positions.length; i++) {
            indexs[i] = (mData.size() - 1) - positions[i];
        }
    }

    public String[] reverse(String[] array) {
        // Swaps elements from both ends toward the middle, in place, and returns the same array.
        // In an odd-length array the middle element stays put, so {1,2,3} becomes {3,2,1}.
        for (int i = 0; i < array.length / 2; i++) {
            String temp = array[array.length - i - 1];
            array[array.length - i - 1] = array[i];
            array[i] = temp;
        }
        return array;
    }

    public int[] reverse(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[array.length - i - 1];
            array[array.length - i - 1] = array[i];
            array[i] = temp;
        }
        return array;
    }

    public double[] reverse(double[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            double temp = array[array.length - i - 1];
            array[array.length - i - 1] = array[i];
            array[i] = temp;
        }
        return array;
    }

    private void drawFloatTextBox(Canvas canvas, int popIndex) {
        // Draws the selected point's value centred in an outlined box above its ring, with a
        // pointer down toward the point. It is skipped when popIndex is outside either the rings
        // or the entries.
        if (popIndex >= circleList.size()) {
            return;
        }

        if (popIndex >= mData.size()) {
            return;
        }

        String valueStr = "" + mData.get(popIndex).getValue();
        int cx = (int) circleList.get(popIndex).x;
        // Anchors the callout 20 px above the point's centre.
        int cy = (int) circleList.get(popIndex).y - 20;
        linePaint.setColor(Color.parseColor("#C42137"));
        linePaint.setTextSize(35);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setTypeface(Typeface.DEFAULT_BOLD);

        //求文字区域
        int left = cx - boxWidth / 2;
        // Despite the names, top is the box's lower edge (larger y) and bottom is its upper edge.
        // For a point at (500,320) with the default 80×60 box and a 20 px gap: cy = 300, left =
        // 460, right = 540, top = 280 and bottom = 220.
        int top = cy - boxBottomSpace;
        int right = cx + boxWidth / 2;
        int bottom = cy - boxBottomSpace - boxHeight;
        //第一个或最后一个点时，让框不超出图表范围
        if (popIndex == 0) {
            if (left < yAxisWidth) {
                left = yAxisWidth + 10;
                right = yAxisWidth + 150;
            }
        } else if (popIndex == circleList.size() - 1) {
            if (right > chartWidth) {
                left = chartWidth - 150;
                right = chartWidth - 10;
            }
        }

        //按单位把kg转成lb或st
        if (unit.contains("lb")) {
            valueStr = WeightUtil.kg2lb(Double.parseDouble(valueStr)) + "";
        } else if (unit.contains("st")) {
            valueStr = "" + WeightUtil.kg2st(Double.parseDouble(valueStr));
        }

        linePaint.setTextSize(boxTextSize);
        //文字居中显示框
        canvas.drawText(valueStr, cx, cy - boxBottomSpace - boxHeight / 2 + 12, linePaint);


        //画框
        path_log.reset();
        // Path.addRoundRect with float bounds needs API 21. On older versions this path stays
        // empty, and only the white line and the pointer are drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //圆角半径
            int angle = 10;
            path_log.addRoundRect(left, top, right, bottom, angle, angle, Path.Direction.CW);
        }
        canvas.drawPath(path_log, paintKuang);

        //画白色线段
        pathW.reset();
        // A white stroke over the box's lower edge hides it between the corners, making room for
        // the pointer.
        pathW.moveTo(left + 10, top);
        pathW.lineTo(right - 10, top);
        canvas.drawPath(pathW, paintW);

        //画三角形
        pathArrow.reset();
        // Redraws the lower edge with a notch that reaches (cx, cy + 5). In the example it runs
        // from 470 to 490, dips to (500,305) and returns through 510 to 530.
        pathArrow.moveTo(left + 10, top);
        pathArrow.lineTo(cx - 10, top);
        pathArrow.lineTo(cx, cy + 5);
        pathArrow.lineTo(cx + 10, top);
        pathArrow.lineTo(right - 10, top);
        canvas.drawPath(pathArrow, paintKuang);
    }

    public void setData(List<DATA> data, int dayWeekMonth) {
        // Keeps the caller's list itself. dayWeekMonth selects day (0), week (1) or month (2)
        // labels for the X axis.
        this.mData = data;
        maxValue = 0d;
        minValue = 0d;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getValue() > maxValue) {
                maxValue = data.get(i).getValue();
            }
        }
        // The Y labels are computed here, after the loop above, because they read maxValue.
        yAxixStrings = getTrendViewYAxisData();
        getTrendViewXAxisData(dayWeekMonth);
        // A non-empty indexs lets drawCircle draw rings, so an empty list draws none.
        indexs = new int[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
        }
        invalidate();
    }

    private void getTrendViewXAxisData(int gravity) {
        // Appends one label per entry when gravity is 0, 1 or 2, and none for any other value. The
        // current and previous day, week or month get relative words; other entries get a M.d
        // date, a week number or a month number.
        xAxixStrings.clear();
        for (DATA bean : mData) {
            switch (gravity) {
                //按天
                case 0:
                    if (TimeUtil.isOneDay(bean.getDate(), new Date().getTime())) {
                        xAxixStrings.add(MyApplication.converText("今天"));
                    } else if (TimeUtil.isOneDay(bean.getDate(), TimeUtil.getYesterdayTime())) {
                        xAxixStrings.add(MyApplication.converText("昨天"));
                    } else {
                        xAxixStrings.add(TimeUtil.numberDateFormat(bean.getDate(), "M.d"));
                    }
                    break;
                //按周
                case 1:
                    // The xx placeholder is replaced with the week number returned by TimeUtil.
                    String weekFormat = MyApplication.converText("第") + "xx" + MyApplication.converText("周");
                    if (TimeUtil.isThisWeek(bean.getDate())) {
                        xAxixStrings.add(MyApplication.converText("本周"));
                    } else if (TimeUtil.isLastWeek(bean.getDate())) {
                        xAxixStrings.add(MyApplication.converText("上周"));
                    } else {
                        xAxixStrings.add(weekFormat.replace("xx", TimeUtil.getWeekOfYear(bean.getDate())));
                    }
                    break;
                //按月
                case 2:
                    String monthFormat = MyApplication.converText("第") + "xx" + MyApplication.converText("月");
                    if (TimeUtil.isThisMonth(bean.getDate())) {
                        xAxixStrings.add(MyApplication.converText("本月"));
                    } else if (TimeUtil.isLastMonth(bean.getDate())) {
                        xAxixStrings.add(MyApplication.converText("上月"));
                    } else {
                        xAxixStrings.add(monthFormat.replace("xx", TimeUtil.getMonthofYear(bean.getDate())));
                    }
                    break;
            }
        }
    }

    private String[] getTrendViewYAxisData() {
        // Returns the labels top to bottom as d, b, c, a. For one entry, a = c - 1, b = c + 1 and
        // d = c + 2, so the point lands on the third line. Otherwise the range is padded by a
        // quarter on each side, a is floored at 0, and b and c split the range in thirds: maxValue
        // 80 with minValue 0 gives d = 100, a = -20 raised to 0, b ≈ 66.67 and c ≈ 33.33.
        String[] value = new String[]{"", "", "", ""};
        double a = 0;
        double b = 0;
        double c = 0;
        double d = 0;
        if (mData.size() == 1) {
            c = mData.get(0).getValue().doubleValue();
            a = c - 1;
            d = c + 2;
            b = c + 1;
        } else {
            d = maxValue + ((maxValue - minValue) / 4);
            a = minValue - ((maxValue - minValue) / 4);
            if (a < 0) {
                a = 0;
            }
            b = d - ((d - a) / 3);
            c = a + ((d - a) / 3);
        }
        String weightUnit = UserInfoManage.getInstance().getUserClient().getWeightUnit();
        // Labels are produced in the user's weight unit: kg values are rounded, lb values are
        // kg2lb output, and st values are kg2st strings. Any other unit code leaves them empty.
        switch (weightUnit) {
            //kg
            case "0":
                // Rounding shifts the bounds that drawChart parses; for example, 66.67 becomes 67.
                value[0] = "" + Math.round(d);
                value[1] = "" + Math.round(b);
                value[2] = "" + Math.round(c);
                value[3] = "" + Math.round(a);
                break;
            //lb
            case "1":
                value[0] = "" + WeightUtil.kg2lb(d);
                value[1] = "" + WeightUtil.kg2lb(b);
                value[2] = "" + WeightUtil.kg2lb(c);
                value[3] = "" + WeightUtil.kg2lb(a);
                break;
            //st
            case "2":
                value[0] = WeightUtil.kg2st(d);
                value[1] = WeightUtil.kg2st(b);
                value[2] = WeightUtil.kg2st(c);
                value[3] = WeightUtil.kg2st(a);
                break;
        }
        return value;
    }
}
