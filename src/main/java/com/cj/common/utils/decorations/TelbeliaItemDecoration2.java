/*
 * Paints a filled background rectangle behind each child of a vertical RecyclerView and spaces the
 * items apart. The first item gets a top margin and the others an item gap above them; every item
 * gets left and right insets, and the last item gets a bottom margin.
 */
package com.cj.common.utils.decorations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 处理横条样式的itemview边界线
public class TelbeliaItemDecoration2 extends RecyclerView.ItemDecoration {
    private int marginTopBottom;
    private int itemSpace;
    private int leftPadding;
    private int rightPadding;
    private final Paint mPaint;

    public TelbeliaItemDecoration2(int marginTopBottom, int itemSpace, int leftPadding, int rightPadding, String colorValue) {
        this.marginTopBottom = marginTopBottom;
        this.itemSpace = itemSpace;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        mPaint = new Paint();
        // Null or empty selects the default color. Any other string goes to Color.parseColor,
        // which throws IllegalArgumentException when it cannot parse it.
        if (TextUtils.isEmpty(colorValue)) {
            mPaint.setColor(Color.parseColor("#4cffffff"));
        } else {
            mPaint.setColor(Color.parseColor(colorValue));
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RecyclerView.LayoutParams layoutparams = (RecyclerView.LayoutParams) parent.getChildAt(i).getLayoutParams();
            // Extending by the layout margins makes the background cover the item's own margins as
            // well. The horizontal edges are the child's left and right edges pulled in by the
            // paddings.
            int top = parent.getChildAt(i).getTop() - layoutparams.topMargin;
            int bottom = parent.getChildAt(i).getBottom() + layoutparams.bottomMargin;
            c.drawRect(parent.getChildAt(i).getLeft() + leftPadding, top, parent.getChildAt(i).getRight() - rightPadding, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 获取item position;
        int itemPosition = parent.getChildAdapterPosition(view);
        // A list with one item has it as both first and last, so it gets marginTopBottom above and
        // below.
        if (itemPosition == 0) {
            outRect.top = marginTopBottom;
        } else {
            outRect.top = itemSpace;
        }
        outRect.left = leftPadding;
        outRect.right = rightPadding;
        if (itemPosition == state.getItemCount() - 1) {
            outRect.bottom = marginTopBottom;
        }
    }
}
