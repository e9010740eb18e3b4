/*
 * Draws a vertical timeline in the left margin of a RecyclerView: a dot at the vertical centre of
 * each visible item, with lines that cross the gaps between items. getItemOffsets reserves a 35dp
 * left margin, and onDraw places the dots halfway across the space left of each item, so the two
 * must agree. When the adapter is a BaseQuickAdapter with no data, the margin is not reserved and
 * nothing is drawn.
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

import java.util.List;

public class PointDecoration extends RecyclerView.ItemDecoration {

    private Paint circlePaint;  // 画轴的点
    private Paint paint;    // 默认项分割线画笔
    private int space;
    private int groupHeaderHeight = dp2px(100);


    public PointDecoration() {
        //初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FBB03B"));
        paint.setStrokeWidth(dp2px(1));
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#FBB03B"));
        circlePaint.setStrokeWidth(dp2px(6));
        circlePaint.setStyle(Paint.Style.FILL);
        textRect = new Rect();
    }

    /**
     * Gap in pixels between items; each line is extended below its item by this much so it meets
     * the next item's top. Returns this for chaining.
     */
    public PointDecoration setSpace(int space) {
        this.space = space;
        return this;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //所有的child
        int count = parent.getChildCount();
        // The adapter's total count, not the visible count, decides which item is first and which
        // is last, so an adapter must be set before drawing.
        int sumCount = parent.getAdapter().getItemCount();
        LogUtils.showCoutomMessage("draw", "count = " + count + ",sumCount=" + sumCount);
        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            List<?> collection = ((BaseQuickAdapter<?, ?>) parent.getAdapter()).getData();
            if (collection.isEmpty()) {
                return;
            }
        }

        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(view);
            LogUtils.showCoutomMessage("draw", "index = " + index);
            int linePaintStartY = view.getTop() + (view.getBottom() - view.getTop()) / 2;    // 圆点Y坐标
            // Half of the item's left edge: with the 35dp offset and no parent padding, the dot
            // sits at 17.5dp, centred in the margin.
            int circleX = (view.getLeft()) / 2;                 // 圆点X坐标
            int nextCircleY = view.getBottom() + space;
            // A list with a single item gets only a dot and no line.
            if (sumCount == 1) {
                c.drawCircle(circleX, linePaintStartY, ConvertUtils.dp2px(3), circlePaint);
            } else {
                // The first item's line runs down from its dot and the last item's line runs up
                // from its dot to its top. Middle items span their full height plus the gap, so
                // the segments join into one line, and each dot is drawn after its line so it
                // covers it.
                if (index == 0) {
                    c.drawLine(circleX, linePaintStartY, circleX, nextCircleY, paint);
                } else if (index == sumCount - 1) {
                    c.drawLine(circleX, view.getTop() + (view.getBottom() - view.getTop()) / 2f, circleX, view.getTop(), paint);
                } else {
                    c.drawLine(circleX, view.getTop(), circleX, nextCircleY, paint);
                }
                c.drawCircle(circleX, linePaintStartY, ConvertUtils.dp2px(3), circlePaint);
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
        outRect.left = dp2px(35);
    }

    private int dp2px(float dp) {
        return ConvertUtils.dp2px(dp);
    }
}
