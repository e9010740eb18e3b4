/*
 * Draws a line chart of integer values against time in seconds, with a gradient-filled area under
 * the line, a dashed average line and a popup box on one selected sample. setData parses a
 * comma-separated string of "value|time" or "value/break" entries, smoothing it first through
 * courseDataProcess or dataProcess, then derives a rounded Y maximum, five Y labels and, on first
 * use, the X axis through setXAxisValue. onSizeChanged fixes chartWidth, chartHeight and the
 * gradients that onDraw relies on. onDraw lays out the axes, and drawLeftText sets topAxisHeight
 * and payLoadHeight, which deterMinePoint2 then uses to map samples to pixel points and paths.
 * Touch events pick the sample under the finger as index, and drawPointWithBox highlights it.
 */
package com.cj.common.views.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.TypefaceCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cj.base.log.LogUtils;
import com.cj.common.R;
import com.cj.common.utils.ScreenTranslateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 针对跳绳的折线图
 */
public class DiagramPolygonalLineView extends View {

    private static final String TAG = "RopeDiagramPolygonalLineView";

    // Y轴的数值
    private List<String> yAxisValues = new ArrayList<>(4);
    // X轴的数值
    private List<String> xAxisValues = new ArrayList<>();

    // 底部文字和图表之间的距离
    private final int mBottomTextToChartSpace;

    // 数据点
    private List<Point> points = new ArrayList<>();
    // 坐标文字笔
    private Paint mPaintAxisText;

    // 线笔
    private Paint mPaintLine;

    // 里面存储的  数据图
    private Path path = new Path();

    // X轴的最大时间
    private int maxTime;
    /**
     * Y-axis maximum: the largest parsed value rounded up to a multiple of 20, or 100 when that
     * gives a quarter step of 0. It is also the divisor when values and the average line are
     * mapped to pixels.
     */
    private int topValue;
    /**
     * Suffix shown after the popup text; while it is empty the popup uses " BPM".
     */
    private String unit;
    //折线图的Y轴数值
    private int[] values;
    //折线图的X轴时间
    private float[] time;
    /**
     * X time taken from "value/break" entries, and 0 for "value|time" entries. deterMinePoint2
     * draws to this position when a later sample's time is 0.
     */
    private float[] breaks;

    /**
     * Stroke paint for the data line, shaded by the horizontal gradient set in onSizeChanged.
     */
    private Paint paintLine;

    /**
     * End colors of the horizontal gradient spanning chartWidth, used both for the line and for
     * the first fill pass.
     */
    private int[] colors = {Color.parseColor("#ff3449D2"), Color.parseColor("#ffE2305C")};
    /**
     * Colors of the vertical gradient laid over the fill, running from the view bottom (first
     * color) to its top (second color).
     */
    private int[] colorTrans = {Color.parseColor("#ffffffff"), Color.parseColor("#64ffffff")};
    private LinearGradient linearGradient;
    private LinearGradient linearGradientTransparent;
    /**
     * Closed fill shape under the line, rebuilt on every draw by deterMinePoint2.
     */
    private Path pathRegion;
    private Paint paintBg;
    private List<Region> regions = new ArrayList<>();

    /**
     * Minimum width of the marker drawable; half of it is taken off the view width in
     * onSizeChanged.
     */
    private int blueCircleWidth;
    /**
     * Recomputed in each onDraw; it is the pixel X where time 0 is plotted.
     */
    private int leftAxisWidth;//左轴的宽度
    private Drawable blueCircle;
    /**
     * Canvas of the current onDraw pass, kept so drawPointWithBox can draw without a parameter; it
     * is only meaningful during that pass.
     */
    private Canvas canvas;

    /**
     * Full view height from onSizeChanged; bottom X labels use it as their baseline.
     */
    private int chartHeight;
    /**
     * View width minus half the marker width; grid and average lines end here.
     */
    private int chartWidth;

    /**
     * Pixel span that time 0..maxTime is stretched over.
     */
    private int payLoadWidth;
    /**
     * Pixel Y of the bottom grid line, where value 0 is plotted. onDraw first estimates it, then
     * drawLeftText overwrites it.
     */
    private int payLoadHeight;
    // 当前展示的数据的索引
    private int index;
    // 数据点的弹框背景
    private Drawable chartBox;
    // 弹框的画笔
    private Paint paintBox;
    /**
     * Popup text paint: 14sp, left aligned, drawn inside chartBox.
     */
    private final Paint paintTvPop;

    private Context context;
    /**
     * Pixel Y of the top grid line, where topValue is plotted; set in drawLeftText.
     */
    private int topAxisHeight;
    /**
     * Interruption times in seconds as strings, from setInterrupLine; deterMinePoint2 converts
     * them to pixel X.
     */
    private String[] interrups;
    /**
     * Popup label per sample, formatted as "mm:ss | value".
     */
    private List<String> textList = new ArrayList<>();
    /**
     * Pixel X of each interruption, using the same seconds-to-pixels scale as the samples.
     */
    private List<Integer> tripRopes = new ArrayList<>();
    /**
     * Pixel Y of the average line, derived from averageLine in deterMinePoint2.
     */
    private float averageLineHeight;
    /**
     * Fraction from the top of the plot, 1 - average / topValue; for example, 45 of 60 gives 0.25.
     */
    private float averageLine;
    /**
     * Dash of 4 on, 4 off for the average line; effectTrip uses 15 on, 10 off.
     */
    private DashPathEffect effect;
    private DashPathEffect effectTrip;
    // 小蓝点半径
    private int pointBound;
    // 底部X轴文字区域的高度（文字高度加间距）
    private int bottomAxisHeight;

