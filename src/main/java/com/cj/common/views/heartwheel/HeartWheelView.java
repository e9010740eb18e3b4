package com.cj.common.views.heartwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.cj.common.R;
import com.cj.common.views.wheelView.WheelView;
import com.contrarywind.adapter.WheelAdapter;

/**
 * Heart-rate wheel: the item at the recommended index carries a recommend mark, and the column of
 * values sits at a horizontal bias of the width instead of the centre.
 */
public class HeartWheelView extends WheelView {

    private int mRecommendValueIndex = -1;
    private float mHorizontalBias = 0.5f;

    public HeartWheelView(Context context) {
        super(context);
    }

    public HeartWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecommendValueIndex(int recommendValueIndex) {
        mRecommendValueIndex = recommendValueIndex;
        requestLayout();
        invalidate();
    }

    /**
     * 0 puts the values at the left edge, 1 at the right edge, 0.5 in the centre.
     */
    public void setHorizontalBias(float horizontalBias) {
        mHorizontalBias = horizontalBias;
        invalidate();
    }

    @Override
    public void setAdapter(WheelAdapter adapter) {
        super.setAdapter(adapter == null ? null : new RecommendAdapter(adapter));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        canvas.save();
        canvas.translate((mHorizontalBias - 0.5f) * getWidth(), 0);
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * Shows the items of the given adapter, the recommended one followed by the recommend mark.
     */
    private class RecommendAdapter implements WheelAdapter<Object> {

        private final WheelAdapter<?> mAdapter;

        RecommendAdapter(WheelAdapter<?> adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getItemsCount() {
            return mAdapter.getItemsCount();
        }

        @Override
        public Object getItem(int index) {
            Object item = mAdapter.getItem(index);
            if (index == mRecommendValueIndex) {
                return item + getContext().getString(R.string.heart_wheel_recommend);
            }
            return item;
        }
    }
}
