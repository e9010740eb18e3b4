/*
 * Separates selected rows of a RecyclerView. getItemOffsets opens a bottom gap of strokeWidth
 * under adapter positions 1, 2, 5 and 6 only. onDraw fills a line there in the line_f5f5f5 color,
 * from the parent's start padding to its width minus its end padding. Every other position gets no
 * gap and no line.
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

public class ClubItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int strokeWidth;
    private final int STROKE_WIDTH =2;

    /**
     * The optional width sets the gap height, and with no argument it is 2. Only the first value
     * is read, so (ctx, 6, 9) gives 6.
     */
    public ClubItemDecoration(Context context,int... width) {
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
        // A view that is being removed reports RecyclerView.NO_POSITION (-1) here, so it falls
        // into the zero-gap branch.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        LogUtils.showCoutomMessage("draw", "childAdapterPosition=" + childAdapterPosition);
        if (childAdapterPosition ==1 || childAdapterPosition ==2 || childAdapterPosition==5 || childAdapterPosition==6){
            outRect.set(0, 0, 0, strokeWidth);
        }else {
            outRect.set(0,0,0,0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        float paddingStart = parent.getPaddingStart();
        // Right edge of the line, not a length: for a 1080-pixel parent with 24 pixels of end
        // padding it is 1056.
        float width = parent.getWidth() - parent.getPaddingEnd();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            int childAdapterPosition = parent.getChildAdapterPosition(childAt);
            // Draws under 1, 2, 5 and 6, always STROKE_WIDTH tall whatever
            // strokeWidth is.
            if (childAdapterPosition ==1 || childAdapterPosition ==2 || childAdapterPosition==5 || childAdapterPosition==6){
                c.drawRect(paddingStart, childAt.getBottom(), width, childAt.getBottom() + STROKE_WIDTH, paint);
            }
        }
    }
}