    public DiagramPolygonalLineView(Context context) {
        this(context, null);
    }

    public DiagramPolygonalLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the paints and drawables once. Anything that depends on the view size waits for
     * onSizeChanged.
     */
    public DiagramPolygonalLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // 底部文字和图表之间的边距
        mBottomTextToChartSpace = ScreenTranslateUtils.dp2px(context, 7f);

        // 坐标轴文字的画笔
        mPaintAxisText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintAxisText.setColor(getResources().getColor(R.color.color_cccccc));
        mPaintAxisText.setTextSize(ScreenTranslateUtils.sp2px(context, 10));
        mPaintAxisText.setTypeface(TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.din_medium, "", 0));

        // 主线
        mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);

        effect = new DashPathEffect(new float[]{4, 4}, 0);
        effectTrip = new DashPathEffect(new float[]{15, 10}, 0);
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setStyle(Paint.Style.STROKE);
        LogUtils.showCoutomMessage(TAG, "0.66dp=" + ScreenTranslateUtils.dp2px(context, 0.66f));
        // The data line is 0.66dp wide; the same value is logged just above.
        paintLine.setStrokeWidth(ScreenTranslateUtils.dp2px(context, 0.66f));
        pathRegion = new Path();
        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setStyle(Paint.Style.FILL);

        // Half side of the square the marker is drawn in, so the marker spans 10dp.
        pointBound = ScreenTranslateUtils.dp2px(context, 5f);
        blueCircle = getResources().getDrawable(R.drawable.chart_blue_circle);
        blueCircleWidth = blueCircle.getMinimumWidth();
        chartBox = getResources().getDrawable(R.drawable.boxpic);


        paintBox = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBox.setColor(Color.RED);
        paintBox.setStrokeWidth(3);
        paintBox.setStyle(Paint.Style.STROKE);

        paintTvPop = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTvPop.setTextSize(ScreenTranslateUtils.sp2px(context, 14));
        paintTvPop.setTextAlign(Paint.Align.LEFT);
        paintTvPop.setColor(getResources().getColor(R.color.app_theme_red));
        paintTvPop.setTypeface(TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.din_medium, "", 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Leaves half the marker width free on the right edge, the room a marker centered on the
        // last X needs.
        chartWidth = w - blueCircleWidth / 2;
        chartHeight = h;
        LogUtils.showCoutomMessage(TAG, "chartWidth=" + chartWidth + "chartHeight=" + chartHeight);
        // Both gradients are built only on the first size change, so later resizes keep the first
        // dimensions.
        if (linearGradient == null) {
            linearGradient = new LinearGradient(0, 0, chartWidth, 0, colors, new float[]{0, 1}, Shader.TileMode.CLAMP);
        }
        if (linearGradientTransparent == null) {
            linearGradientTransparent = new LinearGradient(0, chartHeight, 0, 0, colorTrans, new float[]{0, 1}, Shader.TileMode.CLAMP);
        }
        paintLine.setShader(linearGradient);
    }


    /**
     * 设置图表的数据
     *
     * @param text == 05|1,15|5,30|10...
     */
    public void setData(String text, String type) {
        // Any parse failure lands in the catch, which clears yAxisValues so that onDraw draws
        // nothing.
        try {
            if (!TextUtils.isEmpty(text)) {
                LogUtils.showCoutomMessage(TAG, "text=" + text);

                // Type "course" selects courseDataProcess; any other type uses dataProcess.
                if (StringUtils.equals(type, "course")) {
                    text = courseDataProcess(text);
                } else {
                    text = dataProcess(text);
                }
                // 先解析X轴的时间(这里的X轴不是固定的了)
                String[] split = text.split(",");
                // Arrays are sized to the entry count. Entries with neither "|" nor "/" keep value
                // 0 and time 0.
                values = new int[split.length];
                time = new float[split.length];
                breaks = new float[split.length];
                // Y轴的最大值
                int temp = 0;
                // 先解析 Y轴的数值
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    // Example: "12|3.5" gives value 12 and time 3.5, while "8/20" gives value 8,
                    // break 20 and time 0 unless it is the last entry, which also takes 20 as its
                    // time.
                    if (split[i].contains("|")) {
                        values[i] = Integer.parseInt(s.split("\\|")[0]);
                        time[i] = Float.parseFloat(s.split("\\|")[1]);
                    } else if (split[i].contains("/")) {
                        breaks[i] = Float.parseFloat(s.split("\\/")[1]);
                        values[i] = Integer.parseInt(s.split("\\/")[0]);
                        if (i == split.length - 1) {
                            time[i] = Float.parseFloat(s.split("\\/")[1]);
                        }
                    }
                    // temp tracks the largest value. It starts at 0, so negative values never
                    // raise it.
                    if (temp < values[i]) {
                        temp = values[i];
                    }
                }
                // The popup starts on the middle sample. With two or fewer samples, index keeps
                // its previous value while it is still below the sample count, else it becomes 0.
                if (time.length > 2) {
                    index = time.length / 2;
                } else if (index >= time.length) {
                    index = 0;
                }
                topValue = 0;
                // Example: max 47 leaves 47 % 20 = 7, so topValue = 47 + 13 = 60; avg is then 15
                // and the labels are 60, 45, 30, 15, 0.
                if (temp % 20 != 0) { //如果总值不是20的整数倍，向上凑整到20倍数
                    topValue = temp + (20 - temp % 20);
                } else {
                    topValue = temp;
                }
                int avg = topValue / 4;
                // avg is 0 only when topValue is 0, meaning every value was 0 or less; the axis
                // then falls back to 0..100 in steps of 25.
                if (avg == 0) {// 如果avg是0的话 就给0-100
                    avg = 25;
                    topValue = 100;
                }
                yAxisValues.clear();

                // Five labels from 0 to 4 * avg, reversed so index 0 is the top label that
                // drawLeftText places first.
                for (int i = 0; i < 5; i++) {
                    this.yAxisValues.add(String.valueOf(avg * i));
                }
                Collections.reverse(yAxisValues);
                LogUtils.logLongMsg("折线图=", "topValue=" + topValue + "yAxisValues=" + yAxisValues + "value=" + Arrays.toString(values) + "time=" + Arrays.toString(time) + "breaks=" + Arrays.toString(breaks));
                LogUtils.logLongMsg("折线图", "topValue,time=" + Arrays.toString(time));
                // 只有在X轴还没设置过的时候 才根据最后的时间设置X轴
                if (xAxisValues.isEmpty() && time.length > 0) {
                    // Ceil of the last time, so 37.2 seconds sets an axis of 38.
                    setXAxisValue((int) Math.ceil(time[time.length - 1]));
                }
            }
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.iTag("ERROR", "图表解析错误=" + e.getMessage());
            yAxisValues.clear();
            LogUtils.showCoutomMessage("error", "图表解析错误=" + text);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        LogUtils.showCoutomMessage(TAG, "onDraw");

        // Nothing is drawn until setData has produced Y labels and an X axis exists.
        if (yAxisValues.isEmpty() || xAxisValues.isEmpty()) {
            return;
        }

        // 左轴宽度为 1000 的文本宽度加上间距
        leftAxisWidth = (int) (mPaintAxisText.measureText("1000") + mBottomTextToChartSpace);
        // 设置有效载荷的
        payLoadWidth = chartWidth - leftAxisWidth;

        // x文本的高度
        int textHeight = mPaintAxisText.getFontMetricsInt().descent - mPaintAxisText.getFontMetricsInt().ascent;
        // 再加上文字和图表的间距
        bottomAxisHeight = mBottomTextToChartSpace + textHeight;
        //Y轴每段的高度，总高度减去x文本+文本和图表的间距 再减去y文本的一半 再减去最上方的间距
        int avgHeight = (chartHeight - bottomAxisHeight - textHeight / 2 - mBottomTextToChartSpace) / 4;
        // A provisional value: drawLeftText replaces it with the bottom grid line's Y before
        // deterMinePoint2 reads it.
        payLoadHeight = avgHeight * 5 + mBottomTextToChartSpace + textHeight / 4;
        // 绘制底部的文本
        drawBottomText(canvas);
        LogUtils.showCoutomMessage(TAG, "纵轴的宽度...partHeight=" + avgHeight);
        // 绘制左边的文本
        drawLeftText(canvas, avgHeight);
        LogUtils.showCoutomMessage(TAG, "纵轴的宽度=" + leftAxisWidth + "高度=" + payLoadHeight);

        // Both paths are reset because deterMinePoint2 only appends to them.
        path.reset();
        pathRegion.reset();
        deterMinePoint2();
        // The fill is painted twice, first with the horizontal color gradient and then with the
        // white vertical gradient over it; the line comes after so it sits on top.
        paintBg.setShader(linearGradient);
        canvas.drawPath(pathRegion, paintBg);
        paintBg.setShader(linearGradientTransparent);
        canvas.drawPath(pathRegion, paintBg);
        canvas.drawPath(path, paintLine);
        // 绘制平均线
        drawAverageLine(canvas);
        // The popup comes last so it covers the line, fill and average line.
        drawTripRope(canvas);
        drawPointWithBox();
    }

    /**
     * 绘制每个数据点区间的竖向分隔线
     */
    private void drawRegion(Canvas canvas) {
        mPaintLine.setPathEffect(null);
        mPaintLine.setColor(Color.BLUE);

        int segment = payLoadWidth / points.size();
        LogUtils.showCoutomMessage(TAG, "chartWidth=" + chartWidth);
        LogUtils.showCoutomMessage(TAG, "payLoadWidth=" + payLoadWidth);
        for (int i = 0; i <= points.size(); i++) {
            canvas.drawLine(leftAxisWidth + i * segment, topAxisHeight, leftAxisWidth + i * segment, payLoadHeight, mPaintLine);
        }
    }

    /**
     * 获得数据点的坐标值，并生成折线和填充区域的路径
     */
    private void deterMinePoint2() {
        // All three lists are rebuilt from time, values and breaks on every draw, so points always
        // matches the current data for touch hit-testing.
        points.clear();
        textList.clear();
        tripRopes.clear();
        // 算出每秒占的宽度
        float plus = payLoadWidth / (float) maxTime;
        for (int i = 0; i < time.length; i++) {
            // Fraction from the top: value 45 with topValue 60 gives 0.25, placing the point a
            // quarter of the way from topAxisHeight to payLoadHeight.
            float yValue = 1 - (float) values[i] / (float) topValue;
            textList.add(getTimeByRule(Math.round(time[i])) + " | " + values[i]);
            // Coordinates are truncated to int here; the paths below keep float precision.
            points.add(new Point((int) ((leftAxisWidth + time[i] * plus)), (int) (topAxisHeight + yValue * (payLoadHeight - topAxisHeight))));
            // The line starts at the first sample, while the fill starts on the baseline under it
            // and rises to the point.
            if (i == 0) {
                path.moveTo(leftAxisWidth + time[i] * plus, topAxisHeight + yValue * (payLoadHeight - topAxisHeight));
                pathRegion.reset();
                pathRegion.moveTo(leftAxisWidth + time[i] * plus, payLoadHeight);
                pathRegion.lineTo(leftAxisWidth + time[i] * plus, topAxisHeight + yValue * (payLoadHeight - topAxisHeight));
            } else {
                // A later sample with time 0 comes from a "value/break" entry. The line runs to
                // the break X, the fill drops to the baseline there and its subpath closes, and
                // continue skips the final closing step.
                if (time[i] == 0) {
                    path.lineTo(leftAxisWidth + breaks[i] * plus, topAxisHeight + yValue * (payLoadHeight - topAxisHeight));

                    pathRegion.lineTo(leftAxisWidth + breaks[i] * plus, topAxisHeight + yValue * (payLoadHeight - topAxisHeight));
                    pathRegion.lineTo(leftAxisWidth + breaks[i] * plus, payLoadHeight);
                    pathRegion.close();
                    continue;
                }
                // 前一个点是断点时 从当前点重新起笔  前提是不能是第一个点
                if (i - 1 > 0 && time[i - 1] == 0 && time[i] != 0) {
                    path.moveTo(leftAxisWidth + time[i] * plus, topAxisHeight + yValue * (payLoadHeight - topAxisHeight));
                    path.lineTo(leftAxisWidth + time[i] * plus, topAxisHeight + yValue * (payLoadHeight - topAxisHeight));
                    pathRegion.moveTo((leftAxisWidth + time[i] * plus), payLoadHeight);
                } else {
                    //连线
                    path.lineTo(leftAxisWidth + time[i] * plus, topAxisHeight + yValue * (payLoadHeight - topAxisHeight));
                }
                // The fill's upper edge follows the line point by point.
                pathRegion.lineTo((leftAxisWidth + time[i] * plus), topAxisHeight + yValue * (payLoadHeight - topAxisHeight));
                // 如果是最后一个视图的曲线区域需要封闭 一下图形
            }
            // The last sample's fill drops to the baseline and closes the shape.
            if (i == time.length - 1) {
                // 绘制竖线  把形成的图像 封闭掉 x轴 + 竖线 + 折线形成的图 就叫封闭图形
                pathRegion.lineTo((leftAxisWidth + time[i] * plus), payLoadHeight);
                pathRegion.close();
            }

        }

        if (interrups != null && interrups.length > 0) {
            for (int i = 0; i < interrups.length; i++) {
                // A time that is not numeric throws here, inside onDraw.
                tripRopes.add((int) (leftAxisWidth + Float.parseFloat(interrups[i]) * plus));
            }
        }
        // Pixel Y of the average line, truncated to int; for example, fraction 0.25 between Y 27
        // and 427 gives 127.
        averageLineHeight = (int) (topAxisHeight + (payLoadHeight - topAxisHeight) * averageLine);

    }

    /**
     * 设置断绳位置的画笔样式
     */
    private void drawTripRope(Canvas canvas) {
        if (!tripRopes.isEmpty()) {
            for (int i = 0; i < tripRopes.size(); i++) {
                // Sets the 15/10 dash, a pink tone and a 2dp stroke. They stay on mPaintLine until
                // drawLeftText resets effect, width and color on the next frame.
                mPaintLine.setPathEffect(effectTrip);
                mPaintLine.setColor(Color.parseColor("#EAB2BC"));
                mPaintLine.setStrokeWidth(ScreenTranslateUtils.dp2px(getContext(), 2));
            }

        }
    }

    /**
     * 画图表内部的平均值线
     */
    private void drawAverageLine(Canvas canvas) {
        // Dashed grey line across the plot at averageLineHeight, which deterMinePoint2 computed
        // earlier in the same frame; it keeps the 1dp stroke that drawLeftText set.
        mPaintLine.setPathEffect(effect);
        mPaintLine.setColor(getResources().getColor(R.color.black_666666));
        canvas.drawLine(leftAxisWidth, averageLineHeight, chartWidth, averageLineHeight, mPaintLine);
    }

    /**
     * 绘制左边的文本
     *
     * @param canvas     画板
     * @param partHeight Y轴的文本间隔
     */
    private void drawLeftText(Canvas canvas, int partHeight) {
        mPaintLine.setPathEffect(null);
        // 获得文字的行高度
        int textHeight = (int) Math.ceil(mPaintAxisText.getFontMetrics().descent - mPaintAxisText.getFontMetrics().ascent);
        LogUtils.showCoutomMessage(TAG, "textHeight=" + textHeight);
        mPaintLine.setStyle(Paint.Style.STROKE);
        mPaintLine.setStrokeWidth(ScreenTranslateUtils.dp2px(getContext(), 1));
        mPaintLine.setColor(Color.parseColor("#EBEFFD"));
        mPaintAxisText.setTextAlign(Paint.Align.LEFT);
        // Matches the first grid line's startY (i = 0), so topValue maps onto that line.
        topAxisHeight = mBottomTextToChartSpace + textHeight / 4;
        mPaintAxisText.setColor(getResources().getColor(R.color.color_cccccc));
        /**
         * 绘制Y轴的数据
         */
        for (int i = 0; i < yAxisValues.size(); i++) {
            String text = yAxisValues.get(i);
            // Each label baseline sits textHeight / 4 below its grid line.
            canvas.drawText(text, 0, mBottomTextToChartSpace + textHeight / 2 + partHeight * i, mPaintAxisText);
            // 布局的原点是它的左上角，它默认水平向右是X轴正方向，竖直向下是Y轴正方向
            // 绘制折线图后面的线段
            int startY = mBottomTextToChartSpace + partHeight * i + textHeight / 4;
            LogUtils.showCoutomMessage(TAG, "纵轴的宽度...startY=" + startY);
            canvas.drawLine(leftAxisWidth, startY, chartWidth, startY, mPaintLine);
            // 最后一条横线，也是画曲线的时候计算用的底部的线
            if (i == yAxisValues.size() - 1) {
                // Example: with spacing 20, partHeight 100 and textHeight 28, the lines fall at
                // 27, 127, 227, 327 and 427, so payLoadHeight becomes 427.
                payLoadHeight = startY;
            }

        }
    }


    /**
     * 底部的X轴文本值
     *
     * @param canvas 画板
     */
    private void drawBottomText(Canvas canvas) {
        // 这个是底部X坐标的间隔
        double v = (double) (chartWidth - leftAxisWidth) / (double) 5;
        // Labels are centered on points one fifth of the plot width apart, with the baseline at
        // the view bottom. With six labels only the middle four are drawn, at 1/5 to 4/5 of the
        // width.
        mPaintAxisText.setTextAlign(Paint.Align.CENTER);
        mPaintAxisText.setColor(getResources().getColor(R.color.color_cccccc));
        for (int i = 0; i < xAxisValues.size(); i++) {
            // 首尾两个值不绘制
            if (i != 0 && i != xAxisValues.size() - 1) {
                canvas.drawText(xAxisValues.get(i), (float) (leftAxisWidth + i * v), chartHeight, mPaintAxisText);
            }
        }
    }



