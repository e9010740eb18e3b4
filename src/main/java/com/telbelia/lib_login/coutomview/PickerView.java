/*
 * Draws up to five entries of a string list stacked vertically around the selected index,
 * shrinking and fading each one with its distance from the centre. Dragging builds up an offset
 * that moves the selection by one item each time it passes half an item height. Releasing snaps
 * the offset to zero and reports the selected string to the listener. setData resets the selection
 * to the middle of the list, so any setSelected call must come after it.
 */
package com.telbelia.lib_login.coutomview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动选择器 【居中项为选中项，松手后对齐并回调】
 */
public class PickerView extends View {
    private final List<String> mDataList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentSelected;
    private float mMoveLen;
    private float mLastDownY;
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.BLACK);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> data) {
        mDataList.clear();
        mDataList.addAll(data);
        // The middle item is the default, so a list of 150 starts at index 75. An empty list gives
        // 0, which onDraw and the release branch both guard against.
        mCurrentSelected = mDataList.size() / 2;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    /**
     * Text that is not in the list gives -1, which the range check ignores, so the selection stays
     * as it was.
     */
    public void setSelected(String text) {
        setSelected(mDataList.indexOf(text));
    }

    private float itemHeight() {
        // Five rows fill the height. Before layout the height is 0, so 1 is used, and the drag
        // thresholds are never zero.
        return getHeight() > 0 ? getHeight() / 5f : 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float item = itemHeight();
        float centerY = getHeight() / 2f;
        // Only the selected item and two neighbours on each side are drawn; indices past either
        // end of the list are skipped.
        for (int i = -2; i <= 2; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * item + mMoveLen;
            // Scale falls linearly from 1 at the centre to 0 at the top or bottom edge: on a 500
            // px view, an item 100 px from the centre gets 1 - 100 / 250 = 0.6.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (getHeight() / 2f));
            // Text size runs from 35% of a row at the edges to 60% at the centre; with 100 px rows
            // and scale 0.6 it is 50 px.
            mPaint.setTextSize(item * (0.35f + 0.25f * scale));
            // Alpha runs from 80 to 255; scale 0.6 gives 80 + 105 = 185.
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mDataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                // Returning true on down is what makes the view receive the move and up events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset grows by the finger's movement since the last event, so a downward
                // drag makes it positive.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                float item = itemHeight();
                // 移过半个条目就换到相邻的一项
                while (mMoveLen > item / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= item;
                }
                while (mMoveLen < -item / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += item;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps back to the centred layout without animation before the selection
                // is reported.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null && !mDataList.isEmpty()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
