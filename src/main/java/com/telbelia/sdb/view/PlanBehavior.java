/*
 * A scrolling-view behavior for content under an AppBarLayout inside a CoordinatorLayout. It logs
 * the class of each child it lays out. For a LoadLayout, it also logs that child's first inner
 * view and that view's parent, then leaves the layout itself to the default behavior.
 */
package com.telbelia.sdb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cj.base.log.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.kingja.loadsir.core.LoadLayout;

public class PlanBehavior extends AppBarLayout.ScrollingViewBehavior {

    /**
     * CoordinatorLayout needs this two-argument constructor to create the behavior when it is
     * named in a layout attribute.
     */
    public PlanBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        LogUtils.showCoutomMessage("PlanBehavior", "child=" + child.getClass().getSimpleName());
        if (child instanceof LoadLayout) {
            // The next two lines call methods on this view, so the LoadLayout must already hold at
            // least one child.
            View child1 = ((LoadLayout) child).getChildAt(0);
            LogUtils.showCoutomMessage("PlanBehavior", "child1=" + child1.getClass().getSimpleName());
            LogUtils.showCoutomMessage("PlanBehavior", "child1=" + child1.getParent().getClass().getSimpleName());
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
