/*
 * Item decoration for a grid RecyclerView whose getItemOffsets acts only on items in the first
 * column of each row.
 */
package com.cj.common.utils.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final String TAG = "GridSpaceItemDecoration";
    //每行的item数量
    private int mSpanCount;
    //行间距
    private int mRowSpacing;
    //列间距
    private int mColumnSpacing;



    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取该item的position
        int itemPosition = parent.getChildAdapterPosition(view);
        // With a span count of 3, positions 0, 3 and 6 match. NO_POSITION (-1) gives -1 and is
        // skipped, and a span count of 0 makes the modulo throw.
        if (itemPosition % mSpanCount == 0) {
            outRect.left = 0;
        }
    }
}
