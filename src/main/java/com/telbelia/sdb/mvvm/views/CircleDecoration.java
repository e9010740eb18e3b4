/*
 * Draws a numbered timeline in the left gutter of a RecyclerView: getItemOffsets reserves 48dp
 * left of each item, and onDraw draws a white vertical line and a white dot with the item's
 * one-based position for each visible child. Which part of the line an item gets depends on
 * whether it is the adapter's first, last or a middle item, so the segments join into one line
 * from the first dot to the last.
 */
package com.telbelia.sdb.mvvm.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.base.log.LogUtils;

import java.text.SimpleDateFormat;

public class CircleDecoration extends RecyclerView.ItemDecoration {

    private final String TAG = "CircleDecoration";

    /**
     * Stroke paint for the connecting line, 1dp wide and white.
     */
    private Paint paint;
    private Paint textPaint; //绘制文字的画笔
    private Paint circlePaint; //绘制中间圆点的画笔
    private SimpleDateFormat format;
    /**
     * Extra pixels added below each child's bottom when drawing a downward segment, so it reaches
     * into the gap before the next item; 0 until setSpace is called.
     */
    private int space;

    public CircleDecoration() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(dp2px(1));

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#ffffff"));
        circlePaint.setStrokeWidth(dp2px(10));
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#6E83B4"));
        textPaint.setTextSize(ConvertUtils.dp2px(9));
        textPaint.setFakeBoldText(true);
        textRect = new Rect();

        //设置时间格式
        format = new SimpleDateFormat("HH:mm");
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public CircleDecoration setSpace(int space) {
        this.space = space;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Only attached children are drawn, but first/last decisions use the adapter's total
        // count, so a visible child is treated as last only when it is the adapter's final item.
        int count = parent.getChildCount();
        int sumCount = parent.getAdapter().getItemCount();
        LogUtils.showCoutomMessage("draw", "count = " + count + ",sumCount=" + sumCount);
        for (int i = 0; i < count; i++) {
            View childAt = parent.getChildAt(i);
            // getChildAdapterPosition returns -1 (NO_POSITION) for a child with no valid adapter
            // position; the index >= 0 check below skips drawing for it.
            int index = parent.getChildAdapterPosition(childAt);
            LogUtils.showCoutomMessage("draw", "index = " + index);
            int top = childAt.getTop();
            //绘制的线跟圆点的X轴
            float lineX = childAt.getLeft() / 2.0f;
            // lineX is half the child's left edge, which the 48dp offset puts in the middle of the
            // gutter; e.g. left at 144px gives lineX 72px.
            int lineBottom = childAt.getBottom();
            //条目中线的Y轴
            int lineY = top + (lineBottom - top) / 2;
            //绘制文字的高度
            int textHeight = textPaint.getFontMetricsInt().descent - textPaint.getFontMetricsInt().ascent;
            //圆点的Y轴
            int textY = lineY + textHeight / 2 - textPaint.getFontMetricsInt().descent;
            // textY is the baseline that centres text on lineY: with ascent -10 and descent 3,
            // textHeight is 13 and textY = lineY + 6 - 3; the dot is centred on textY and the
            // number is centred on the dot by the same offset.
            LogUtils.showCoutomMessage(TAG, "textHeight / 2= " + textHeight / 2);
            LogUtils.showCoutomMessage(TAG, "lineY= " + lineY + ", sumCount = " + sumCount + ",index = " + index);
            String content = index + 1+"";
            if (index >= 0) {
                // A single item gets only its dot and number, with no line.
                if (sumCount == 1) {
                    //只有一个值
                    c.drawCircle(lineX, textY, ConvertUtils.dp2px(10), circlePaint);
                } else {
                    // Any exception from the line drawing is only logged, so the dot and number
                    // below are still drawn; they come after the lines and paint over the line
                    // ends.
                    try {
                        // The first item's line runs from its dot down past its bottom, the last
                        // item's from its top to 5dp above centre, and middle items get both
                        // halves with a 10dp break around centre that the 10dp-radius dot covers.
                        if (index == 0) {
                            //第一个值
                            c.drawLine(lineX, textY, lineX, lineBottom + space, paint);
                        } else if (index == (sumCount) - 1) {
                            //最后一个值
                            c.drawLine(lineX, top, lineX, lineY - ConvertUtils.dp2px(5), paint);
                        } else {
                            //绘制中间的值
                            c.drawLine(lineX, top, lineX, lineY - ConvertUtils.dp2px(5), paint);
                            c.drawLine(lineX, lineY + ConvertUtils.dp2px(5), lineX, lineBottom + space, paint);
                        }
                    } catch (Exception e) {
                        LogUtils.showCoutomMessage(TAG, "出错=" + e.getMessage());
                    }
                }
                //绘制圆点
                c.drawCircle(lineX, textY, ConvertUtils.dp2px(10), circlePaint);
                //绘制文字
                c.drawText(content, lineX - textPaint.measureText(content) / 2, textY + textHeight / 2.0f - textPaint.getFontMetricsInt().descent, textPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }


    private Rect textRect;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // An empty BaseQuickAdapter gets no left offset, so an empty list is not pushed right; any
        // other adapter, or one with data, always gets 48dp.
        if (parent.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter) parent.getAdapter()).getData().isEmpty()) {
            return;
        }
        outRect.left = dp2px(48);//左侧留出绘制线和圆点的空间

    }

    /**
     * 把dp值转换为px值
     */
    private int dp2px(float dp) {
        return ConvertUtils.dp2px(dp);
    }




}
