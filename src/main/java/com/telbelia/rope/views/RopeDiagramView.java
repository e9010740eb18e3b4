/*
 * Draws a jump-rope speed line chart with a gradient-filled area under it, blue markers and "BPM"
 * callouts at the highest and lowest points, and optional dashed markers. It has two feeding
 * modes. setData supplies raw samples, and each onDraw turns them into screen points through
 * drawChart. setPointList supplies points already normalised to 0..1, converts them once and
 * switches the view permanently into that statistics mode. Both modes write the shared pointList
 * and the extreme fields (minHeight, maxHeight, minWidthX, maxWidthX, minIndex, maxIndex), which
 * drawBg, drawCircle and drawPopView then read in that order.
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
import com.telbelia.rope.statistics.beans.RopeChartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳绳分析的折线图
 */
public class RopeDiagramView extends View {

    private final String TAG = "RopeDiagramView";

    private Paint paint;
    private Path path;
    private Path pathW;
    private float perWidth;
    private Paint paintBg;
    private Paint paintTrans;
    private Paint paintText;

    private int unitHeight = 100;
    private Path pathRegion;
    private Drawable blueCircle;

    private Paint paintLine;
    private final float SMOOTHNESS = 0.3f;
    private LinearGradient linearGradient;
    private LinearGradient linearGradientTransparent;
    /**
     * Horizontal gradient colours, blue at the left edge and red at the right, shared by the line
     * stroke and the area fill.
     */
    private int[] colors = new int[]{Color.parseColor("#ff3449D2"), Color.parseColor("#ffE2305C")};
    /**
     * Vertical overlay colours, opaque white at the chart bottom and nearly transparent at the
     * top, so the coloured fill fades into white downwards.
     */
    private int[] colorTrans = new int[]{Color.parseColor("#ffffffff"), Color.parseColor("#14ffffff")};
    /**
     * Screen y of the plotted extremes: minHeight is the smallest y, the highest point on screen,
     * and maxHeight is the largest y, the lowest point.
     */
    int minHeight = 0;
    int maxHeight = 0;
    private int maxDataNum;
    private Paint paintPop;
    /**
     * Callout box height, and the gap between the box bottom and the marked point, in pixels.
     */
    private int boxHeight = 80;
    private int boxBottomSpace = 30;
    private String maxBpmValue;
    private String minBpmValue;
    /**
     * Pixels kept free below the chart, where drawBottomLine puts the baseline.
     */
    private final int spaceBottom = 20;
    private final int spaceTwoSide = 60;
    private float width;
    private float height;
    private float heightOfChart;
    private Paint paintW;
    private Path pathArrow;
    private float heightSpace;
    private DashPathEffect effect;
    private Path pathPopRegion;
    private int minWidthX;
    private int maxWidthX;
    private int minIndex;
    private int maxIndex;
    /**
     * Screen points for the next drawBg call, which empties the list after drawing.
     */
    private List<PointF> pointList;
    private List<BleJumpBean> data;
    /**
     * Becomes true on the first setPointList call and nothing resets it, so setData input is no
     * longer plotted after that.
     */
    private boolean isStaticsticWay;

    public RopeDiagramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RopeDiagramView(Context context) {
        this(context, null);
    }

    public RopeDiagramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        path = new Path();
        pathRegion = new Path();
        pointList = new ArrayList<>(60);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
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
        paintLine.setStrokeWidth(ScreenTranslateUtils.dp2px(getContext(), 1));
        paintLine.setColor(Color.parseColor("#EBEFFD"));
        effect = new DashPathEffect(new float[]{4, 4}, 0);

        pathPopRegion = new Path();
        paintPop = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPop.setStyle(Paint.Style.STROKE);
        paintPop.setStrokeWidth(2);
        paintPop.setColor(getResources().getColor(R.color.app_theme_red));