/*********************************************************************以下是触摸事件***************************************************************/

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only X matters; any sample column can be picked regardless of finger height.
        int touchX = (int) event.getX();
        int action = event.getActionMasked(); //为了多触点
        switch (action) {
            case MotionEvent.ACTION_DOWN: //手指接触屏幕
            case MotionEvent.ACTION_MOVE: //手指移动

                // The first point whose X lies strictly within 15px of the touch becomes index,
                // and the view redraws.
                for (int i = 0; i < points.size(); i++) {
                    int left = points.get(i).x - 15;
                    int right = points.get(i).x + 15;
                    if (left < touchX && touchX < right) {
                        index = i;
                        LogUtils.showCoutomMessage(TAG, "index=" + index);
                        invalidate();
                        break;
                    }
                }

                // Returning true for DOWN keeps MOVE events coming, so the selection follows the
                // finger.
                return true;
            case MotionEvent.ACTION_UP: //手指离开屏幕
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL: //意外发生
                invalidate();
                break;
        }
        return true;
    }

    /**************************************************给外部调用的方法**************************************************************************/

    public int getXAxisValue() throws RuntimeException {
        // Throws until an X axis exists; otherwise returns the last sample time rounded up.
        if (xAxisValues.isEmpty()) {
            throw new RuntimeException("不能在setData之前调用");
        }
        if (time == null) {
            throw new RuntimeException("time数组没有值");
        }
        return (int) Math.ceil(time[time.length - 1]);
    }

    /**
     * 设置X轴的时间
     * 根据时长设定  15 秒以内按 15 秒等分  超过 15 秒按总时长分成 6 个刻度
     *
     * @param time 秒
     */
    public void setXAxisValue(int time) {
        xAxisValues.clear();
        // Example: time 10 keeps maxTime at 15, giving labels 00:00, 00:03, 00:06, 00:09, 00:12
        // and 00:15.
        if (time <= 15) {// 0 1 2 3 4 5
            this.maxTime = 15;
            int segment = 15 / 5;
            for (int i = 0; i < 6; i++) {
                String timeByRule = getTimeByRule(i * segment);
                xAxisValues.add(timeByRule);
            }
        } else {
            // maxTime also sets the seconds-to-pixels scale in deterMinePoint2. setData calls this
            // only while xAxisValues is empty, so after that maxTime changes only through a direct
            // call.
            this.maxTime = time;
            // 余数
            int rem = time % 5;
            // 商
            int quo = time / 5;
            xAxisValues.add(getTimeByRule(0));
            // Example: time 37 gives rem 2 and quo 7, so the labels are 0, 8, 15, 22, 29 and 37
            // seconds.
            xAxisValues.add(getTimeByRule(rem / 2 + quo));
            xAxisValues.add(getTimeByRule(rem / 2 + quo + quo));
            xAxisValues.add(getTimeByRule(rem / 2 + quo + quo + quo));
            xAxisValues.add(getTimeByRule(rem / 2 + quo + quo + quo + quo));
            xAxisValues.add(getTimeByRule(this.maxTime));
        }
        LogUtils.showCoutomMessage(TAG, "timeXValue=xAxisValues=" + xAxisValues);
    }

    /**
     * 根据秒 变成 分秒
     * 00:00
     *
     * @param item
     * @return
     */
    private String getTimeByRule(int item) {
        StringBuffer sb = new StringBuffer();
        // Example: 5 gives "00:05", 75 gives minute 1 and second 15, so "01:15", and 600 gives
        // "10:00".
        if (item < 60) {
            if (item < 10) {
                sb.append("00:0" + item);
            } else {
                sb.append("00:" + item);
            }
        } else {
            int minute = item / 60;// 得到分钟数
            int s = item % 60;// 得到秒数
            if (minute < 10) {
                if (s < 10) {
                    sb.append("0" + minute + ":0" + s);
                } else {
                    sb.append("0" + minute + ":" + s);
                }
            } else {
                if (s < 10) {
                    sb.append(minute + ":0" + s);
                } else {
                    sb.append(minute + ":" + s);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 设置折线图的坐标单位
     *
     * @param unit
     */
    public void setUnit(String unit) {
        // No invalidate here; the new unit appears on the next draw.
        this.unit = unit;
    }

    /**
     * 绘制数据点
     */
    private void drawPointWithBox() {
        // index must lie within points, which onDraw refilled earlier in the same pass.
        Point point = points.get(index);
        int x = point.x;
        int y = point.y;
        // The marker is stretched into a square of side 2 * pointBound centered on the sample.
        blueCircle.setBounds(x - pointBound, y - pointBound, x + pointBound, y + pointBound);
        blueCircle.draw(canvas);

        // 画弹框
        LogUtils.showCoutomMessage(TAG, "textList=" + textList + "\n index=" + index + "\n points.size=" + points.size());
        String remark = textList.get(index) + " BPM";
        if (!TextUtils.isEmpty(unit)) {
            remark = textList.get(index) + " " + unit;
        }
        // 文本的宽度
        float textWidth = paintTvPop.measureText(remark);
        // 左上角的X 坐标
        int leftBound = (int) (x - textWidth / 2 - 40);
        // Near the left edge the box is pinned to X 5.
        if (leftBound <= 0) {
            leftBound = 5;
        }
        // 右下角的X 坐标
        int rightBound = (int) (leftBound + textWidth + 80);
        // When the right edge reaches payLoadWidth, the box is moved so that its right edge is
        // chartWidth + 20, keeping the same width.
        if (rightBound >= payLoadWidth) {
            rightBound = chartWidth + 20;
            leftBound = (int) (rightBound - textWidth - 80);
        }
        LogUtils.showCoutomMessage("数据", "rightBound=" + rightBound + "payLoadWidth=" + payLoadWidth + "leftBound=" + leftBound);
        //获取文字高度
        int textHeight = (int) (paintTvPop.getFontMetrics().descent - paintTvPop.getFontMetrics().ascent);
        float descent = paintTvPop.getFontMetrics().descent;
        LogUtils.showCoutomMessage(TAG, "y < payLoadHeight/2=" + (y < payLoadHeight / 2));
        LogUtils.showCoutomMessage(TAG, "y < payLoadHeight/2...payLoadHeight=" + payLoadHeight);
        LogUtils.showCoutomMessage(TAG, "y < textHeight=" + textHeight);
        int topBound = 0;
        int bottomBound = 0;
        // 点在下半部分时 弹框画在点的上方  否则画在点的下方
        if (y > payLoadHeight / 2) {
            topBound = y - pointBound - 20 - textHeight - 80;
            bottomBound = y - pointBound;
        } else {
            topBound = y + pointBound;
            bottomBound = y + pointBound + 20 + textHeight + 80;
        }
        // 底部内容框
        chartBox.setBounds(leftBound, topBound, rightBound, bottomBound);
        chartBox.draw(canvas);
        //设置文本位于框的正中 按照文字基线来定
        if (y > payLoadHeight / 2) {
            // Both branches center the baseline in the box: middle Y + textHeight / 2 - descent.
            int baseLineY2 = (int) ((bottomBound - (bottomBound - topBound) / 2 + textHeight / 2 - descent));
            // Text starts at the same 40px padding the box width was built from.
            canvas.drawText(remark, leftBound + 40, baseLineY2, paintTvPop);
        } else {
            int baseLineY = (int) (topBound + (bottomBound - topBound) / 2 + textHeight / 2 - descent);
            canvas.drawText(remark, leftBound + 40, baseLineY, paintTvPop);
        }
    }

    public void setInterrupLine(String interrupLine) {
        // Expects comma-separated seconds. Empty or null input keeps the previous interruptions,
        // and no redraw is requested.
        if (!TextUtils.isEmpty(interrupLine)) {
            interrups = interrupLine.split(",");
        }
    }

    public void setAverageLine(int averageLine) {
        // Divides by topValue from the last setData, so it needs data set first. For example,
        // average 45 with topValue 60 gives 0.25.
        this.averageLine = 1 - (float) averageLine / (float) topValue;
        invalidate();
    }

    /**
     * 默认的折线图数据处理
     *
     * @param text
     * @return
     */
    private String dataProcess2(String text) {
        long times = TimeUtils.getNowMills();
        String[] split = text.split(",");
        // Input with up to 200 entries is returned as it is. Larger input is rebuilt with one
        // entry per input entry, using a window of one fiftieth of the entry count.
        if (split.length <= 200) {
            return text;
        } else if (split.length <= 800) {
            StringBuilder sb = new StringBuilder();
            int speedBase = split.length / 50;
            int avgSpeed = 0, start = 0;
            for (int i = 0; i < speedBase; i++) {
                avgSpeed += Integer.parseInt(split[i].split("\\|")[0]);
            }
            for (int i = 0; i < split.length; i++) {
                int speed = 0;
                if (Integer.parseInt(split[0].split("\\|")[0]) == 0) {
                    speed = 0;
                } else if (start + speedBase < split.length) {
                    avgSpeed = avgSpeed - Integer.parseInt(split[0].split("\\|")[0]) + Integer.parseInt(split[0 + speedBase].split("\\|")[0]);
                    speed = avgSpeed / speedBase;
                } else {
                    avgSpeed = avgSpeed - Integer.parseInt(split[0].split("\\|")[0]);
                    speed = avgSpeed / (split.length - 0);
                }
                sb.append(speed + "|" + split[0].split("\\|")[1] + ",");
            }
            String s = sb.toString();
            return s.substring(0, s.length() - 1);
        } else {
            StringBuilder sb = new StringBuilder();
            int speedBase = split.length / 50;
            int avgSpeed = 0, start = 0;
            for (int i = 0; i < speedBase; i++) {
                avgSpeed += Integer.parseInt(split[i].split("\\|")[0]);
            }
            for (int i = 0; i < split.length; i++) {
                int speed = 0;
                if (start + speedBase < split.length) {
                    avgSpeed = avgSpeed - Integer.parseInt(split[0].split("\\|")[0]) + Integer.parseInt(split[0 + speedBase].split("\\|")[0]);
                    speed = avgSpeed / speedBase;
                } else {
                    avgSpeed = avgSpeed - Integer.parseInt(split[0].split("\\|")[0]);
                    speed = avgSpeed / (split.length - 0);
                }
                sb.append(speed + "|" + split[0].split("\\|")[1] + ",");
            }
            String s = sb.toString();
            String substring = s.substring(0, s.length() - 1);
            long timee = TimeUtils.getNowMills() - times;
            com.blankj.utilcode.util.LogUtils.dTag("rope_data_time", String.valueOf(timee));
            return substring;
        }
    }

    /**
     * 课程数据的处理
     *
     * @param text
     * @return
     */
    private String courseDataProcess(String text) {
        long times = TimeUtils.getNowMills();
        String[] split = text.split(",");
        int avg_temp = 0;
        int avg_round = 0;
        StringBuilder sb = new StringBuilder();
        // Window size is one fiftieth of the entry count and at least 1; for example, 120 entries
        // give 2.
        int split_size = split.length / 50;
        if (split_size == 0) split_size = 1;

        for (int index = 0; index < split.length; index++) {
            // "/" entries are copied unchanged, so break markers survive smoothing.
            if (split[index].contains("/")) {
                sb.append(split[index] + ",");
            } else {
                // Each "|" entry's value becomes the integer mean of itself and the following
                // window - 1 entries of either format, while it keeps its own time; window 2 over
                // values 10 and 13 gives 11.
                if (index < split.length - split_size) {
                    for (int i = index; i < split_size + index; i++) {
                        if (split[i].contains("/"))
                            avg_temp = avg_temp + Integer.parseInt(split[i].split("/")[0]);
                        else
                            avg_temp = avg_temp + Integer.parseInt(split[i].split("\\|")[0]);
                    }
                    avg_round = avg_temp / split_size;
                    avg_temp = 0;
                } else {
                    // Near the end the window shrinks to the entries that are left.
                    int last_size = split.length - index;
                    for (int i = index; i < last_size + index; i++) {
                        if (split[i].contains("/"))
                            avg_temp = avg_temp + Integer.parseInt(split[i].split("/")[0]);
                        else
                            avg_temp = avg_temp + Integer.parseInt(split[i].split("\\|")[0]);
                    }
                    avg_round = avg_temp / last_size;
                    avg_temp = 0;
                }
                sb.append(avg_round + "|" + split[index].split("\\|")[1] + ",");
            }

        }

        String s = sb.toString();
        // Drops the trailing comma; setData only calls this with non-empty text.
        String substring = s.substring(0, s.length() - 1);
        long timee = TimeUtils.getNowMills() - times;
        com.blankj.utilcode.util.LogUtils.dTag("rope_data_time", String.valueOf(timee));
        return substring;

    }

    /**
     * 分发处理折线图的优化工作
     *
     * @param text
     * @return
     */
    private String dataProcess(String text) {
        long times = TimeUtils.getNowMills();
        String[] split = text.split(",");
        LogUtils.showCoutomMessage("折线图", "折线图优化=" + split.length);
        // Up to 200 entries are returned unchanged. For 201..800 entries the window is 4..16.
        if (split.length <= 200) {
            return text;
        } else if (split.length <= 800) {
            StringBuilder sb = new StringBuilder();
            int speedBase = split.length / 50;
            LogUtils.showCoutomMessage("折线图", "speedBase=" + speedBase);
            for (int i = 0; i < split.length; i++) {
                int speed = 0;
                // Break entries are copied unchanged and are not averaged themselves.
                if (split[i].contains("/")) {
                    sb.append(split[i] + ",");
                    continue;
                } else {
                    // In this size range a "|" entry with value 0 stays 0 rather than being
                    // averaged.
                    if (split[i].contains("|") && Integer.parseInt(split[i].split("\\|")[0]) == 0) {
                        speed = 0;
                    } else if (i < split.length - speedBase) {
                        int avg = 0;
                        for (int j = i; j < speedBase + i; j++) {
                            if (split[j].contains("/")) {
                                avg = avg + Integer.parseInt(split[j].split("/")[0]);
                            } else if (split[j].contains("|")) {
                                avg = avg + Integer.parseInt(split[j].split("\\|")[0]);
                            }
                        }
                        speed = avg / speedBase;
                    } else {
                        int avg = 0;
                        // Near the end the window shrinks to the remaining entries.
                        int last_size = split.length - i;
                        for (int j = i; j < last_size + i; j++) {
                            if (split[j].contains("/")) {
                                avg = avg + Integer.parseInt(split[j].split("/")[0]);
                            } else if (split[j].contains("|")) {
                                avg = avg + Integer.parseInt(split[j].split("\\|")[0]);
                            }
                        }
                        speed = avg / last_size;
                    }
                }
                // Only "|" entries are written here; entries with neither separator are dropped.
                if (split[i].contains("|")) {
                    LogUtils.showCoutomMessage("折线图", "split[i]=" + split[i]);
                    sb.append(speed + "|" + split[i].split("\\|")[1] + ",");
                }
            }
            String s = sb.toString();
            LogUtils.showCoutomMessage("折线图", "toString=" + s);
            // Removes the trailing comma when anything was written.
            if(!TextUtils.isEmpty(s)&&s.length()>0){
                return s.substring(0, s.length() - 1);
            }else{
                return s;
            }
        } else {
            // Above 800 entries the same smoothing runs without the zero rule, with a window of at
            // least 16.
            StringBuilder sb = new StringBuilder();
            int speedBase = split.length / 50;
            for (int i = 0; i < split.length; i++) {
                int speed = 0;
                if (split[i].contains("/")) {
                    sb.append(split[i] + ",");
                    continue;
                } else {
                    if (i < split.length - speedBase) {
                        int avg = 0;
                        for (int j = i; j < speedBase + i; j++) {
                            if (split[j].contains("/")) {
                                avg = avg + Integer.parseInt(split[j].split("/")[0]);
                            } else if (split[j].contains("|")) {
                                avg = avg + Integer.parseInt(split[j].split("\\|")[0]);
                            }
                        }
                        speed = avg / speedBase;
                    } else {
                        int avg = 0;
                        int last_size = split.length - i;
                        for (int j = i; j < last_size + i; j++) {
                            if (split[j].contains("/")) {
                                avg = avg + Integer.parseInt(split[j].split("/")[0]);
                            } else if (split[j].contains("|")) {
                                avg = avg + Integer.parseInt(split[j].split("\\|")[0]);
                            }
                        }
                        speed = avg / last_size;
                    }
                }
                if (split[i].contains("|")) {
                    sb.append(speed + "|" + split[i].split("\\|")[1] + ",");
                }

            }

            String s = sb.toString();
            String substring = !TextUtils.isEmpty(s) && s.length() > 0 ? s.substring(0, s.length() - 1) : s;
            long timee = TimeUtils.getNowMills() - times;
            com.blankj.utilcode.util.LogUtils.dTag("rope_data_time", String.valueOf(timee));
            return substring;
        }
    }

}
