/*
 * Draws one rounded rectangle whose horizontal extent is interpolated between the current title's
 * bounds and the next title's bounds by the pager's scroll offset. Title bounds arrive from the
 * navigator after each layout, and scroll and selection events update the position and offset.
 * Every change of input goes through updateLine, which recomputes the rectangle and colour and
 * requests a redraw, while onDraw only paints the stored rectangle.
 */
package com.telbelia.lib_indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A rounded line under the selected title. While the pager scrolls it slides between the two
 * titles involved.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<Rect> positions = new ArrayList<>();
    private int[] colors = {Color.BLACK};
    private float lineHeight;
    private float roundRadius;
    /**
     * Inset of the line from each side of its title.
     */
    private float xOffset;
    /**
     * Gap between the line and the bottom edge.
     */
    private float yOffset;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        // The default line height is 3 dp, converted to pixels.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        updateLine();
    }

    @Override
    public void onPageSelected(int position) {
        // While positionOffset is non-zero the line follows onPageScrolled, so a selection that
        // arrives mid-scroll does not move it.
        if (positionOffset == 0) {
            this.position = position;
            updateLine();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> dataList) {
        // The list is stored by reference, so the navigator's later refills of the same list are
        // seen here.
        positions = dataList;
        updateLine();
    }

    private void updateLine() {
        // There is nothing to measure against until the first layout supplies title bounds.
        if (positions.isEmpty()) {
            return;
        }
        // Both indices are clamped to the last title, so on the last page current and next are the
        // same bounds and the offset has no effect.
        Rect current = positions.get(Math.min(position, positions.size() - 1));
        Rect next = positions.get(Math.min(position + 1, positions.size() - 1));
        // Example: current left 0, next left 200, offset 0.25 and xOffset 10 give left = 0 + 10 +
        // 200 * 0.25 = 60.
        lineRect.left = current.left + xOffset + (next.left - current.left) * positionOffset;
        lineRect.right = current.right - xOffset + (next.right - current.right) * positionOffset;
        // The line hangs from the view's current height minus yOffset, so it is recomputed
        // whenever new bounds arrive after layout.
        lineRect.bottom = getHeight() - yOffset;
        lineRect.top = lineRect.bottom - lineHeight;
        // The colour is chosen by page index modulo the number of colours: with three colours,
        // page 4 uses colors[1].
        paint.setColor(colors[position % colors.length]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        updateLine();
    }

    public void setRoundRadius(float roundRadius) {
        // The radius only affects painting, so the rectangle does not need recomputing.
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
        updateLine();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        updateLine();
    }

    /**
     * One colour per page, repeated when there are fewer colours than pages.
     */
    public void setColors(int... colors) {
        this.colors = colors;
        updateLine();
    }
}
