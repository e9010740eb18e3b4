/*
 * Draws a seven-axis radar chart that compares an old and a new set of per-muscle values, with
 * translated labels beside each axis. setData maps each muscle id to a fixed slot from 0 to 6 and
 * divides each value by the largest new value. It then calls setEdges(7) and invalidate; until
 * that happens edges stays 0 and onDraw draws nothing. onSizeChanged fixes the ring step radius.
 * onDraw then layers three reference rings, the labels, the old polygon and finally the new
 * polygon, all built from the view centre and the hudu angle step, with index j shared by slot,
 * label and vertex.
 */
package com.telbelia.sdb.view.staticsic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.sdb.fragments.staticsic.bean.PolygonBean;

import java.util.ArrayList;
import java.util.List;

public class PolygonView extends View {
    /**
     * Axis labels in vertex order; drawRankText indexes this array by vertex and also passes each
     * entry to converTextById as the lookup key, so edges must not exceed its seven entries.
     */
    private String[] strs = new String[]{
            "肱二",
            "肱三",
            "腿部",
            "胸部",
            "背部",
            "腹部",
            "肩部",
    };
    private int degrees;
    int edges;
    int width, height;
    /**
     * Ring outline paint; drawPolygon switches it to alpha 50 and FILL_AND_STROKE for the fill,
     * then restores alpha 255 and STROKE, so between calls it keeps the state set in the
     * constructor.
     */
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One fifth of half the smaller view side; rings are drawn at 2, 3 and 4 times this, and 4
     * times it is the full scale for the data polygons and the labels.
     */
    private int radius;
    /**
     * Angle step in radians between neighbouring vertices, set only by setEdges; vertex j sits at
     * hudu * j clockwise from straight up.
     */
    private double hudu;
    private Paint paint_old;
    private Paint paint_new;
    /**
     * Seven fractions of maxValue, one per slot, rebuilt by each setData call and read by
     * drawRanksOld by vertex index; null until setData runs.
     */
    private List<Float> rankOldData;
    /**
     * Same layout as rankOldData for the new values, read by drawRanksNew.
     */
    private List<Float> rankNewData;
    private Paint paint_text;
    private Paint paint_dott;
    private Paint paint_fill;

    private Path path_bu = new Path();
    /**
     * Reused on every frame; drawRanksNew resets it before rebuilding it.
     */
    private Path pathN;//新模型
    private Path pathO;

    /**
     * Largest muscle1rm seen in newData; setData only ever raises it, so across repeated calls it
     * keeps the largest value from any call.
     */
    private double maxValue;

    public PolygonView(Context context) {
        this(context, null);

    }

