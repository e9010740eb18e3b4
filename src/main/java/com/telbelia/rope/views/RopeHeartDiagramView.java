/*
 * Draws a heart-rate curve as a smoothed, filled line chart, with markers and value boxes at its
 * highest and lowest points. Data arrives one of two ways: setData supplies raw beats that each
 * onDraw lays out across the width (live mode), while setPointList supplies points already scaled
 * to 0..1 and switches the view to statistics mode for good. Both ways leave pixel points in
 * pointList and the extreme points in minHeight/maxHeight and minWidthX/maxWidthX, which drawBg,
 * drawCircle and the pop boxes then read in that order within onDraw. onSizeChanged must run
 * before either way gives usable geometry, since it sets width, the chart band and the shaders.
 * When a CompleteStatisticsFragment is attached, each time the curve is drawn it is also handed a
 * JSON summary built by getChartJson.
 */
package com.telbelia.rope.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.cj.base.log.LogUtils;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.rope.R;
import com.telbelia.rope.exam.view.CompleteStatisticsFragment;
import com.telbelia.rope.statistics.beans.RopeChartBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RopeHeartDiagramView extends View{
    private final String TAG = "RopeDiagramView";
    /**
     * paintLine is shared by the bottom line, the horizontal guide and the dashed lines, so its
     * path effect stays as the last of them left it; drawDashLine sets a dash and drawHeightLine
     * clears it.
     */
    private Paint paint ,paintBg,paintText,paintLine,paintTrans,paintPop,paintW;
    private Path path,pathRegion,pathPopRegion,pathW;
    private Path pathArrow;
    private List<PointF> mControlPointList;
    private List<BleJumpBean> data;
    private float width, height;
    private float heightSpace, heightOfChart;
    private Drawable blueCircle;
    private LinearGradient linearGradient,linearGradientTransparent;
    private DashPathEffect effect;
    /**
     * Offset added to height as a first upper cap for interior control-point y values in
     * calculateControlPoint, applied before the tighter min/max clamp.
     */
    private int unitHeight = 100;
    /**
     * Each Bezier control point sits this fraction of the x gap toward its neighbour, so 0.3
     * places it 30% of the way.
     */
    private final float SMOOTHNESS = 0.3f; //平滑度(0~...(低~高))
    /**
     * Both stops are the same opaque red, so the curve and its fill render in one colour.
     */
    private int[] colors = new int[]{Color.parseColor("#ffF54563"), Color.parseColor("#ffF54563")};
    /**
     * Vertical overlay from opaque white at the chart bottom to nearly transparent white at the
     * top, laid over the red fill.
     */
    private int[] colorTrans = new int[]{Color.parseColor("#ffffffff"), Color.parseColor("#14ffffff")};
    /**
     * Largest heart-beat value in data; each live point's y and each JSON y fraction divides a
     * value by it.
     */
    private int maxDataNum;
    /**
     * Pixel y of the top-most point (minHeight) and of the bottom-most point (maxHeight); smaller
     * y is higher on screen, so in live mode minHeight belongs to the highest rate. Both also
     * bound the control-point y values.
     */
    private int minHeight =0,maxHeight=0;
    /**
     * x of the points at minHeight (minWidthX) and at maxHeight (maxWidthX), used for the circles
     * and the value boxes.
     */
    private int maxWidthX,minWidthX;
    /**
     * In live mode minIndex is the index of the top-most, highest value and maxIndex of the
     * bottom-most, lowest one; in statistics mode they hold whatever setPointList received.
     */
    private int minIndex,maxIndex;
    private float perWidth;//等分屏幕所需要的 每一份的大小
    private String maxBpmValue,minBpmValue;
    /**
     * Pixel points of the curve, filled by drawChart or setPointList and read by drawBg and
     * getChartJson.
     */
    private List<PointF> pointList;
    /**
     * Set true by setPointList and never set back to false in this class, so once statistics
     * points arrive, setData no longer drives the drawing.
     */
    private boolean isStaticsticWay;//是否是统计进来的
    private CompleteStatisticsFragment completeStatisticsFragment;

    public void setCompleteStatisticsFragment(CompleteStatisticsFragment completeStatisticsFragment) {
        this.completeStatisticsFragment = completeStatisticsFragment;
    }

    public RopeHeartDiagramView(Context context) {
        this(context,null);
    }

    public RopeHeartDiagramView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RopeHeartDiagramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Creates the paths, paints and drawable once so every frame reuses them.
     */
    private void init() {
        path = new Path();
        pathRegion = new Path();
        mControlPointList = new ArrayList<>();
        pointList = new ArrayList<>(60);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);

        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setStyle(Paint.Style.FILL);

        paintTrans = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTrans.setStyle(Paint.Style.FILL);

        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setTextSize(ScreenTranslateUtils.dp2px(getContext(), 14));
        paintText.setColor(getResources().getColor(R.color.app_theme_red));

        blueCircle = getResources().getDrawable(R.drawable.chart_blue_circle);

        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(ScreenTranslateUtils.dp2px(getContext(),1));
        paintLine.setColor(Color.parseColor("#EBEFFD"));

        effect = new DashPathEffect(new float[]{4, 4}, 0);

        //pop的边框区域
        pathPopRegion = new Path();

        paintPop = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPop.setStyle(Paint.Style.STROKE);
        paintPop.setStrokeWidth(2);
        paintPop.setColor(getResources().getColor(R.color.app_theme_red));


        //pop顶边上的白色分割线
        pathW = new Path();
        //pop的箭头
        pathArrow = new Path();

        paintW = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintW.setStrokeWidth(2);
        paintW.setStyle(Paint.Style.STROKE);
        paintW.setColor(Color.WHITE);

    }

    //最大值 最小值 最大值index 最小值index 点的index
    public void setPointList(int maxBPM, int minBPM, int minIndex, int maxIndex, List<RopeChartBean> list) {
        // Does nothing until onSizeChanged has set width. List x scales by width and y is
        // inverted, so 1 lands at heightSpace and 0 at heightSpace+heightOfChart; e.g. y 0.75 with
        // headroom 112 and band 288 gives 112 + 288*0.25 = 184. The point at minIndex sets
        // maxHeight/maxWidthX and the one at maxIndex sets minHeight/minWidthX.
        if(width == 0) return;
        isStaticsticWay = true;
        //最大 最小值
        maxBpmValue = maxBPM + " BPM";
        minBpmValue = minBPM + " BPM";
        pointList.clear();
        this.minIndex = minIndex;
        this.maxIndex = maxIndex;
        float x,y;
        // A first x of exactly 0 becomes 0.03, placing that point 3% of the width in from the left
        // edge; this writes into the caller's bean.
        if(list.get(0).getX() == 0){
            list.get(0).setX(0.03);
        }
        maxHeight = (int) (heightSpace+heightOfChart*(1-list.get(minIndex).getY()));
        minWidthX = (int) (list.get(maxIndex).getX() * width);
        maxWidthX = (int) (list.get(minIndex).getX() * width);
        minHeight = (int) (heightSpace+heightOfChart*(1-list.get(maxIndex).getY()));
        for (int i = 0; i < list.size(); i++) {
            x = (float) list.get(i).getX() * width;
            y = (float) (1-list.get(i).getY()) * heightOfChart + heightSpace;

            pointList.add(new PointF(x,y));
        }
        LogUtils.showCoutomMessage("统计","heightOfChart="+heightOfChart+"heightSpace="+heightSpace);
        LogUtils.showCoutomMessage("统计","height="+height);
        LogUtils.showCoutomMessage("统计","画图="+pointList+"minHeight..."+minHeight);
        invalidate();
    }

    public void setData(ArrayList<BleJumpBean> data) {
        // Null or empty input is ignored and keeps any earlier data. Only stores the beans and
        // finds their largest value; drawChart turns them into points on each draw. If every value
        // is 0 or less, maxDataNum stays 0 and all points land on the bottom of the band.
        if (data == null || data.size() == 0) {
            return;
        }
        this.data = data;
        maxDataNum = 0;
        for (int i = 0;i<data.size();i++){
            if(maxDataNum < data.get(i).getHeartBeatValue()){
                maxDataNum  = data.get(i).getHeartBeatValue();
            }
        }
        LogUtils.showCoutomMessage("统计","画图。。。maxDataNum="+maxDataNum);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps 30 px clear on the right and 20 px at the bottom, where drawBottomLine draws its
        // baseline at canvas height minus 20.
        width = w - 30;
        height = h - 20;

        //动态设置图表高度
        LogUtils.showCoutomMessage(TAG,"width="+width+"height"+height);
        // The top 20% is headroom and the rest is the curve band, but the headroom grows to at
        // least one value box plus its gap (80 + 30, plus 2). E.g. h = 420 gives height 400 and
        // headroom 80, which is under 110, so headroom becomes 112 and the band 288.
        heightOfChart = height*0.8f;
        heightSpace = height*0.2f;
        if(heightSpace<boxHeight+boxBottomSpace){
            heightSpace = boxHeight+boxBottomSpace+2;
            heightOfChart  = height-heightSpace;
        }
        // Shaders are built only on the first size change and kept on later ones.
        if(linearGradient == null){
            linearGradient = new LinearGradient(0, 0, width, 0, colors, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
        }
        if(linearGradientTransparent == null){
            linearGradientTransparent = new LinearGradient(0, height, 0, 0, colorTrans, new float[]{0f, 1f},
                    Shader.TileMode.CLAMP);
        }
        paint.setShader(linearGradient);
        paintBg.setShader(linearGradient);
        paintTrans.setShader(linearGradientTransparent);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn first so the fill, which reaches the canvas bottom, paints over it.
        drawBottomLine(canvas);
        if(!isStaticsticWay){//计数  实时 才需要处理
            if(data == null ||data.size() == 0 ) return;
            //计算每一份的宽度
            perWidth = width / data.size();
            // Each bean gets an equal slice: width 300 with 10 beans gives perWidth 30, so points
            // after the first fall at x = 60, 90, ... 300.
            LogUtils.showCoutomMessage(TAG,"每一份的宽度perWidth="+perWidth);


            //画点
            drawChart(canvas);
        }

        LogUtils.showCoutomMessage("统计","最终的画图="+pointList);
        LogUtils.showCoutomMessage("统计","最终的画图maxHeight="+maxHeight);
        LogUtils.showCoutomMessage("统计","最终的画图minHeight="+minHeight);
        LogUtils.showCoutomMessage("统计","最终的画图pointList.size="+pointList.size());
        //画边界
        drawBg(canvas);

        // Circles come after the fill and curve so they sit on top.
        drawCircle(canvas);

        if(isStaticsticWay){
            //统计 最大最小值已经在传参的时候添加了
        }else{
            // maxIndex is the bottom-most point, so its value is the lowest rate and labels the
            // box at the low point; minIndex gives the highest rate.
            minBpmValue = data.get(maxIndex).getHeartBeatValue()+" BPM";
            maxBpmValue = data.get(minIndex).getHeartBeatValue()+" BPM";
        }
        //在最大最小值边上添加标记
        drawPopView(canvas,minBpmValue,maxBpmValue);
        //画虚线
        if(!isStaticsticWay){
            // Dashed markers are placed with perWidth, which only live mode computes.
            drawDashLine(canvas);
        }

    }

    //画边界
    private void drawBg(Canvas canvas) {
        // Relies on drawChart or setPointList having already filled pointList and the extremes,
        // because the clamps in calculateControlPoint read them; the guide line is drawn at
        // minHeight, the level of the top-most point.
        drawHeightLine(canvas);
        // Control points are rebuilt from scratch each draw, because calculateControlPoint only
        // appends.
        mControlPointList.clear();
        calculateControlPoint(pointList);

        path.reset();
        pathRegion.reset();

        // With no points nothing is drawn and no JSON is sent.
        if(pointList.size() == 0) return;
        float firstX = pointList.get(0).x;
        float firstY = pointList.get(0).y;
        path.moveTo(firstX, firstY);
        // The fill region starts at the canvas bottom under the first point, follows the curve,
        // and is closed back to the bottom under the last point.
        pathRegion.moveTo(firstX, canvas.getHeight());
        pathRegion.lineTo(firstX, firstY);

        //绘制平滑曲线
        if (pointList.size() < 1) return;
        // A single point yields no control points, so drawing stops here with nothing painted.
        if (mControlPointList.size() < 2) return;  //周期是pointList.size()-1


        // Control points come in pairs per segment: entries i and i+1 steer the curve from point
        // i/2 to point i/2+1, and n points give 2*(n-1) entries.
        for (int i = 0; i < (pointList.size() - 1) * 2; i = i + 2) {
            PointF controlPointL = mControlPointList.get(i);
            PointF controlPointR = mControlPointList.get(i + 1);
            PointF pointR = pointList.get(i / 2 + 1);
            path.cubicTo(controlPointL.x, controlPointL.y, controlPointR.x, controlPointR.y, pointR.x, pointR.y);
            pathRegion.cubicTo(controlPointL.x, controlPointL.y, controlPointR.x, controlPointR.y, pointR.x, pointR.y);
            // After the last segment the fill region drops to the canvas bottom and closes.
            if(i == (pointList.size() - 1) * 2 - 2){
                pathRegion.lineTo(pointR.x,canvas.getHeight());
                pathRegion.close();
            }
        }
        // Red fill first, then the white fade over it, then the stroked curve on top.
        canvas.drawPath(pathRegion,paintBg);
        canvas.drawPath(pathRegion,paintTrans);
        canvas.drawPath(path,paint);
        // 统计页配置json的步骤
        if(completeStatisticsFragment!=null) {
            // Runs while pointList still holds this frame's points, so the live-mode clear below
            // must stay after it.
            String json = getChartJson();
            completeStatisticsFragment.notifyHeatData(json);
            LogUtils.showCoutomMessage(TAG, "json=" + json);
        }
        // The list is cleared here only in live mode, so a later redraw in statistics mode keeps
        // its points. In live mode drawChart refills it on every draw, so it must be cleared or
        // points would pile up.
        if(!isStaticsticWay) pointList.clear();
    }

    /**
     * 设置热力图配置json
     */
    public String getChartJson() {
        // Returns an empty string without data, even in statistics mode. Keys follow value order
        // rather than pixel order: yMax is the value at minIndex (top-most in live mode) and "max"
        // carries minIndex, while yMin and "min" use maxIndex.
        if(data==null ||data.size() == 0)
            return "";
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("yMax", data.get(minIndex).getHeartBeatValue());
            jobj.put("yMin", data.get(maxIndex).getHeartBeatValue());
            jobj.put("min", maxIndex);
            jobj.put("max", minIndex);
            JSONArray jarr = new JSONArray();
            // 点数
            int jsonLength = pointList.size();
            // The loop indexes data with the same i, so pointList must not be longer than data; in
            // live mode both have one entry per bean.
            LogUtils.showCoutomMessage("json绘制","pointList个数="+pointList.size());
            for (int i = 0; i < jsonLength; i++) {
                JSONObject jobjTemp = new JSONObject();
                // Pixel x back to a fraction of width, e.g. x 150 with width 300 gives 0.5.
                jobjTemp.put("x", pointList.get(i).x / width);// x的占比
                LogUtils.showCoutomMessage("json绘制","最终的画图...pointList.get(i).y/maxHeight="+pointList.get(i).y);
                LogUtils.showCoutomMessage("json绘制","最终的画图...maxHeight="+maxHeight);

                // E.g. value 120 with maxDataNum 160 gives 0.75; a zero maximum gives 0 instead of
                // dividing.
                jobjTemp.put("y", maxDataNum == 0 ? 0 : (data.get(i).getHeartBeatValue()/(double)maxDataNum));// y的占比 取原始value除以最大的数字
                jobjTemp.put("interruptFlag", data.get(i).getInterruptFlag());// 连接 中断 判断标识
                jarr.put(jobjTemp);
            }
            jobj.put("points", jarr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj.toString();
    }


    private void drawBottomLine(Canvas canvas) {

        // Drawn 20 px above the canvas bottom, in the strip onSizeChanged leaves below height,
        // across the full canvas width.
        canvas.drawLine(0,  canvas.getHeight()-20,  canvas.getWidth(),  canvas.getHeight()-20,  paintLine);

    }

    //画虚线
    private void drawDashLine(Canvas canvas) {
        paintLine.setStyle(Paint.Style.STROKE);
        // Leaves the dash effect on paintLine; drawHeightLine clears it on the next draw.
        paintLine.setPathEffect(effect);
        //画线
        if (data == null || data.size() == 0) {
            return;
        }
        int xForDashLine;
        for (int i = 0; i < data.size(); i++) {
            // The marker spans from the top down to height at perWidth*(i+1), which matches
            // drawChart's x for every point after the first.
            if (data.get(i).getInterruptFlag() == 1) {
                // 连接中断处画虚线
                xForDashLine = (int)(perWidth*(i+1));
                canvas.drawLine(xForDashLine, 0,
                        xForDashLine, height, paintLine);
            }
        }
    }

    //画横向辅助线
    private void drawHeightLine(Canvas canvas){
        int heightForDrawLine;
        // Cleared because drawDashLine may have left a dash effect on the shared paint.
        paintLine.setPathEffect(null);
        heightForDrawLine = minHeight;
        canvas.drawLine(0,
                heightForDrawLine, width, heightForDrawLine, paintLine);
    }


    //画圈
    private void drawCircle(Canvas canvas) {
        // Each marker is the drawable drawn 30 by 30 px, centred on an extreme point.
        PointF[] points = new PointF[2];
        //最大值所在的点
        PointF point1 = new PointF(minWidthX,minHeight);
        points[0] = point1;
        //最小值所在的点
        PointF point2 = new PointF(maxWidthX,maxHeight);
        points[1] = point2;
        for (int i = 0 ;i<points.length;i++){
            blueCircle.setBounds((int)points[i].x-15,(int)points[i].y-15,(int)points[i].x+15,(int)points[i].y+15);
            blueCircle.draw(canvas);

        }

    }

    //传点  画图
    private void drawChart(Canvas canvas) {
        int x, y;
        // Rebuilds pointList from data on every live draw and finds the extremes in the same pass.
        pointList.clear();

        for (int i = 0; i < data.size(); i++) {

            // The largest value maps to heightSpace and 0 to heightSpace+heightOfChart; e.g. value
            // 80 of max 160 with headroom 112 and band 288 gives 112 + 288*0.5 = 256.
            y = (int) (heightSpace+ heightOfChart*
                    (1.0-  data.get(i).getHeartBeatValue()/
                            (double) maxDataNum));
            // With a zero maximum the division above gives no usable height, so every point is
            // pinned to the bottom of the band.
            if(maxDataNum==0){
                y = (int) (heightSpace+ heightOfChart);
            }
            // The first point is fixed at x = 30 while later ones use perWidth*(i+1); y is floored
            // at 0 in both branches.
            if (i == 0) {
                if (y < 0) {
                    y = 0;
                }
                // 第一个x 位置为30
                x = 30;
            } else {
                if (y < 0) {
                    y = 0;
                }
                x = (int) (perWidth*(i+1));
            }
            // Resetting on the first point makes the search for the smallest and largest y start
            // fresh on each draw. Ties go to the later index.
            if (i == 0) {
                minHeight = y;
                maxHeight = y;
            }
            if (minHeight >= y) {
                minHeight = y;
                minWidthX = x;
                minIndex = i;
            }
            if (maxHeight <= y) {
                maxHeight = y;
                maxWidthX = x;
                maxIndex = i;
            }
            LogUtils.showCoutomMessage("统计","点的x坐标="+x+"点的y轴坐标="+y+"每一份的宽度perWidth="+perWidth);
            pointList.add(new PointF(x,y));
        }
    }

    //计算贝塞尔曲线的控制点
    private void calculateControlPoint(List<PointF> pointList) {
        // Fewer than two points add nothing. Appends one control for the first point, one for the
        // last, and a left and right pair for each interior point, in point order, which is the
        // order drawBg reads them in.
        if (pointList.size() < 2) return;

        for (int i = 0; i < pointList.size(); i++) {
            if (i == 0) {//第一个点 只计算右侧（后面）控制点
                PointF pointR = pointList.get(i + 1);
                // 30% of the way to the next x, at the point's own y, so the curve leaves the
                // first point level.
                float controlPointRX = (pointR.x - pointList.get(i).x) * SMOOTHNESS + pointList.get(i).x;
                float controlPointRY = pointList.get(i).y;

                if(controlPointRY>maxHeight){controlPointRY = maxHeight;}//控制点不能大于最大
                if(controlPointRY<minHeight){controlPointRY = minHeight;}//控制点不能小于最小

                mControlPointList.add(new PointF(controlPointRX, controlPointRY));
            } else if (i == pointList.size() - 1) { //最后一个点 只计算左侧（前面）控制点
                PointF pointL = pointList.get(i - 1);
                // Mirror of the first point: 30% back toward the previous x, at the same y.
                float controlPointLX = pointList.get(i).x - (pointList.get(i).x - pointL.x) * SMOOTHNESS;
                float controlPointLY = pointList.get(i).y;

                if(controlPointLY>maxHeight){controlPointLY = maxHeight;}//控制点不能大于最大
                if(controlPointLY<minHeight){controlPointLY = minHeight;}//控制点不能小于最小

                mControlPointList.add(new PointF(controlPointLX, controlPointLY));
            } else {                  //其他 计算左右控制点

                PointF pointL = pointList.get(i - 1);
                PointF pointR = pointList.get(i + 1);
                // Both controls lie on the line through the current point parallel to the chord
                // between its neighbours, so the curve passes through it smoothly. E.g. neighbours
                // (0,100) and (20,0) around (10,50): k = -5, b = 100, left control (7, 65), right
                // control (13, 35).
                float k = (pointR.y - pointL.y) / (pointR.x - pointL.x); // 斜率
                float b = pointList.get(i).y - pointList.get(i).x * k; //常量
                //左(前面)
                float controlPointLX = pointList.get(i).x - (pointList.get(i).x - pointL.x) * SMOOTHNESS;
                float controlPointLY = k * controlPointLX + b;

                // Capped first at height+100, then clamped into [minHeight, maxHeight] so the
                // curve cannot bulge above the top-most or below the bottom-most point.
                if (controlPointLY > unitHeight + height) {
                    controlPointLY = unitHeight + height;
                }
                if(controlPointLY>maxHeight){controlPointLY = maxHeight;}//控制点不能大于最大
                if(controlPointLY<minHeight){controlPointLY = minHeight;}//控制点不能小于最小

                mControlPointList.add(new PointF(controlPointLX, controlPointLY));
                //右(后面)
                float controlPointRX = pointList.get(i).x + (pointR.x - pointList.get(i).x) * SMOOTHNESS;
                float controlPointRY = k * controlPointRX + b;
                // Same two-stage cap as the left control.
                if (controlPointRY > unitHeight + height) {
                    controlPointRY = unitHeight + height;
                }
                if(controlPointRY>maxHeight){controlPointRY = maxHeight;}//控制点不能大于最大
                if(controlPointRY<minHeight){controlPointRY = minHeight;}//控制点不能小于最小

                mControlPointList.add(new PointF(controlPointRX, controlPointRY));
            }
        }
    }

    /**
     * Value box height and its gap from the point, in px; onSizeChanged reserves this much
     * headroom too.
     */
    private int boxHeight = 80;
    private int boxBottomSpace = 30;
    private final int spaceBottom = 20;//下面一部份 的高度
    private final int spaceTwoSide = 60;
    /**
     * 画pop
     * @param canvas
     * @param minValue
     * @param maxValue
     */
    private void drawPopView(Canvas canvas, String minValue, String maxValue){
        // The top-most point gets its box below it and the bottom-most point gets its box above
        // it, so in live mode both boxes reach toward the middle of the band.
        LogUtils.showCoutomMessage(TAG,"画最小点minWidthX="+minWidthX);
        LogUtils.showCoutomMessage(TAG,"画最小点minHeight="+minHeight);

        //准备画在最小点
        drawPopWindowDown(canvas,maxValue,minWidthX,minHeight);

        //准备画在最大点
        LogUtils.showCoutomMessage(TAG,"画最大点minWidthX="+maxWidthX);
        LogUtils.showCoutomMessage(TAG,"画最大点minHeight="+maxHeight);
        drawPopWindow(canvas,minValue,maxWidthX,maxHeight);

    }
    private void drawPopWindow(Canvas canvas, String value, int centerX,int bottomY){

        // The box is the text width plus 20 px, centred on centerX, spanning from 110 to 30 px
        // above bottomY; topSpace is its lower edge and bottomSpace its upper edge. E.g. bottomY
        // 300 gives a box from y 190 to 270, an arrow tip at 278 and a text baseline at 240.
        int rightWidth = (int) paintText.measureText(value)+20;
        int leftSide = rightWidth /2;
        int leftSpace = centerX- leftSide;
        int topSpace = bottomY-boxBottomSpace;
        int rightSpace = centerX+ leftSide;
        int bottomSpace = bottomY-boxBottomSpace- boxHeight ;
        int textStartX = 0;
        paintText.setTextAlign(Paint.Align.LEFT);
        // Near either side the box is pinned 5 px from that edge instead of centred, while the
        // arrow still points at centerX.
        if(leftSpace<30){
            LogUtils.showCoutomMessage(TAG,"左边界","i");
            leftSpace = 5;
            rightSpace = rightWidth ;

            textStartX = 15;
        }else if(rightSpace > canvas.getWidth() - 30){
            LogUtils.showCoutomMessage(TAG,"右边界","i");
            rightSpace = canvas.getWidth() - 5;
            leftSpace = canvas.getWidth()-rightWidth -5;

            textStartX = leftSpace+10;
        }else{
            LogUtils.showCoutomMessage("pager","正常情况","i");

            textStartX = leftSpace+10;
        }
        pathPopRegion.reset();
        LogUtils.showCoutomMessage(TAG,"topSpace="+topSpace);
        LogUtils.showCoutomMessage(TAG,"bottomSpace="+bottomSpace);

        // Drawn 2 px up and left of the computed edges, with the border stroked in theme red.
        pathPopRegion.addRoundRect(leftSpace-2,topSpace-2,rightSpace -2,bottomSpace-2,10,10, Path.Direction.CW);
        canvas.drawPath(pathPopRegion,paintPop);


        //画帅选框中间线
        pathW.reset();
        // A white stroke over the border edge that faces the point, so the arrow opens out of the
        // box there.
        pathW.moveTo(leftSpace+10,topSpace-2);
        pathW.lineTo(rightSpace-10,topSpace-2);
        canvas.drawPath(pathW,paintW);


        //绘制箭头
        pathArrow.reset();
        // The arrow runs along that edge and dips to a tip 22 px above the point at centerX.
        pathArrow.moveTo(leftSpace+10,topSpace-2);
        pathArrow.lineTo(centerX-5,topSpace-2);
        pathArrow.lineTo(centerX,bottomY-25+3);
        pathArrow.lineTo(centerX+5,topSpace-2);
        pathArrow.lineTo(rightSpace-10,topSpace-2);
        canvas.drawPath(pathArrow,paintPop);

        // value must contain a space: the part before it is drawn bold and the rest, with the
        // space put back, in normal weight right after it. Every value built in this class has the
        // form number + " BPM".
        String fragment[] = value.split(" ");
        float measureStart = paintText.measureText(fragment[0]);
        // Fills the inside of the box and arrow white, clipped to their outline; save and restore
        // keep the clip from reaching later drawing.
        canvas.save();
        pathPopRegion.addPath(pathArrow);
        canvas.clipPath(pathPopRegion);
        canvas.drawColor(Color.WHITE);
        canvas.restore();


        // Bold is switched back off after the number, so paintText ends each call non-bold.
        paintText.setFakeBoldText(true);
        //获得字符的长度
        canvas.drawText(fragment[0],0,fragment[0].length(),textStartX,bottomY-60,paintText);

        fragment[1] = " "+ fragment[1];
        paintText.setFakeBoldText(false);
        canvas.drawText(fragment[1],0,fragment[1].length(),textStartX+measureStart,bottomY-60,paintText);

    }
    private void drawPopWindowDown(Canvas canvas, String value, int centerX,int topY){
        // Same layout as drawPopWindow, mirrored below the point: the box spans 30 to 110 px below
        // topY and the arrow tip sits 18 px below it. E.g. topY 112 gives a box from y 142 to 222
        // and a tip at 130.
        int rightWidth = (int) paintText.measureText(value)+20;
        int leftSide = rightWidth /2;
        int leftSpace = centerX- leftSide;
        int topSpace = topY+boxBottomSpace;
        int rightSpace = centerX+ leftSide;
        int bottomSpace = topY+boxBottomSpace+boxHeight;
        int textStartX = 0;
        paintText.setTextAlign(Paint.Align.LEFT);
        if(leftSpace<30){//空间太小
            LogUtils.showCoutomMessage(TAG,"左边界","i");
            leftSpace = 5;
            rightSpace = rightWidth ;

            textStartX = 15;
        }else if(rightSpace > canvas.getWidth() - 30){
            LogUtils.showCoutomMessage(TAG,"右边界","i");
            rightSpace = canvas.getWidth() - 5;
            leftSpace = canvas.getWidth()-rightWidth -5;

            textStartX = leftSpace+10;
        }else{
            LogUtils.showCoutomMessage("pager","正常情况","i");

            textStartX = leftSpace+10;
        }
        pathPopRegion.reset();
        LogUtils.showCoutomMessage(TAG,"topSpace="+topSpace);
        LogUtils.showCoutomMessage(TAG,"bottomSpace="+bottomSpace);

        pathPopRegion.addRoundRect(leftSpace-2,topSpace-2,rightSpace -2,bottomSpace-2,10,10, Path.Direction.CW);
        canvas.drawPath(pathPopRegion,paintPop);


        //画帅选框中间线
        pathW.reset();
        pathW.moveTo(leftSpace+10,topSpace-2);
        pathW.lineTo(rightSpace-10,topSpace-2);
        canvas.drawPath(pathW,paintW);

        //绘制箭头
        pathArrow.reset();
        pathArrow.moveTo(leftSpace+10,topSpace-2);
        pathArrow.lineTo(centerX-5,topSpace-2);
        pathArrow.lineTo(centerX,topY+15+3);
        pathArrow.lineTo(centerX+5,topSpace-2);
        pathArrow.lineTo(rightSpace-10,topSpace-2);
        canvas.drawPath(pathArrow,paintPop);

        String fragment[] = value.split(" ");
        float measureStart = paintText.measureText(fragment[0]);
        canvas.save();
        pathPopRegion.addPath(pathArrow);
        canvas.clipPath(pathPopRegion);
        canvas.drawColor(Color.WHITE);
        canvas.restore();

        // The baseline centres the text on the box middle, topSpace + 40; ascent is negative, so
        // subtracting half of ascent plus descent moves the baseline down until the glyphs sit
        // centred.
        Paint.FontMetrics fontmetrics = paintText.getFontMetrics();
        // 文字在框内垂直居中的基线
        int baseline = (int) (topSpace+boxHeight/2-(fontmetrics.descent + fontmetrics.ascent)/2);

        paintText.setFakeBoldText(true);
        //获得字符的长度
        canvas.drawText(fragment[0],0,fragment[0].length(),textStartX,baseline,paintText);

        fragment[1] = " "+ fragment[1];
        paintText.setFakeBoldText(false);
        canvas.drawText(fragment[1],0,fragment[1].length(),textStartX+measureStart,baseline,paintText);

    }


}
