/*
 * Gives every item of a RecyclerView the same four margins in pixels, fixed in the constructor and
 * applied in getItemOffsets.
 */
package com.cj.common.utils.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 每个 item 四周留出固定间距(px)，顺序为左、上、右、下
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public RecyclerViewSpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, first and last included, gets all four offsets, so two stacked items sit top
        // + bottom pixels apart, e.g. 8 + 8 = 16.
        outRect.set(left, top, right, bottom);
    }
}
