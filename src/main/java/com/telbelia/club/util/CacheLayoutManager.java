/*
 * Overrides the one LinearLayoutManager hook that sizes the off-screen layout area, and asks for a
 * full viewport's length of extra items on both sides.
 */
package com.telbelia.club.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 预先多布局一屏的LinearLayoutManager，滑动时前后一屏的item已经准备好
 */
public class CacheLayoutManager extends LinearLayoutManager {

    public CacheLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // The extra length follows the scroll axis. A vertical list 1920 px high gets 1920 px
        // above and 1920 px below. Index 0 is the start side and index 1 the end side. Before the
        // view is measured the size is 0, so nothing extra is laid out.
        int space = getOrientation() == VERTICAL ? getHeight() : getWidth();
        extraLayoutSpace[0] = space;
        extraLayoutSpace[1] = space;
    }
}