        pathW = new Path();
        pathArrow = new Path();
        paintW = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintW.setStrokeWidth(2);
        paintW.setStyle(Paint.Style.STROKE);
        paintW.setColor(Color.WHITE);


    }

    /**
     * Needs onSizeChanged to have run first, because width, heightOfChart and heightSpace scale
     * the points. Example: with heightOfChart 400 and heightSpace 100, y = 0.75 maps to (1 - 0.75)
     * * 400 + 100 = 200. In this mode minIndex names the lowest value and maxIndex the highest.
     */
    public void setPointList(int maxBpmValue, int minBpmValue, int minIndex, int maxIndex, List<RopeChartBean> list) {
        this.isStaticsticWay = true;
        this.maxBpmValue = maxBpmValue + " BPM";
        this.minBpmValue = minBpmValue + " BPM";
        pointList.clear();
        this.minIndex = minIndex;
        this.maxIndex = maxIndex;
        // An x of exactly 0 is moved to 3% of the width, for example 18 px when width is 600, so
        // the first point is not on the left edge.
        if (list.get(0).getX() == 0) {
            list.get(0).setX(0.03);
        }
        maxHeight = (int) ((1 - list.get(minIndex).getY()) * heightOfChart + heightSpace);
        minWidthX = (int) (list.get(maxIndex).getX() * width);
        maxWidthX = (int) (list.get(minIndex).getX() * width);
        minHeight = (int) ((1 - list.get(maxIndex).getY()) * heightOfChart + heightSpace);
        for (int i = 0; i < list.size(); i++) {
            pointList.add(new PointF((float) list.get(i).getX() * width, (float) (1 - list.get(i).getY()) * heightOfChart + heightSpace));
        }
        LogUtils.showCoutomMessage("统计", "heightOfChart=" + heightOfChart + "" + "heightSpace=" + heightSpace);
        LogUtils.showCoutomMessage("统计", "height=" + height);
        LogUtils.showCoutomMessage("统计", "画图=" + pointList + "" + "minHeight..." + minHeight);
        invalidate();
    }

    /**
     * Null or empty input is ignored and the previous data is kept. Only the largest speed is
     * found here, and it later scales every sample in drawChart.
     */
    public void setData(ArrayList<BleJumpBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        this.data = dataList;
        maxDataNum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (maxDataNum < dataList.get(i).getSpeed()) {
                maxDataNum = dataList.get(i).getSpeed();
            }

        }
        LogUtils.showCoutomMessage("统计", "画图。。。maxDataNum=" + maxDataNum);
        LogUtils.showCoutomMessage("统计", "data=" + dataList);
        invalidate();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reserves 30 px on the right, and spaceBottom below, for drawing. The top 20% of the
        // remaining height is headroom for the callouts, and the lower 80% holds the values.
        width = w - 30;
        height = h - spaceBottom;
        LogUtils.showCoutomMessage(TAG, "width=" + width + "height" + height);
        heightOfChart = height * 0.8f;
        heightSpace = height * 0.2f;
        // Each gradient is built only once, so it keeps the size from the first call. The shaders
        // are still attached to the paints on every call.
        if (linearGradient == null) {
            linearGradient = new LinearGradient(0, 0, width, 0, colors, new float[]{0, 1f}, Shader.TileMode.CLAMP);
        }
        if (linearGradientTransparent == null) {
            linearGradientTransparent = new LinearGradient(0, height, 0, 0, colorTrans, new float[]{0, 1f}, Shader.TileMode.CLAMP);
        }
        paint.setShader(linearGradient);
        paintBg.setShader(linearGradient);
        paintTrans.setShader(linearGradientTransparent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing order matters. The baseline and fill come first, and the markers and callouts
        // are painted over them. In live mode drawChart must refill pointList and the extremes
        // before drawBg uses them.
        drawBottomLine(canvas);
        if (!isStaticsticWay) {
            if (data == null || data.size() == 0) {
                return;
            }

            perWidth = width / data.size();
            LogUtils.showCoutomMessage(TAG, "每一份的宽度perWidth=" + perWidth);
            drawChart(canvas);
        }
        LogUtils.showCoutomMessage("统计", "最终的画图=" + pointList);
        LogUtils.showCoutomMessage("统计", "最终的画图maxHeight=" + maxHeight);
        LogUtils.showCoutomMessage("统计", "最终的画图minHeight=" + minHeight);
        LogUtils.showCoutomMessage("统计", "最终的画图pointList.size=" + pointList.size());
        drawBg(canvas);
        drawCircle(canvas);

        // In live mode the labels are rebuilt from the samples. maxIndex is the lowest-speed
        // sample, so it feeds the min label, and minIndex feeds the max label.
        if (!isStaticsticWay) {
            this.minBpmValue = data.get(maxIndex).getSpeed() + " BPM";
            this.maxBpmValue = data.get(minIndex).getSpeed() + " BPM";
        }

        drawPopView(canvas, this.maxBpmValue, this.minBpmValue);

        if (!isStaticsticWay) {
            drawDashLine(canvas);
        }

    }

    /**
     * Builds two paths from the same points: the open polyline for the stroke, and a closed region
     * that drops to the canvas bottom at both ends for the fill. The fill is painted twice, first
     * with the colour gradient and then with the white fade on top, before the line is stroked
     * over it.
     */
    private void drawBg(Canvas canvas) {
        drawHeightLine(canvas);
        path.reset();
        pathRegion.reset();
        if (pointList.size() == 0) {
            return;
        }
        PointF pointStart = pointList.get(0);
        path.moveTo(pointStart.x, pointStart.y);
        pathRegion.moveTo(pointStart.x, canvas.getHeight());
        pathRegion.lineTo(pointStart.x, pointStart.y);
        if (pointList.size() < 1) {
            return;
        }
        for (int i = 1; i < pointList.size(); i++) {
            PointF point = pointList.get(i);
            path.lineTo(point.x, point.y);
            pathRegion.lineTo(point.x, point.y);
        }
        PointF pointEnd = pointList.get(pointList.size() - 1);
        pathRegion.lineTo(pointEnd.x, canvas.getHeight());
        pathRegion.close();

        canvas.drawPath(pathRegion, paintBg);
        canvas.drawPath(pathRegion, paintTrans);
        canvas.drawPath(path, paint);
        // Emptying the list here lets drawChart rebuild it from scratch on the next frame without
        // duplicating points.
        pointList.clear();


    }

    /**
     * The baseline at canvas height minus spaceBottom matches height, so a zero-speed sample drawn
     * at heightSpace + heightOfChart sits exactly on it.
     */
    private void drawBottomLine(Canvas canvas) {
        canvas.drawLine(0, canvas.getHeight() - spaceBottom, canvas.getWidth(), canvas.getHeight() - spaceBottom, paintLine);
    }

    /**
     * 绘制虚线
     *
     * @param canvas
     */
    private void drawDashLine(Canvas canvas) {
        // paintLine is shared with drawHeightLine, which clears the dash effect again before its
        // solid line.
        paintLine.setStyle(Paint.Style.STROKE);
        //设置画笔的效果
        paintLine.setPathEffect(effect);
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getInterruptFlag() == 1) {

                // Uses the same x formula as drawChart, so each dashed line passes through the
                // point of the flagged sample.
                int lineX = (int) (perWidth * (i + 1));
                canvas.drawLine(lineX, 0, lineX, height, paintLine);
            }
        }
    }

    /**
     * 绘制中间跟坐标是相同高度的线
     *
     * @param canvas
     */
    private void drawHeightLine(Canvas canvas) {

        // Draws a solid guide line across the chart at the height of the highest point.
        paintLine.setPathEffect(null);
        canvas.drawLine(0, minHeight, width, minHeight, paintLine);
    }

    /**
     * 在最高点跟最低点画蓝色的点
     *
     * @param canvas
     */
    private void drawCircle(Canvas canvas) {
        // Markers are 30 px squares centred on the two extreme points, the highest first and then
        // the lowest.
        PointF[] pointFS = {
                new PointF(minWidthX, minHeight),
                new PointF(maxWidthX, maxHeight)
        };
        for (int i = 0; i < 2; i++) {
            blueCircle.setBounds((int) pointFS[i].x - 15, (int) pointFS[i].y - 15, (int) pointFS[i].x + 15, (int) pointFS[i].y + 15);
            blueCircle.draw(canvas);

        }
    }

    /**
     * 画图
     *
     * @param canvas
     */
    private void drawChart(Canvas canvas) {
        for (int i = 0; i < data.size(); i++) {
            // Scales speed against the largest speed. With heightSpace 100, heightOfChart 400 and
            // a maximum of 120, speed 90 maps to 100 + 400 * 0.25 = 200, and the maximum speed
            // lands on y = 100.
            int y = (int) (heightSpace + heightOfChart * (1 - data.get(i).getSpeed() / (double) maxDataNum));
            // When every speed is 0 the ratio has no usable value, so the point is put on the
            // chart bottom.
            if (maxDataNum == 0) {
                y = (int) (heightSpace + heightOfChart * (1));
            }
            int x;
            if (i == 0) {
                if (y < 0) {
                    y = 0;
                }
                // The first sample is pinned at x = 30. Later samples sit at perWidth * (i + 1),
                // so with width 600 and 10 samples the last one lands at 600.
                x = 30;
            } else {
                if (y < 0) {
                    y = 0;
                }

                x = (int) (perWidth * (i + 1));
            }

            // The first sample seeds both extremes. Because the comparisons below use >= and <=,
            // ties go to the later sample.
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
            LogUtils.showCoutomMessage("统计", "点的x坐标=" + x + "点的y轴坐标=" + y + "每一份的宽度perWidth=" + perWidth);
            pointList.add(new PointF(x, y));
        }

    }


    /**
     * 画两个矩形提示
     *
     * @param canvas
     */
    private void drawPopView(Canvas canvas, String valueMax, String valueMin) {
        //绘制 max
        drawPopWindow(canvas, valueMax, minWidthX, minHeight);
        //绘制 min
        drawPopWindow(canvas, valueMin, maxWidthX, maxHeight);
    }

    /**
     * 绘制气泡
     *
     * @param canvas
     * @param string   提示的文字
     * @param centerX x坐标轴的位置
     * @param pointY  y坐标轴的位置
     */
    private void drawPopWindow(Canvas canvas, String string, int centerX, int pointY) {
        // The box is the text width plus 60 px, centred on centerX. Its bottom is 30 px above the
        // point and it is 80 px tall. The text baseline at pointY - 60 sits inside it.
        float widthString = paintText.measureText(string);
        int width = (int) widthString;
        int boxWidth = width + 60;
        int left = centerX - boxWidth / 2;
        int bottom = pointY - boxBottomSpace;
        int right = centerX + boxWidth / 2;
        int top = pointY - boxBottomSpace - boxHeight;

        paintText.setTextAlign(Paint.Align.LEFT);

        int newLeft = left;
        int newRight = right;
        // Boxes that would come within 30 px of either edge are shifted to 5 px from that edge.
        // The arrow below still points at the real centerX.
        if (left < 30) {
            LogUtils.showCoutomMessage(TAG, "左边界", "i");
            newLeft = 5;
            newRight = boxWidth;

        } else if (right > canvas.getWidth() - 30) {
            LogUtils.showCoutomMessage(TAG, "右边界", "i");
            newLeft = canvas.getWidth() - boxWidth - 5;
            newRight = canvas.getWidth() - 5;
        } else {
            LogUtils.showCoutomMessage("pager", "正常情况", "i");
        }


        pathPopRegion.reset();
        pathPopRegion.addRoundRect(newLeft - 2, bottom - 2, newRight - 2, top - 2, 10, 10, Path.Direction.CW);
        canvas.drawPath(pathPopRegion, paintPop);

        // A white stroke covers the outline's bottom edge, which is then redrawn with a notch
        // whose tip is 22 px above the point.
        pathW.reset();
        pathW.moveTo(newLeft + 10, bottom - 2);
        pathW.lineTo(newRight - 10, bottom - 2);
        canvas.drawPath(pathW, paintW);

        pathArrow.reset();
        pathArrow.moveTo(newLeft + 10, bottom - 2);
        pathArrow.lineTo(centerX - 5, bottom - 2);
        pathArrow.lineTo(centerX, pointY - 22);
        pathArrow.lineTo(centerX + 5, bottom - 2);
        pathArrow.lineTo(newRight - 10, bottom - 2);
        canvas.drawPath(pathArrow, paintPop);

        // Expects text made of a number, a space and a unit, as both callers build it. The number
        // is drawn in bold, and the unit follows at the number's measured width.
        String[] split = string.split(" ");
        float length0 = paintText.measureText(split[0]);

        canvas.save();
        pathPopRegion.addPath(pathArrow);
        // Clips to the box and the arrow outline and fills with white, which hides the chart
        // behind the callout before the text is drawn.
        canvas.clipPath(pathPopRegion);
        canvas.drawColor(Color.WHITE);
        canvas.restore();


        paintText.setFakeBoldText(true);
        canvas.drawText(split[0], 0, split[0].length(), newLeft + 30, pointY - 60, paintText);
        split[1] = " " + split[1];
        paintText.setFakeBoldText(false);
        canvas.drawText(split[1], 0, split[1].length(), newLeft + 30 + length0, pointY - 60, paintText);
    }
}
