/*
 * Spaces a RecyclerView grid so the columns keep the same width. getItemOffsets works out each
 * item's column from its adapter position, splits the column spacing into left and right offsets,
 * and adds the row spacing above every row after the first.
 */
package com.cj.common.utils.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局的行间距和列间距，四周边缘不留间距，每列宽度相同
 */
public class GridSpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    //每行的item数量
    private final int mSpanCount;
    //行间距
    private final int mRowSpacing;
    //列间距
    private final int mColumnSpacing;

    public GridSpaceItemDecoration2(int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position (-1), so it gets no offsets.
        if (position < 0) {
            return;
        }
        // The column comes from the position alone, so this matches the grid only when every item
        // spans exactly one column.
        int column = position % mSpanCount;
        // Each item gives up the same total width, so the columns stay equal.
        outRect.left = column * mColumnSpacing / mSpanCount;
        // With 3 columns and spacing 30, the left/right offsets are 0/20, 10/10 and 20/0, so each
        // gap between columns is 20+10 = 10+20 = 30 and the outer edges stay 0.
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
        // Positions 0 to spanCount-1 form the first row, which gets no top gap.
        if (position >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
    }
}
