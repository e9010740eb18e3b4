/*
 * Draws a coloured bar under every item except the last in a vertical RecyclerView. getItemOffsets
 * reserves dividerHeight pixels below each item, and onDraw paints the bar into that gap for each
 * attached child. Both methods skip the same items, so the reserved space and the painted bars
 * stay in step.
 */
package com.cj.common.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of one colour below every item of a vertical list but the last, dividerHeight pixels high
 * and inset by margin pixels on the left and right.
 */
public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mDividerHeight;
    private final int mMargin;

    public ColorDividerItemDecoration(int color, int dividerHeight, int margin) {
        mPaint.setColor(color);
        mDividerHeight = dividerHeight;
        mMargin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last item is at state.getItemCount() - 1; with 5 items, positions 0 to 3 get the gap
        // and 4 gets none. A child with no adapter position gets none either.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Padding and margin are taken off both ends, so the bar spans the content width less
        // margin on each side.
        int left = parent.getPaddingLeft() + mMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - mMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // Adding translationY keeps the bar attached to an item that is moving in an
            // animation; the bar starts at the item's bottom edge, inside the reserved gap.
            int top = child.getBottom() + (int) child.getTranslationY();
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
