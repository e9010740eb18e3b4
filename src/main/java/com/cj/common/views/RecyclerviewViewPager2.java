package com.cj.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * List that is one page of a ViewPager2: vertical drags scroll the list, horizontal drags turn the
 * page.
 */
public class RecyclerviewViewPager2 extends SlideConflictRecyclerView {

    public RecyclerviewViewPager2(Context context) {
        super(context);
    }

    public RecyclerviewViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
