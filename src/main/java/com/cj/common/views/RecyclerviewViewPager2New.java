package com.cj.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal list inside a ViewPager2 page: horizontal drags scroll the list until it reaches its
 * end, and only then turn the page.
 */
public class RecyclerviewViewPager2New extends SlideConflictRecyclerView {

    public RecyclerviewViewPager2New(Context context) {
        super(context);
    }

    public RecyclerviewViewPager2New(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
