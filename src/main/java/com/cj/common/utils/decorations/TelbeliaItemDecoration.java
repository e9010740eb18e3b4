/*
 * Draws divider rectangles between RecyclerView rows and reserves space for them below each item.
 * The constructors choose the paint color, the optional left and right margins and the reserved
 * height. onDraw paints in the gap above every child except the adapter's first item, and
 * getItemOffsets gives every item a bottom offset equal to strokeWidth.
 */
package com.cj.common.utils.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.R;

public class TelbeliaItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height in pixels reserved under each item; it is 2 when no usable width is given.
     */
    private int strokeWidth = 2;
    private Paint paint;
    private int edgeMargin;

    public TelbeliaItemDecoration(Context context, int... width) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.line_f5f5f5));
        // Only the first vararg value is used; any extra values are ignored.
        if (width != null && width.length > 0) {
            strokeWidth = width[0];
        } else {
            strokeWidth = 2;
        }
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * @param context frag包裹的context
     * @param margins 左边右边的外边距
     * @param width   itemDecoration的宽度
     */
    public TelbeliaItemDecoration(Context context, int margins, int... width) {
        edgeMargin = margins;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.line_f5f5f5));
        if (width != null && width.length > 0) {
            strokeWidth = width[0];
        } else {
            strokeWidth = 2;
        }
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * @param context     frag包裹的context
     * @param edgeMargin  左边右边的外边距
     * @param strokeWidth itemDecoration的宽度
     */
    public TelbeliaItemDecoration(Context context, int edgeMargin, int strokeWidth) {
        // A call with exactly two int values resolves here rather than to the varargs constructor,
        // because Java prefers overloads that don't need varargs.
        this.edgeMargin = edgeMargin;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#4cffffff"));
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * A single int argument resolves here instead of to the varargs form. The paint is transparent
     * with zero stroke width, so its dividers draw nothing visible and only the spacing remains; a
     * width of zero or less falls back to 2.
     */
    public TelbeliaItemDecoration(Context context, int strokeWidth) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#00000000"));
        if (strokeWidth > 0) {
            this.strokeWidth = strokeWidth;
        } else {
            this.strokeWidth = 2;
        }
        paint.setStrokeWidth(0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            // The first item has no item above it, so no divider is drawn over it.
            if (position == 0) continue;
            float top = view.getTop();
            // The rectangle spans the 2 pixels just above the child's top, inset on each side by
            // the parent's padding plus edgeMargin.
            float left = parent.getPaddingLeft(), buttom = view.getTop() - 2;
            float right = parent.getWidth() - parent.getPaddingRight();
            c.drawRect(left + edgeMargin, top, right - edgeMargin, buttom, paint);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this bottom gap, the last one included.
        outRect.bottom = strokeWidth;
    }
}
