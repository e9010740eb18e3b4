/*
 * Draws a vertical timeline in the left margin of a list backed by StatisticsAdapter, with a
 * month/day label on the first item and on header items. getItemOffsets reserves a left gutter and
 * a bottom gap per item and stores those sizes and the text size in fields. onDraw reads those
 * fields, so it relies on offsets having been computed first.
 */
package com.telbelia.rope.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.log.LogUtils;
import com.cj.common.bean.rope.ServiceRecodeBean;
import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.rope.adapter.statics.StatisticsAdapter;

import java.text.SimpleDateFormat;

/**
 * RecyclerView 时间线  时间轴
 */
public class RopeTmeLineDecoration extends RecyclerView.ItemDecoration {
    private final String TAG="TimelineItemDecoration";
    private int leftSpace; // 左边界
    private int bottomSpace; // 下边界

    /**
     * Refreshed from the RecyclerView on every getItemOffsets and onDraw call.
     */
    private StatisticsAdapter adapter;

    private int textLineSpace =20; // 时间日期与时间轴的间距
    private int textSize; // 时间轴字大小

    private Paint paintLine; // 时间轴样式
    private Paint paintText; // 小红点画笔

    private Paint paintString; // 时间画笔
    private SimpleDateFormat format;
    /**
     * Bean of the row being drawn, overwritten for each child.
     */
    private ServiceRecodeBean lineBean;

    public RopeTmeLineDecoration() {
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(Color.parseColor("#D2D2D2"));
        paintLine.setStrokeWidth(2);

        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setColor(Color.RED);
        paintText.setStrokeWidth(10);

        paintString = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintString.setColor(Color.parseColor("#666666"));
        paintString.setTextAlign(Paint.Align.CENTER);
        // Labels show the two-digit month and day of each item's end timestamp.
        format= new SimpleDateFormat("MM/dd");
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() instanceof StatisticsAdapter){
            adapter = (StatisticsAdapter) parent.getAdapter();
            // With no data the offsets stay at zero from the superclass and no spacing fields are
            // updated.
            if (adapter.getData().isEmpty())return;
            outRect.bottom = ScreenTranslateUtils.dp2px(view.getContext(), 20);
            // Stored so onDraw can stretch each line across this 20 dp gap to the next item.
            bottomSpace = outRect.bottom;

            outRect.left = ScreenTranslateUtils.dp2px(view.getContext(), 45);
            leftSpace =  outRect.left;

            textSize = ScreenTranslateUtils.sp2px(view.getContext(), 12);
            paintString.setTextSize(textSize);
        }

    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        if (parent.getAdapter() instanceof StatisticsAdapter){
            adapter = (StatisticsAdapter) parent.getAdapter();
            // Text height from ascent to descent, used to put the date baseline one text height
            // below the child's top.
            int height = paintString.getFontMetricsInt().descent -paintString.getFontMetricsInt().ascent;
            if (count == 1){
                View childHeader = parent.getChildAt(1);
                int index = parent.getChildAdapterPosition(childHeader);
                if (index == 1){
                    int top = childHeader.getTop();
                    int left = childHeader.getLeft();
                    int lineX = left / 2;
                    if (!adapter.getData().isEmpty()) {
                        lineBean = adapter.getData().get(0);
                        c.drawText(format.format(lineBean.getEndTimestamp()),lineX,top+height,paintString);
                    }
                }
            }
            if (count>1){
                for (int i = 0; i < count; i++) {
                    View child = parent.getChildAt(i);
                    int index = parent.getChildAdapterPosition(child);
                    // Children without an adapter position, such as ones being removed, have no
                    // data row to read.
                    if (index == RecyclerView.NO_POSITION) continue;
                    LogUtils.showCoutomMessage(TAG,"index="+index);
                    int top = child.getTop();
                    int left = child.getLeft();
                    // Extending by bottomSpace joins this item's segment to the next one across
                    // the gap.
                    int bottom = child.getBottom()+bottomSpace;
                    // Half the child's left edge centres the line in the 45 dp gutter, about 22 dp
                    // in when the child starts at the gutter's edge.
                    int lineX = left / 2;
                    lineBean = adapter.getData().get(index);
                    // The first item always shows its date, header or not, and its line starts
                    // textLineSpace below the text.
                    if (index == 0){
                        c.drawText(format.format(lineBean.getEndTimestamp()),lineX,top+height,paintString);
                        c.drawLine(lineX, top+height+textLineSpace, lineX, bottom, paintLine);
                        continue;
                    }
                    // On the last item the line stops at the child's bottom, so nothing trails
                    // into the gap below the list.
                    if (index == adapter.getData().size()-1){
                        if (adapter.isHeader(index)){
                            c.drawText(format.format(adapter.getData().get(index).getEndTimestamp()),lineX,top+height,paintString);
                            c.drawLine(lineX, top+height+textLineSpace, lineX, child.getBottom(), paintLine);
                        }else {
                            c.drawLine(lineX, top, lineX, child.getBottom(), paintLine);
                        }
                    }else {
                        // A header further down starts a new date group: the date at its top, the
                        // line beginning below it.
                        if (adapter.isHeader(index)){
                            int center = (bottom - top)/2;
                            int centerHeight = height/2;
                            c.drawText(format.format(lineBean.getEndTimestamp()),lineX,top+height,paintString);
                            c.drawLine(lineX, top+height+textLineSpace, lineX, bottom, paintLine);
                        }else {

                            // Non-header items get an unbroken line from their top through the gap
                            // to the next item.
                            c.drawLine(lineX, top, lineX, bottom, paintLine);
                        }
                    }

                }
            }
        }

    }
}