    public PolygonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.parseColor(  "#E5E5E5"));

        paint_new = new Paint();
        paint_new.setStyle(Paint.Style.FILL);
        paint_new.setColor(Color.parseColor("#2949E2"));
        paint_new.setStrokeWidth(10);

        paint_old = new Paint();
        paint_old.setStyle(Paint.Style.FILL);
        paint_old.setColor(Color.parseColor("#DBBCFB"));

        paint_text = new Paint();
        paint_text.setColor(Color.parseColor("#666666"));
        paint_text.setTextAlign(Paint.Align.RIGHT);
        paint_text.setTextSize( ScreenTranslateUtils.sp2px(context,14));


        paint_dott  = new Paint();
        paint_dott.setStrokeWidth(4);
        paint_dott.setStyle(Paint.Style.STROKE);
        paint_dott.setColor(Color.parseColor(  "#E5E5E5"));
        // Dashes of 20 px followed by gaps of 10 px, with the pattern shifted 1 px, used for the
        // two inner rings.
        paint_dott.setPathEffect(new DashPathEffect(new float[]{20, 10},1));


        paint_fill = new Paint();
        paint_fill.setStyle(Paint.Style.FILL);
        paint_fill.setColor(Color.parseColor(  "#b2F4F5FF"));
        pathN = new Path();
        pathO = new Path();
    }



    /**
     * Edges must be nonzero, since 0 throws ArithmeticException. The step is 2 * PI / edges
     * radians, so 7 edges gives about 51.4 degrees, about 0.898 radians. Vertex 6 then sits at
     * about 308.6 degrees.
     */
    public void setEdges(int edges) {
        this.edges = edges;
        //根据需要绘制的边数计算绘制时的度数
        degrees = 360 / edges;
        //弧度直接由2π除以边数得到
        //各顶点均匀分布
        hudu=(2 * Math.PI / edges);//hudu
    }



    /**
     * Example: a 1080 by 800 view gives a step of 800 / 2 / 5 = 80 px in integer division, so
     * rings at 160, 240 and 320 px and labels at 352 px from the centre.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        //最大半径为视图最小宽或高的一半,分的份数为5
        radius = Math.min(w, h) / 2 / 5;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setData fills both data lists before it calls setEdges, so once edges is nonzero through
        // that path the reads below have values.
        if (edges == 0) {
            //若边数为0，则直接返回。
            return;
        }
        // i takes the values 2, 3 and 4, giving three rings; the 1x ring is skipped.
        for (int i = 2; i < 5; i++) {
            //针对每一个绘制，可以修改对应的半径
            drawPolygon(canvas, radius * i, i);
        }

        // The call order sets the layering: labels first, then the translucent old polygon, then
        // the opaque new polygon on top.
        drawRankText(canvas, radius * 4);
        LogUtils.showCoutomMessage("RanksNewList", "RanksNewList" + rankNewData, "i");
        drawRanksOld(canvas, radius * 4);
        drawRanksNew(canvas, radius * 4);
    }

    private void text(Canvas canvas) {
        path_bu.moveTo(0, 0);
        for (int i = 0; i < 7; i++) {

            path_bu.lineTo(540, 262);
            path_bu.lineTo(540, 262);

            path_bu.lineTo(634.43f, 447.45f);
            path_bu.lineTo(540, 262);

            path_bu.lineTo(540, 262);

        }
        path_bu.close();
        canvas.drawPath(path_bu, paint);
    }

    private void drawBg(Canvas canvas) {
        Path path = new Path();
        path.moveTo(width / 2, height / 2 - radius);

        for (int i = 0; i < edges; i++) {
            // 根据半径，计算出蜘蛛丝上每个点的坐标
            float x = (float) (width / 2 + radius * 4 * Math.sin(hudu * i));

            float y = (float) (height / 2 - radius * 4 * Math.cos(hudu* i));

            path.lineTo(x, y);

        }
        path.close();
        canvas.drawPath(path, paint_fill);
    }

    //正七边形
    private void drawPolygon(Canvas canvas, int r, int i) {

        Path path = new Path();
        // The path starts at vertex 0, straight above the centre, so the first lineTo for j = 0
        // has zero length. The loop then traces the remaining vertices clockwise, and close joins
        // back to the start.
        path.moveTo(width / 2, height / 2 - r);

        for (int j = 0; j < edges; j++) {
            // 根据半径，计算出蜘蛛丝上每个点的坐标
            float x = (float) (width / 2 + r * Math.sin(hudu * j));

            float y = (float) (height / 2 - r * Math.cos(hudu* j));

            path.lineTo(x, y);

        }
        path.close();
        // Only the outer ring, i = 4, is solid; the two inner rings use the dashed paint.
        if (i != 4) {
            canvas.drawPath(path, paint_dott);
        } else {
            canvas.drawPath(path, paint);
        }

        // Each ring also gets a translucent fill of its own path; because the rings are nested,
        // the fills overlap and the centre collects the most tint.
        paint.setAlpha(50);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        canvas.drawPath(path, paint);
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.STROKE);
    }


    /**
     * 绘制旧模型
     *
     * @param canvas
     */
    private void drawRanksOld(Canvas canvas, float r) {

        Path path = new Path();
        for (int j = 0; j < edges; j++) {
            // t scales the vertex along its axis. For example, t = 0.5 with r = 320 puts vertex 0
            // at 160 px above the centre, and values above 1 reach past the outer ring.
            double t = rankOldData.get(j);
            Log.e("hh", "percent=" + t);
            // 根据半径，计算出蜘蛛丝上每个点的坐标
            float x = (float) (width / 2 + r * Math.sin(hudu * j) * t);
            float y = (float) (height / 2 - r * Math.cos(hudu* j) * (t));
            // The first vertex opens the path and the later ones extend it, so close returns to
            // vertex 0.
            if (j == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }

        }
        // Outline first, then a translucent fill over the same path. The alpha is reset after
        // the fill, so later frames draw the outline solid.
        path.close();
        // The previous frame left paint_old at FILL_AND_STROKE, so the style is set back to STROKE
        // here before the outline is drawn.
        paint_old.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint_old);

        paint_old.setAlpha(50);
        paint_old.setStyle(Paint.Style.FILL_AND_STROKE);

        canvas.drawPath(path,paint_old );
        paint_old.setAlpha(255);
    }

    /**
     * 绘制新模型
     *
     * @param canvas
     */
    private void drawRanksNew(Canvas canvas, float r) {
        // The path runs through the vertices, and each vertex also gets a spoke from the centre.
        pathN.reset();
        pathN.moveTo(width / 2, height / 2);
         for (int j = 0; j < edges; j++) {
            // 根据半径，计算出蜘蛛丝上每个点的坐标
            float x = (float) (width / 2 + r * Math.sin(hudu * j) * rankNewData.get(j));

            float y = (float) (height / 2 - r * Math.cos(hudu* j) * rankNewData.get(j));
            LogUtils.showCoutomMessage("point","endx="+x+"endy="+y,"i");
            if (j == 0) {
                pathN.moveTo(x, y);
            } else {
                pathN.lineTo(x, y);
            }
            // paint_new has a stroke width of 10, so each spoke is a 10 px line; drawLine ignores
            // the FILL style.
            canvas.drawLine(width / 2, height / 2, x, y, paint_new);
        }

        pathN.close();

        // Drawn with the FILL style at full alpha, so the new polygon covers the old one where
        // they overlap.
        canvas.drawPath(pathN, paint_new);
    }


    // 绘制各部位文字
    private void drawRankText(Canvas canvas, float r) {
        if (edges == 0) {
            //若边数为0，则直接返回。
            return;
        }
        Rect rect = new Rect();
        for (int j = 0; j < edges; j++) {
            paint_text.getTextBounds(strs[j], 0, strs[j].length(), rect);
            // Labels sit 10% beyond the given radius, so 320 px places them 352 px from the centre
            // along each axis.
            float x = (float) (width / 2 + r * 1.1 * Math.sin(hudu*j));
            float y = (float) (height / 2 - r * 1.1 * Math.cos(hudu * j));
            LogUtils.showCoutomMessage("poly","hudu","i");
            // With steps of about 51.4 degrees, vertices 0 to 3 (0 to about 154 degrees) lie on the
            // right and are left-aligned. Vertices 4 to 6 (about 206 to 309 degrees) lie on the left and are
            // right-aligned, so the text grows away from the chart.
            if (j < 4) {

                paint_text.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(converTextById(strs[j]), x, y, paint_text);

            } else {

                paint_text.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(converTextById(strs[j]),x, y, paint_text);
            }
        }


    }

    /**
     * Looks up a translation for the label under the current MyApplication.i18n setting, and falls
     * back to the label itself when the result is null or empty.
     */
    private String converTextById(String number) {
        String data = MainManager.getInstance().trainingPlanManager.getI18nDetail(number, MyApplication.i18n);
        if (TextUtils.isEmpty(data)) {
            return number;
        }
        return data;
    }

    /**
     * Entries are matched by muscleId. Entries with any other id are ignored, and slots with no
     * match stay 0, which puts their vertex at the centre.
     */
    public void setData(List<PolygonBean> preData, List<PolygonBean> newData) {
                // An empty preData is filled in place with the seven known ids at 0.0. This
                // changes the caller's list, and the old polygon collapses to the centre.
                if(preData.size()==0){
            preData.add(new PolygonBean("229", 0.0));
            preData.add(new PolygonBean("274", 0.0));
            preData.add(new PolygonBean("231", 0.0));
            preData.add(new PolygonBean("230", 0.0));
            preData.add(new PolygonBean("228", 0.0));
            preData.add(new PolygonBean("238", 0.0));
            preData.add(new PolygonBean("232", 0.0));
        }
        rankOldData = new ArrayList<>();
        rankNewData = new ArrayList<>();
        // Seven slots are always created, to match setEdges(7) below, however many entries arrive.
        for (int i = 0; i < 7; i++) {
            rankOldData.add(0f);
            rankNewData.add(0f);
        }

        // Only newData sets the scale, so the largest new value maps to 1, the outer ring.
        for (PolygonBean data : newData) {
            if (maxValue < data.muscle1rm) {
                maxValue = data.muscle1rm;
            }
        }
        LogUtils.showCoutomMessage("datadetail","maxValue="+maxValue,"i");
        //防止为null
        try {
            //旧模型
            for (int founder = 0; founder < preData.size(); founder++) {
                // Each id maps to a fixed slot, 229 to slot 0 through 232 to slot 6. For example,
                // with maxValue 100, a 231 entry of 60 sets slot 2 to 0.6. A repeated id
                // overwrites its slot with the later entry, and the floating-point division turns
                // a maxValue of 0 into NaN or infinity rather than throwing.
                if (preData.get(founder).muscleId.equals("229")) {

                    double percentage = preData.get(founder).muscle1rm / maxValue;
                    rankOldData.set(0, (float) percentage);
                }

                if (preData.get(founder).muscleId.equals("274")) {

                    double percentage = preData.get(founder).muscle1rm / maxValue;
                    rankOldData.set(1, (float) percentage);
                }

                if (preData.get(founder).muscleId.equals("231")) {

                    double percentage = preData.get(founder).muscle1rm / maxValue;
                    rankOldData.set(2, (float) percentage);
                }
                if (preData.get(founder).muscleId.equals("230")) {

                    double percentage = preData.get(founder).muscle1rm / maxValue;
                    rankOldData.set(3, (float) percentage);
                }
                if (preData.get(founder).muscleId.equals("228")) {

                    double percentage = preData.get(founder).muscle1rm / maxValue;
                    rankOldData.set(4, (float) percentage);
                }
                if (preData.get(founder).muscleId.equals("238")) {

                    double percentage = preData.get(founder).muscle1rm / maxValue;
                    rankOldData.set(5, (float) percentage);
                }
                if (preData.get(founder).muscleId.equals("232")) {

                    double percentage = preData.get(founder).muscle1rm / maxValue;
                    rankOldData.set(6, (float) percentage);
                }


            }
            //新模型
            for (int founder = 0; founder < newData.size(); founder++) {
                // The same id-to-slot mapping is applied to the new values; the entry that set
                // maxValue becomes exactly 1.
                if (newData.get(founder).muscleId.equals("229")) {

                    double percentage = newData.get(founder).muscle1rm / maxValue;
                    rankNewData.set(0, (float) percentage);
                }

                if (newData.get(founder).muscleId.equals("274")) {

                    double percentage = newData.get(founder).muscle1rm / maxValue;
                    rankNewData.set(1, (float) percentage);
                }

                if (newData.get(founder).muscleId.equals("231")) {

                    double percentage = newData.get(founder).muscle1rm / maxValue;
                    rankNewData.set(2, (float) percentage);
                }
                if (newData.get(founder).muscleId.equals("230")) {

                    double percentage = newData.get(founder).muscle1rm / maxValue;
                    rankNewData.set(3, (float) percentage);
                }
                if (newData.get(founder).muscleId.equals("228")) {

                    double percentage = newData.get(founder).muscle1rm / maxValue;
                    rankNewData.set(4, (float) percentage);
                }
                if (newData.get(founder).muscleId.equals("238")) {

                    double percentage = newData.get(founder).muscle1rm / maxValue;
                    rankNewData.set(5, (float) percentage);
                }
                if (newData.get(founder).muscleId.equals("232")) {

                    double percentage = newData.get(founder).muscle1rm / maxValue;
                    rankNewData.set(6, (float) percentage);
                }


            }
            LogUtils.showCoutomMessage("datadetail", "rankOldData=" + rankOldData, "i");
            LogUtils.showCoutomMessage("datadetail", "rankNewData=" + rankNewData, "i");
            // setEdges and invalidate sit inside the try, so an exception such as a null muscleId
            // skips them; on a first call edges then stays 0 and the view stays blank.
            setEdges(7);
            this.invalidate();
        } catch (Exception e) {
            LogUtils.showCoutomMessage("errorTag", "异常=" + getClass().getSimpleName() + e.getMessage(), "i");
        }


    }


}
