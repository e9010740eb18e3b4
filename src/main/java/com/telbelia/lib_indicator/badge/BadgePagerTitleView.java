/*
 * Wraps one title view in a frame and passes selection calls on to it, so the navigator can treat
 * the wrapper as the title. Until an inner title is set, selection calls are ignored.
 */
package com.telbelia.lib_indicator.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telbelia.lib_indicator.IPagerTitleView;

/**
 * A frame around a tab title for a badge to sit on; the inner title is told of the selection.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView innerPagerTitleView;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        // Removes the previous inner title, so the frame hosts only one.
        removeAllViews();
        this.innerPagerTitleView = innerPagerTitleView;
        // The inner title must also be a View, or this cast throws; it fills the frame.
        addView((View) innerPagerTitleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }
}
