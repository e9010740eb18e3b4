/*
 * Draws divider lines for a list backed by ClubMineListAdapter, leaving out the first row and the
 * rows at secondPosition-1 and secondPosition. getItemOffsets reads getSecondPosition() into the
 * secondPosition field and reserves strokeWidth under each row that gets a line. onDraw then
 * reuses that cached field, so it depends on getItemOffsets having run during layout first. onDraw
 * also skips the last adapter item, which getItemOffsets does not.
 */
package com.telbelia.club.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.log.LogUtils;
import com.cj.common.R;
import com.telbelia.club.adapters.clublist.ClubMineListAdapter;

public class ClubMineDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int strokeWidth;
    private final int STROKE_WIDTH =2;
    /**
     * Stays 0 until getItemOffsets has seen a ClubMineListAdapter; a value of 0 or below means no
     * rows are exempted around it.
     */
    private int secondPosition;

    public ClubMineDecoration(Context context, int... width) {
        if (width!=null && width.length>0){
            strokeWidth= width[0];
        }else {
            strokeWidth = STROKE_WIDTH;
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.line_f5f5f5));
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // With any other adapter no gap is reserved here, and secondPosition keeps its last value.
        if (parent.getAdapter() instanceof ClubMineListAdapter) {
            secondPosition = ((ClubMineListAdapter) parent.getAdapter()).getSecondPosition();

            if (childAdapterPosition !=0){
                if (secondPosition>0){
                    // Example with secondPosition 4: positions 3 and 4 get no gap, while 1, 2, 5
                    // and later positions get strokeWidth.
                    if(childAdapterPosition == secondPosition || childAdapterPosition==(secondPosition-1)){
                        //此处不加分割线
                    }else {
                        LogUtils.showCoutomMessage("位置", "childAdapterPosition=" + childAdapterPosition);
                        outRect.set(0, 0, 0, strokeWidth);
                    }
                }else {
                    outRect.set(0, 0, 0, strokeWidth);
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int paddingStart = parent.getPaddingStart();
        int width = parent.getWidth() - parent.getPaddingEnd();
        LogUtils.showCoutomMessage("数据","个数="+childCount);
        // Index of the last item. With 8 items and secondPosition 4, lines are drawn under 1, 2, 5
        // and 6, but not under 0, 3, 4 or 7.
        int itemCount = state.getItemCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            int childAdapterPosition = parent.getChildAdapterPosition(childAt);
            if (childAdapterPosition !=0 && childAdapterPosition !=itemCount){
                if (secondPosition>0){
                    if(childAdapterPosition == secondPosition || childAdapterPosition==(secondPosition-1)){
                        //此处不画分割线
                    }else {
                        c.drawRect(paddingStart, childAt.getBottom(), width, childAt.getBottom() + STROKE_WIDTH, paint);
                    }
                }else {
                    c.drawRect(paddingStart, childAt.getBottom(), width, childAt.getBottom() + STROKE_WIDTH, paint);
                }
            }
        }
    }
}
