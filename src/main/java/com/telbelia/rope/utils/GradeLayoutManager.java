/*
 * Linear layout manager whose smooth scrolls move at a fixed physical speed tied to screen
 * density. Each smoothScrollToPosition call builds a fresh scroller, logs the target and starts
 * it, while the constructors only pass their arguments to LinearLayoutManager.
 */
package com.telbelia.rope.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.log.LogUtils;

public class GradeLayoutManager extends LinearLayoutManager {
    // This determines the speed of movement for smooth scroll .
    private static final float MILLISECONDS_PER_INCH = 50f;

    public GradeLayoutManager(Context context) {
        super(context);
    }

    public GradeLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public GradeLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Direction comes from LinearLayoutManager, so the scroller knows whether the
                // target lies before or after the visible items.
                return GradeLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            //This returns the milliseconds it takes to
            //scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 480 dpi this is 50/480, about 0.104 ms per pixel, so 1000 pixels take about
                // 104 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        LogUtils.showCoutomMessage("position","position="+position);
        // The target has to be set before the scroller is handed to startSmoothScroll.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
