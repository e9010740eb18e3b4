/*
 * Spaces grid items by shifting each cell right by an amount that grows with its column, and adds
 * a 10 dp top gap to every row after the first.
 */
package com.telbelia.rope.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    private final int mColumnCount;
    public SpaceItemDecoration(int space, int columnCount) {
        this.space = space;
        this.mColumnCount = columnCount;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) % mColumnCount;
        // Integer arithmetic: with space 30 and 3 columns the step is 15 - 10 = 5, so columns 0, 1
        // and 2 get left offsets 0, 5 and 10.
        outRect.left = position * (space / (mColumnCount - 1) - space / mColumnCount);

        if (parent.getChildAdapterPosition(view) >= mColumnCount) {
            outRect.top = SizeUtils.dp2px(10);
        } else {
            outRect.top = 0;
        }
    }
}
