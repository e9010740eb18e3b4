/*
 * Draws a timeline at the left of a RecyclerView and prints each item's creation time as HH:mm
 * beside its dot. Dots and lines follow first, middle and last-item rules, with dots at a fixed
 * 3dp from the left and the time text starting 7dp to their right, centred vertically on the dot.
 * getItemOffsets reserves 57dp on the left for the dot and text, except when a BaseQuickAdapter
 * has no data. onDraw reads each item's DrinkBean through the adapter, so it expects a
 * WaterRemindDialogAdapter.
 */
package com.telbelia.sdb.mvvm.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.base.log.LogUtils;
import com.cj.common.bean.water.DrinkBean;
import com.telbelia.sdb.activity.water.adapter.WaterRemindDialogAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class PointTimeDecoration extends RecyclerView.ItemDecoration {

    private Paint circlePaint;  // 画轴的点
    private Paint paint;    // 默认项分割线画笔
    private Paint textPaint;
    private int space;
    private int spaceTextBetweenCircle = dp2px(7); //圆点和文字之间间距
    private int groupHeaderHeight = dp2px(100);


    public PointTimeDecoration() {
        //初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FBB03B"));
        paint.setStrokeWidth(dp2px(1));
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#FBB03B"));
        circlePaint.setStrokeWidth(dp2px(6));
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#111111"));
        textPaint.setTextSize(ConvertUtils.dp2px(12));
        textPaint.setFakeBoldText(true);
        textRect = new Rect();
        // 24-hour hours and minutes, formatted with the default locale.
        format = new SimpleDateFormat("HH:mm");
    }


    /**
     * Gap in pixels between items; line ends below each item are extended by it. Returns this for
     * chaining.
     */
    public PointTimeDecoration setSpace(int space) {
        this.space = space;
        return this;
    }

    private final String TAG = "PointTimeDecoration";
    private SimpleDateFormat format;
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //所有的child
        int count = parent.getChildCount();
        int sumCount = parent.getAdapter().getItemCount();
        LogUtils.showCoutomMessage("draw", "count = " + count + ",sumCount=" + sumCount);
        WaterRemindDialogAdapter adapter = null;
        // The adapter reference is kept only for a WaterRemindDialogAdapter with data, and an
        // empty list ends drawing here.
        if (parent.getAdapter() instanceof WaterRemindDialogAdapter) {
            List<?> collection = ((BaseQuickAdapter<?, ?>) parent.getAdapter()).getData();
            if (collection.isEmpty()) {
                return;
            }
            adapter = (WaterRemindDialogAdapter) parent.getAdapter();
        }

        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(view);
            LogUtils.showCoutomMessage("draw", "index = " + index);
            // With a 3dp radius, a dot centred at 3dp touches the parent's left edge.
            int circleX = dp2px(3);                 // 圆点X坐标
            view.getLeft();
            int linePaintStartY = view.getTop() + (view.getBottom() - view.getTop()) / 2;    // 圆点Y坐标
            int nextCircleY = view.getBottom() + space;
            int fontHeight = textPaint.getFontMetricsInt().descent - textPaint.getFontMetricsInt().ascent;//高

            // This baseline centres the text on the dot. An ascent of -28 and a descent of 8 give
            // a height of 36, so a centre of 100 puts the baseline at 100 + 18 - 8 = 110 and the
            // text between 82 and 118.
            int textBaseline = linePaintStartY + fontHeight / 2 - textPaint.getFontMetricsInt().descent;

            LogUtils.showCoutomMessage(TAG, "textHeight / 2= "+ fontHeight/2);
            LogUtils.showCoutomMessage(TAG, "lineY= "+ linePaintStartY );
            // Views with no adapter position (-1) are skipped, so the data lookup never uses a
            // negative index.
            if(index >=0){
                DrinkBean drinkBean = adapter.getData().get(index);
                if(sumCount==1){
                    c.drawCircle(circleX, linePaintStartY, ConvertUtils.dp2px(3), circlePaint);
                }else {
                    // A failure while drawing a line or dot is only logged, and the time text
                    // below is still drawn.
                    try {
                        if(index==0){
                            c.drawLine(circleX, linePaintStartY, circleX, nextCircleY, paint);
                        }else if(index==sumCount-1){
                            c.drawLine(circleX, view.getTop(), circleX, view.getTop() + (view.getBottom() - view.getTop()) / 2f, paint);
                        }else {
                            c.drawLine(circleX, view.getTop(), circleX, nextCircleY, paint);
                        }
                        c.drawCircle(circleX, linePaintStartY, ConvertUtils.dp2px(3), circlePaint);
                    }catch (Exception e){
                        LogUtils.showCoutomMessage(TAG, "出错="+e.getMessage());
                    }

                }
                // The text starts 7dp to the right of the dot's centre, which is 4dp past the
                // dot's edge.
                c.drawText(format.format(drinkBean.getCreateTime()), circleX + spaceTextBetweenCircle, textBaseline, textPaint);
            }
        }
    }
    private Rect textRect;

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            List<?> collection = ((BaseQuickAdapter<?, ?>) parent.getAdapter()).getData();
            if (collection.isEmpty()) {
                return;
            }
        }
        //修改尺寸
        outRect.left = dp2px(57);

    }

    private int dp2px(float dp) {
        return ConvertUtils.dp2px(dp);
    }
}
