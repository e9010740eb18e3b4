/*
 * Draws a time-series line chart in a custom View: a gradient polyline over a two-layer gradient
 * fill, y-axis labels with grid lines, x-axis time labels, a dashed average line, dashed
 * interruption markers and a pop-up box for one selected point. setXAxisValue sets maxTime and the
 * x labels, setData parses and, for long input, smooths the entries and derives the rounded y
 * scale, and setAverageLine relies on the topValue that setData sets. In onDraw, drawLeftText must
 * run before deterMinePoint2 because it sets topAxisHeight and payLoadHeight, and drawPointWithBox
 * reads the points and labels that deterMinePoint2 rebuilds. Touch down or move selects the point
 * within 15 px of the finger and redraws.
 */
package com.telbelia.rope.views;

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
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.TypefaceCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.cj.base.log.LogUtils;
import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.rope.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RopeDiagramPolygonalLineView extends View {
    private static final String TAG = "RopeDiagramPolygonalLineView";
    /**
     * Shared paint for grid lines, the average line and interruption markers; each draw step sets
     * its own path effect and color, and drawLeftText resets the stroke width to 1dp each frame
     * after drawTripRope raised it to 2dp.
     */
    private Paint mPaintLine;
    private Paint mPaintAxisText;
    /**
     * Gap of 7dp in pixels, used both in the vertical layout and as padding after the y-axis label
     * width.
     */
    private final int mBottomTextToChartSpace;
    /**
     * Screen position of every entry, rebuilt on each draw; touch hit-testing only compares x.
     */
    private List<Point> points = new ArrayList<>();
    /**
     * 特定的线条的具体值
     */
    private int[] values;
    /**
     * 特别说明:根据不同的数值，线条样式也不一样
     * 主要是为了表示数值由有到0或这数值从0到有
     */
    private float[] time;
    /**
     * Break time in seconds taken from "value/break" entries; stays 0 for "value|time" entries,
     * while "/" entries keep time at 0, which deterMinePoint2 treats as the end of a segment.
     */
    private float[] breaks;
    /**
     * 暂停的时间点
     */
    private String[] interrups;
    /**
     * Index into points and textList of the point shown with the pop-up box; setData picks one
     * near the middle of the time range and touches replace it.
     */
    private int index;
    private List<String> xAxisValues = new ArrayList<>();
    /**
     * Five y labels stored top first, as drawLeftText draws them from the top down.
     */
    private List<String> yAxisValues = new ArrayList<>(4);

    private Path path = new Path();
    /**
     * Largest value rounded up to a multiple of 20; it maps to the top grid line.
     */
    private int topValue;

    /**
     * Dash of 4 on and 4 off for the average line.
     */
    private DashPathEffect effect;
    /**
     * Longer 15 on, 10 off dash for interruption markers.
     */
    private DashPathEffect effectTrip;
    /**
     * Stroke paint for the polyline; its horizontal gradient shader is attached in onSizeChanged.
     */
    private Paint paintLine;
    /**
     *  绘制中间的另一侧渐变区域的Path
      */
    private Path pathRegion;
    /**
     * 绘制区域的画笔
     */
    private Paint paintBg;
    /**
     * End colors of the horizontal gradient that runs across the chart width for both the line and
     * the first fill layer.
     */
    private int[] colors = new int[]{Color.parseColor("#ff3449D2"), Color.parseColor("#ffE2305C")};
    /**
     * White overlay gradient, opaque at the bottom of the view and translucent at the top, painted
     * over the colored fill.
     */
    private int[] colorTrans = new int[]{Color.parseColor("#ffffffff"), Color.parseColor("#64ffffff")};
    private LinearGradient linearGradient;
    private LinearGradient linearGradientTransparent;
    /**
     * Half the side, in pixels, of the selected-point marker; also the gap between the point
     * center and the pop-up box.
     */
    private int pointBound;
    private List<Region> regions = new ArrayList<>();
    /**
     * Height of the bottom label band: text height plus the gap.
     */
    private int bottomAxisHeight;
    private int chartHeight;
    /**
     * View width minus half the marker width, so a marker at the chart's right edge still fits in
     * the view.
     */
    private int chartWidth;
    private Drawable blueCircle;
    private int blueCircleWidth;
    private Context context;
    private Drawable chartBox;
    /**
     * Text paint for the pop-up label, in the app's red theme color.
     */
    private final Paint paintTvPop;
    private Paint paintBox;
    private List<String> textList = new ArrayList<>();
    /**
     * Canvas of the current onDraw call, kept so drawPointWithBox can draw; only meaningful during
     * onDraw.
     */
    private Canvas canvas;
    /**
     * 平均线在纵向上的比例
     */
    private float averageLine;
    /**
     * Pixel y of the average line, computed in deterMinePoint2 from the averageLine fraction.
     */
    private float averageLineHeight;
    //绘制时间指示
    private List<Integer> tripRopes = new ArrayList<>();
    /**
     * Time span in seconds mapped onto the full plot width; setXAxisValue never sets it below 15.
     */
    private int maxTime;

    public RopeDiagramPolygonalLineView(Context context){
        this(context,null);
    }

    public RopeDiagramPolygonalLineView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Creates the paints, dash effects and drawables once; sizes given in dp or sp are converted
     * to pixels here, so later layout math works in pixels.
     */
    public RopeDiagramPolygonalLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mBottomTextToChartSpace = ScreenTranslateUtils.dp2px(context, 7);
        mPaintAxisText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintAxisText.setColor(getResources().getColor(R.color.color_cccccc));
        mPaintAxisText.setTextSize(ScreenTranslateUtils.sp2px(context, 10));
        // Axis labels use a font loaded from resources via TypefaceCompat.
        mPaintAxisText.setTypeface(TypefaceCompat.createFromResourcesFontFile(context,
                context.getResources(),
                R.font.din_medium,
                "",
                Typeface.NORMAL));


        mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        effect = new DashPathEffect(new float[]{4, 4}, 0);
        effectTrip= new DashPathEffect(new float[]{15, 10}, 0);
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);

        paintLine.setStyle(Paint.Style.STROKE);
        LogUtils.showCoutomMessage(TAG,"0.66dp="+ScreenTranslateUtils.dp2px(context, 0.66f));
        paintLine.setStrokeWidth(ScreenTranslateUtils.dp2px(context, 0.66f));

        pathRegion = new Path();
        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setStyle(Paint.Style.FILL);

        pointBound= ScreenTranslateUtils.dp2px(context, 5);

        blueCircle = getResources().getDrawable(R.drawable.chart_blue_circle);
        // The marker drawable's minimum width is used later to trim chartWidth.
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
        paintTvPop.setTypeface(TypefaceCompat.createFromResourcesFontFile(context,
                context.getResources(),
                R.font.din_medium,
                "",
                Typeface.NORMAL));
    }



    /**
     * Records the drawable area and builds the two gradients.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.chartWidth = w - blueCircleWidth/2;
        this.chartHeight = h;
        LogUtils.showCoutomMessage(TAG,"chartWidth="+chartWidth+"chartHeight="+chartHeight);

        // Gradients are created only on the first size change, so later resizes keep the first
        // width and height for the shaders.
        if (linearGradient == null){
            linearGradient = new LinearGradient(0, 0, chartWidth, 0,
            colors,
            new float[]{0,1},
            Shader.TileMode.CLAMP);
        }
        if (linearGradientTransparent == null){
            linearGradientTransparent = new LinearGradient(0, chartHeight, 0, 0,
            colorTrans,
            new float[]{0,1},
            Shader.TileMode.CLAMP);
        }
        paintLine.setShader(linearGradient);
    }

    /**
     * Parses comma-separated entries where "v|t" gives a value and its time and "v/b" gives a
     * value and a break time; null or empty input leaves all earlier data untouched, and a
     * malformed number throws from parseInt or parseFloat.
     */
    public void setData(String data){

        if (!TextUtils.isEmpty(data)){
            // Input longer than 200 entries is smoothed by dataProcess first; the entry count
            // stays the same.
            String[] datas = dataProcess(data).split(",");
            values = new int[datas.length];
            time = new float[datas.length];
            breaks = new float[datas.length];
            index = 0;

            int maxValue = 0;
            for (int i = 0; i < datas.length; i++) {
                String n = datas[i];
                if (datas[i].contains("|")){
                    values[i] = Integer.parseInt(n.split("\\|")[0]);
                    time[i] = Float.parseFloat(n.split("\\|")[1]);
                }else if (datas[i].contains("/")){
                    breaks[i] = Float.parseFloat(n.split("\\/")[1]);//表示断开的时间
                    values[i] = Integer.parseInt(n.split("\\/")[0]);
                }
                if (maxValue < values[i]){
                    maxValue = values[i];
                }

                // maxTime/2 uses integer division: with maxTime 15 the target is 7, so an entry at
                // time 7.5 matches because |7.5 − 7| < 1; the last matching entry wins, and index
                // stays 0 if none match.
                if ( Math.abs(time[i] - maxTime/2) < 1){
                    index = i;
                }
            }

            topValue = 0;
            // Rounds up to the next multiple of 20: maxValue 87 gives 87 % 20 = 7 and topValue 87
            // + 13 = 100, while 80 stays 80.
            int i = maxValue % 20;
            if (i != 0){
                topValue = maxValue + (20- maxValue %20);
            } else {
                topValue = maxValue;
            }

            int y = topValue /4;
            yAxisValues.clear();
            // Labels step by topValue/4, which is exact because topValue is a multiple of 20:
            // topValue 100 gives 0, 25, 50, 75, 100, reversed to 100 … 0; when every value is 0
            // all five labels read 0.
            for (int i1 = 0; i1 < 5; i1++) {
                yAxisValues.add(String.valueOf(i1*y));
            }
            Collections.reverse(yAxisValues);
            LogUtils.showCoutomMessage("数据","topValue="+topValue+"yAxisValues="+yAxisValues+"value="+Arrays.toString(values)+"time="+Arrays.toString(time)+"breaks="+Arrays.toString(breaks));
        }
    }

    //表示纵轴文本的宽度
    private int  leftAxisWidth;
    //表示纵轴数据的区域的高度
    private int  payLoadHeight;
    //表示纵轴数据的区域的宽度
    private int  payLoadWidth;
    //表示顶部轴的高度
    private int  topAxisHeight;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        LogUtils.showCoutomMessage(TAG,"onDraw");
        // Nothing is drawn until both setData and setXAxisValue have filled their label lists.
        if (yAxisValues.isEmpty()||xAxisValues.isEmpty()){
            return;
        }
       //绘制纵轴的文本
        leftAxisWidth = (int) (mPaintAxisText.measureText("1000") + mBottomTextToChartSpace);
        payLoadWidth = chartWidth - leftAxisWidth;
        //单位文本的高度
        int i1 = mPaintAxisText.getFontMetricsInt().descent - mPaintAxisText.getFontMetricsInt().ascent;
        bottomAxisHeight = (mBottomTextToChartSpace + i1);
        // Grid spacing: with chartHeight 400, gap 14 and text height 20, bottomAxisHeight is 34,
        // start is 400 − 34 − 10 = 356 and y is (356 − 14)/4 = 85 px.
        int start = chartHeight - bottomAxisHeight - i1/2;
        int y = (start - mBottomTextToChartSpace)/4;
        // Provisional value only; drawLeftText overwrites payLoadHeight with the y of the last
        // grid line.
        payLoadHeight = mBottomTextToChartSpace+i1/4 + y*5;

        //绘制横轴
        drawBottomText(canvas);

        //画点，连接点，形成的路径
        LogUtils.showCoutomMessage(TAG, "纵轴的宽度..."+"partHeight="+y);
        drawLeftText(canvas, y);//初始化payLoadHeight
        LogUtils.showCoutomMessage(TAG, "纵轴的宽度="+leftAxisWidth+"高度="+payLoadHeight);
        // deterMinePoint2 appends to these paths, so they must be cleared each frame.
        path.reset();
        pathRegion.reset();

        deterMinePoint2();
        // The region is filled twice, first with the horizontal color gradient and then with the
        // white vertical overlay; the line is stroked afterwards so it stays on top of both.
        paintBg.setShader(linearGradient);
        canvas.drawPath(pathRegion, paintBg);
        paintBg.setShader(linearGradientTransparent);
        canvas.drawPath(pathRegion, paintBg);
        canvas.drawPath(path,paintLine);

        drawAverageLine(canvas);
        drawTripRope(canvas);

        // Drawn last so the marker and pop-up box sit above the line, grid and markers.
        drawPointWithBox();
    }



    /**
     * 绘制分割出来的每个region
     * @param canvas
     */
    private void drawRegion(Canvas canvas) {

        //绘制竖着的线分割多个region
        mPaintLine.setPathEffect(null);
        mPaintLine.setColor(Color.BLUE);
        // Divider spacing is the plot width split evenly by the number of points, using integer
        // division.
        int regionWidth = payLoadWidth/points.size();
        LogUtils.showCoutomMessage(TAG, "chartWidth="+chartWidth);
        LogUtils.showCoutomMessage(TAG, "payLoadWidth="+payLoadWidth);
        // Runs points.size() + 1 times so both outer edges get a divider.
        for (int i = 0; i <= points.size(); i++) {
            canvas.drawLine(leftAxisWidth + regionWidth * i, topAxisHeight, leftAxisWidth + regionWidth * i, payLoadHeight, mPaintLine);
        }
    }

    /**
     * 测量出各个坐标点的值，并生成折线与填充区域的路径
     */
    private void deterMinePoint2() {
        /**
         * 形成一个路径和点
         */
        points.clear();
        textList.clear();
        tripRopes.clear();
        // Pixels per second: with payLoadWidth 600 and maxTime 60, v is 10, so time 15 maps to
        // leftAxisWidth + 150.
        float v = payLoadWidth/(float) maxTime;
        for (int j = 0; j < time.length; j++) {
            // Fraction down from the top line: value 50 with topValue 100 gives 0.5, halfway
            // between topAxisHeight and payLoadHeight; when topValue is 0 every point sits on the
            // bottom line.
            float y1 = topValue == 0 ? 1f : 1f-( (float)values[j]/topValue);
            // Pop-up label per entry, as rounded "mm:ss | value".
            textList.add(getTimeByRule(Math.round(time[j]))+" | "+values[j]);
            points.add(new Point((int) (leftAxisWidth + v * time[j]), (int) (topAxisHeight + y1*(payLoadHeight - topAxisHeight))));
            // The first entry starts the line at its point and the fill at the baseline directly
            // below it.
            if (j == 0){
                path.moveTo(leftAxisWidth + v * time[j], topAxisHeight + y1*(payLoadHeight - topAxisHeight));
                pathRegion.reset();
                pathRegion.moveTo(leftAxisWidth + v * time[j], payLoadHeight);
                pathRegion.lineTo(leftAxisWidth + v * time[j], topAxisHeight + y1*(payLoadHeight - topAxisHeight));
            } else {
                // A break entry, with time 0, ends the current segment at its break time: the line
                // and fill go to that x at this entry's height, the fill drops to the baseline and
                // closes, and continue skips the normal point handling.
                if (time[j] == 0){
                    //如果当前点为0
                    path.lineTo(leftAxisWidth + v * breaks[j], topAxisHeight + y1*(payLoadHeight - topAxisHeight));
                    pathRegion.lineTo(leftAxisWidth + v * breaks[j], topAxisHeight + y1*(payLoadHeight - topAxisHeight));
                    pathRegion.lineTo(leftAxisWidth + v * breaks[j], payLoadHeight);
                    pathRegion.close();
                    continue;
                }
                // After a break the pen is lifted, so the line and fill each start a new sub-path
                // at this entry instead of joining across the gap.
                if (j - 1 > 0
                        && time[j-1] == 0 && time[j] != 0){
                    path.moveTo(leftAxisWidth + v * time[j], topAxisHeight + y1*(payLoadHeight - topAxisHeight));
                    path.lineTo(leftAxisWidth + v * time[j], topAxisHeight + y1*(payLoadHeight - topAxisHeight));
                    pathRegion.moveTo(leftAxisWidth + v * time[j], payLoadHeight);
                }else {
                    path.lineTo(leftAxisWidth + v * time[j], topAxisHeight + y1*(payLoadHeight - topAxisHeight));
                }
                pathRegion.lineTo(leftAxisWidth + v * time[j], topAxisHeight + y1*(payLoadHeight - topAxisHeight));
            }

            // The last entry drops the fill to the baseline and closes it.
            if (j == time.length -1){
                pathRegion.lineTo(leftAxisWidth + v * time[j], payLoadHeight);
                pathRegion.close();
            }
        }

        if (interrups != null
                && interrups.length > 0){
            for (int i = 0; i < interrups.length; i++) {
                // Interruption times in seconds use the same pixels-per-second scale; a
                // non-numeric entry makes parseFloat throw.
                tripRopes.add((int) (leftAxisWidth + Float.parseFloat(interrups[i])*v));
            }
        }

        // averageLine is a fraction from the top, so 0.4 lands 40% of the way down the plot.
        averageLineHeight = (int) (topAxisHeight + averageLine*(payLoadHeight - topAxisHeight));
    }

    /**
     * 设置跳绳中断指示线的画笔
     * @param canvas
     */
    private void drawTripRope(Canvas canvas) {

        // Every marker spans the full plot height, from the top grid line to the bottom one.
        if (!tripRopes.isEmpty()){
            for (int i = 0; i < tripRopes.size(); i++) {
                mPaintLine.setPathEffect(effectTrip);
                mPaintLine.setColor(Color.parseColor("#EAB2BC"));
                mPaintLine.setStrokeWidth(ScreenTranslateUtils.dp2px(getContext(), 2f));
                canvas.drawLine(tripRopes.get(i), topAxisHeight, tripRopes.get(i), payLoadHeight, mPaintLine);
            }
        }
    }

    /**
     * 绘制平均线
     * @param canvas
     */
    private void drawAverageLine(Canvas canvas) {

        // Stroke width is whatever drawLeftText last set, since this runs after it in onDraw.
        mPaintLine.setPathEffect(effect);
        mPaintLine.setColor(getResources().getColor(R.color.black_666666));
        canvas.drawLine(leftAxisWidth, averageLineHeight, chartWidth, averageLineHeight, mPaintLine);
    }

    /**
     *绘制纵轴文本信息
     */
    private void drawLeftText(Canvas canvas,  int y) {
        mPaintLine.setPathEffect(null);
        //计算文字高度
        int fontHeight = (int) Math.ceil(mPaintAxisText.getFontMetrics().descent - mPaintAxisText.getFontMetrics().ascent);
        LogUtils.showCoutomMessage(TAG, "textHeight="+fontHeight);
        mPaintLine.setStyle(Paint.Style.STROKE);
        mPaintLine.setStrokeWidth(ScreenTranslateUtils.dp2px(getContext(), 1));
        mPaintLine.setColor(Color.parseColor("#EBEFFD"));
        mPaintAxisText.setTextAlign(Paint.Align.LEFT);
        topAxisHeight = (mBottomTextToChartSpace + fontHeight/4);
        mPaintAxisText.setColor(getResources().getColor(R.color.color_cccccc));
        for (int i = 0; i < yAxisValues.size(); i++) {
            // The text baseline is placed a quarter of the font height below its grid line, so the
            // label straddles the line.
            canvas.drawText(yAxisValues.get(i), 0, mBottomTextToChartSpace+fontHeight/2 + i*y, mPaintAxisText);//绘制左侧的纵轴文本
            int startY = mBottomTextToChartSpace + fontHeight/4 + i*y;
            LogUtils.showCoutomMessage(TAG, "纵轴的宽度...startY="+startY);
            canvas.drawLine(leftAxisWidth, startY, chartWidth, startY, mPaintLine);
            if (i == yAxisValues.size()-1){
                payLoadHeight = startY;
            }
        }

    }

    /**
     * 绘制横轴
     * @param canvas
     */
    private void drawBottomText( Canvas canvas) {
        /**
         * 绘制横轴文本信息
         */
        double width = (chartWidth - leftAxisWidth) /(double) 5;
        mPaintAxisText.setTextAlign(Paint.Align.CENTER);
        mPaintAxisText.setColor(getResources().getColor(R.color.color_cccccc));
        for (int i = 0; i < xAxisValues.size(); i++) {
            // The first and last labels are skipped, so with six labels only indices 1 to 4 are
            // drawn, with their baseline at the view's bottom edge.
            if (i == 0||i == xAxisValues.size()-1){
                continue;
            }
            canvas.drawText(xAxisValues.get(i), (float) (leftAxisWidth + i*width), chartHeight, mPaintAxisText);
        }

    }

    /**
     * Always returns true so the view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();

        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Scans points in order and the first whose x lies within 15 px of the finger
                // becomes selected; if none match, the selection stays.
                for (int i = 0; i < points.size(); i++) {
                    int pointLeftBound = points.get(i).x - 15;
                    int pointRightBound = points.get(i).x + 15;
                    if (pointLeftBound < x && x < pointRightBound){
                        index = i;
                        LogUtils.showCoutomMessage(TAG, "index="+index);
                        invalidate();
                        break;
                    }
                }
                return true;
            // Lifting or cancelling only redraws; the last selection remains.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                invalidate();
                return true;
            default:
                break;
        }


        return true;
    }

    /**
     * Sets maxTime and six x labels; these must be set before setData, whose initial selection
     * reads maxTime.
     */
    public void setXAxisValue(int timeXValue){
        this.xAxisValues.clear();
        int second ;
        // Short ranges are widened to 15 s with a 3 s step: 00:00, 00:03, … 00:15.
        if (timeXValue <= 15){
            maxTime = 15;
            second = maxTime/5;
            for (int i = 0; i < 6; i++) {
                String time = getTimeByRule(second * i );
                xAxisValues.add(time);
            }
        } else {
            maxTime = timeXValue;
            // Longer ranges use five steps shifted by half the remainder: 63 gives step 12 and
            // shift 1, so 00:00, 00:13, 00:25, 00:37, 00:49, 01:03.
            int yu = timeXValue % 5;
            second = timeXValue /5;
            xAxisValues.add(getTimeByRule(0));
            xAxisValues.add(getTimeByRule(second+yu/2));
            xAxisValues.add(getTimeByRule(2*second+yu/2));
            xAxisValues.add(getTimeByRule(3*second+yu/2));
            xAxisValues.add(getTimeByRule(4*second+yu/2));
            xAxisValues.add(getTimeByRule(maxTime));
        }
        LogUtils.showCoutomMessage(TAG, "timeXValue=" + "xAxisValues="+xAxisValues);


    }

    /**
     * Formats seconds as zero-padded mm:ss; minutes of 10 or more are printed unpadded with no
     * hour rollover, so 65 gives 01:05 and 754 gives 12:34.
     */
    private String getTimeByRule(int seconds) {
        //00:00
        String time;
        if (seconds < 60){
            if (seconds <10){
                time = "00:0"+ seconds;
            } else {
                time = "00:"+ seconds;
            }
        } else {
            int minute = seconds/60;
            int sysSeconds = seconds%60;

            if (minute < 10){
                if (sysSeconds <10){
                    time = "0"+minute + ":0"+ sysSeconds;
                } else {
                    time = "0"+ minute +":"+ sysSeconds;
                }
            } else {
                if (sysSeconds <10){
                    time = ""+minute + ":0"+ sysSeconds;
                } else {
                    time = ""+minute +":"+ sysSeconds;
                }
            }
        }
        return time;
    }


    /**
     * 绘制点
     */
    private void drawPointWithBox() {
        Point point = points.get(index);
        final int x = point.x;
        final int y = point.y;
        blueCircle.setBounds(x - pointBound, y- pointBound, x
                + pointBound, y + pointBound);
        blueCircle.draw(canvas);
        LogUtils.showCoutomMessage(TAG, "textList="+textList+"\n index="+index+"\n points.size="+points.size());
        String text = textList.get(index)+" BPM";
        //根据不同的字符得到不同的文字长度
        float textWidth = paintTvPop.measureText(text);
        // Box is the text width plus 40 px padding on each side, centered on the point; with
        // textWidth 200 and x 100 the left edge would be −40, so it is clamped to 5 and the right
        // edge becomes 285.
        int leftBound = (int) (x - textWidth/2 -40);
        if (leftBound <= 0){
            leftBound = 5;
        }
        int rightBound = (int) (leftBound + textWidth + 80);

        // Near the right side the box is pinned so its right edge sits 20 px past chartWidth,
        // keeping the same width.
        if (rightBound >= payLoadWidth){
            rightBound = chartWidth + 20;
            leftBound = (int) (rightBound - textWidth - 80);
        }
        LogUtils.showCoutomMessage("数据", "rightBound="+rightBound+"payLoadWidth="+payLoadWidth+"leftBound="+leftBound);

        int i = (int) (paintTvPop.getFontMetrics().descent - paintTvPop.getFontMetrics().ascent);
        float baseParent = paintTvPop.getFontMetrics().descent;
        int boxTopBound;
        int boxBottomBound;
        LogUtils.showCoutomMessage(TAG, "y < payLoadHeight/2="+(y < payLoadHeight/2));
        LogUtils.showCoutomMessage(TAG, "y < payLoadHeight/2...payLoadHeight="+payLoadHeight);
        LogUtils.showCoutomMessage(TAG, "y < textHeight="+i);
        // A point in the lower half gets the box above it, otherwise below; the box is 100 px plus
        // the text height tall, and its near edge is pointBound away from the point center.
        if (y > payLoadHeight/2){
            boxTopBound = y - pointBound - 20 - i - 80;//减去20是指点与box之间的距离， - i 是指box上文本的距离， 最后再减去整个box的高度
            boxBottomBound = y - pointBound;
        } else {
            boxTopBound = y + pointBound;
            boxBottomBound = y + pointBound + 20 + i + 80;
        }

        chartBox.setBounds(leftBound, boxTopBound, rightBound, boxBottomBound);
        chartBox.draw(canvas);

        if (y > payLoadHeight/2){
            // Vertically centers the text: baseline = box center + text height/2 − descent; both
            // branches compute the same center.
            int baselineY = (int) (boxBottomBound - (boxBottomBound - boxTopBound)/2 + i/2 - baseParent);
            canvas.drawText(text, leftBound + 40, baselineY , paintTvPop);
        } else {
            int baselineY = (int) (boxTopBound + (boxBottomBound - boxTopBound)/2 + i/2 - baseParent);
            canvas.drawText(text, leftBound + 40, baselineY , paintTvPop);
        }
    }

    /**
     * Takes comma-separated interruption times in seconds; null or empty input keeps the earlier
     * list, and parsing happens at draw time.
     */
    public void setInterrupLine(String breaks){
        if (!TextUtils.isEmpty(breaks)){
            interrups = breaks.split(",");
        }
    }

    /**
     * Stores the average as a fraction from the top, so it must come after setData: v 60 with
     * topValue 100 gives 0.4.
     */
    public void setAverageLine(int v){
        this.averageLine = 1f-( (float)v/topValue);

    }

    /**
     *
     * @param data :传递过来的原始数据，如：80|15,79/20,78|25
     */
    private String dataProcess2(String data) {
        long l = TimeUtils.getNowMills();
        String[] values = data.split(",");
        if (values.length <= 200){
            return data;
        } else if (values.length <= 800){
            StringBuilder sb = new StringBuilder();

            int times = values.length/(50);
            int leftSum = 0;

            for (int i = 0; i < times; i++) {
                leftSum += Integer.parseInt(values[i].split("\\|")[0]);
            }


            for (String value1 : values) {
                int value = 0;
                if (Integer.parseInt(values[0].split("\\|")[0]) == 0){
                    value = 0;
                } else {
                    if (times < values.length) {
                        leftSum -=  Integer.parseInt(values[0].split("\\|")[0]);
                        leftSum +=  Integer.parseInt(values[times].split("\\|")[0]);
                        value = leftSum/times;
                    } else {
                        leftSum -=  Integer.parseInt(values[0].split("\\|")[0]);
                        value = leftSum/(values.length - 0);
                    }
                }


                sb.append(value).append("|").append(values[0].split("\\|")[1]).append(",");
            }
            data = sb.toString();

        } else {
            //长度大于800

            StringBuilder sb = new StringBuilder();

            int times = values.length/(50);
            int leftSum = 0;

            for (int i = 0; i < times; i++) {
                leftSum += Integer.parseInt(values[i].split("\\|")[0]);
            }


            for (String s : values) {
                int value = 0;
                if (times < values.length) {
                    leftSum -=  Integer.parseInt(values[0].split("\\|")[0]);
                    leftSum +=  Integer.parseInt(values[times].split("\\|")[0]);
                    value = leftSum/times;
                } else {
                    leftSum -=  Integer.parseInt(values[0].split("\\|")[0]);
                    value = leftSum/(values.length - 0);
                }

                sb.append(value).append("|").append(values[0].split("\\|")[1]).append(",");
            }
            data = sb.toString();
            String substring = data.substring(0, data.length() - 1);
            com.blankj.utilcode.util.LogUtils.dTag("rope_data_time", String.valueOf(TimeUtils.getNowMills() - l));
            return substring;
        }


        return data.substring(0, data.length() -1);
    }

    /**
     * Smooths long data while keeping the entry count: up to 200 entries are returned unchanged;
     * otherwise each "v|t" entry is replaced by the integer mean of its value and the next
     * window−1 values with its own time kept, and "v/b" entries are copied as they are.
     */
    private String dataProcess(String data) {
        long l = TimeUtils.getNowMills();
        String[] values = data.split(",");
        if (values.length <= 200){
            return data;
        } else if (values.length <= 800){
            StringBuilder sb = new StringBuilder();

            // Window size is the entry count divided by 50, so 400 entries give a window of 8.
            int times = values.length/(50);

            int value;
            for (int i = 0; i < values.length; i++) {
                if (values[i].contains("/")){
                    sb.append(values[i]).append(",");
                } else {
                    // In this branch a zero value stays zero rather than being averaged with its
                    // neighbors.
                    if (Integer.parseInt(values[i].split("\\|")[0]) == 0) {
                        value = 0;
                    } else if (i < values.length - times) {
                        int leftSum = 0;
                        for (int j = i; j < i + times; j++) {
                            if (values[j].contains("/")){
                                // Break entries inside a window still contribute the value before
                                // their "/".
                                leftSum += Integer.parseInt(values[j].split("/")[0]);
                            } else {
                                leftSum += Integer.parseInt(values[j].split("\\|")[0]);
                            }
                        }
                        value = leftSum / times;
                    } else {
                        int leftSum = 0;
                        // Near the end the window shrinks to the remaining entries: with 400
                        // entries and a window of 8, i = 395 averages only indices 395 to 399.
                        int length = values.length - i < values.length ? values.length - i : values.length;
                        for (int j = i; j < i + length; j++) {
                            if (values[j].contains("/")){
                                leftSum += Integer.parseInt(values[j].split("/")[0]);
                            } else {
                                leftSum += Integer.parseInt(values[j].split("\\|")[0]);
                            }
                        }
                        value = leftSum / length;
                    }
                    sb.append(value).append("|").append(values[i].split("\\|")[1]).append(",");
                }
            }
            data = sb.toString();
            // Drops the trailing comma left by the loop.
            return data.substring(0, data.length() - 1);

        } else {
            //长度大于800

            StringBuilder sb = new StringBuilder();

            int times = values.length/(50);

            int value;
            for (int i = 0; i < values.length; i++) {

                if (values[i].contains("/")){
                    sb.append(values[i]).append(",");
                } else {

                    // Same forward window as the shorter branch, but zero values are averaged too.
                    if ( i < values.length - times) {
                        int leftSum = 0;
                        for (int j = i; j < i + times; j++) {

                            if (values[j].contains("/")){
                                leftSum += Integer.parseInt(values[j].split("/")[0]);
                            } else {
                                leftSum += Integer.parseInt(values[j].split("\\|")[0]);
                            }

                        }
                        value = leftSum / times;
                    } else {
                        int leftSum = 0;
                        int length = values.length - i < values.length ? values.length - i : values.length;
                        for (int j = i; j < i + length; j++) {
                            if (values[j].contains("/")){
                                leftSum += Integer.parseInt(values[j].split("/")[0]);
                            } else {
                                leftSum += Integer.parseInt(values[j].split("\\|")[0]);
                            }
                        }
                        value = leftSum / length;
                    }
                    sb.append(value).append("|").append(values[i].split("\\|")[1]).append(",");
                }
            }
            data = sb.toString();
        }

        // Drops the trailing comma and logs the elapsed milliseconds.
        String substring = data.substring(0, data.length() - 1);
        com.blankj.utilcode.util.LogUtils.dTag("rope_data_time", String.valueOf(TimeUtils.getNowMills() - l));
        return substring;

    }
}
