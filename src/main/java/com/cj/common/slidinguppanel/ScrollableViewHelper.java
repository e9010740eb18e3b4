/*
 * Gives a pixel estimate of how far a scrollable view sits from its top edge (when isSlidingUp) or
 * from its bottom edge (otherwise). It covers ScrollView, ListView and RecyclerView. A null view,
 * any other type, a list with no children or a list with no adapter yields 0.
 */
package com.cj.common.slidinguppanel;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollableViewHelper {
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        if (scrollableView == null) return 0;
        if (scrollableView instanceof ScrollView) {
            if (isSlidingUp) {
                return scrollableView.getScrollY();
            } else {
                ScrollView sv = (ScrollView) scrollableView;
                View child = sv.getChildAt(0);
                // Content left below the viewport, e.g. child bottom 2000, height 800 and scrollY
                // 500 give 700.
                return (child.getBottom() - (sv.getHeight() + sv.getScrollY()));
            }
        } else if (scrollableView instanceof ListView) {
            ListView lv = (ListView) scrollableView;
            if (lv.getChildCount() > 0) {
                if (lv.getAdapter() == null) return 0;
                if (isSlidingUp) {
                    View firstChild = lv.getChildAt(0);
                    // Assumes every row is as tall as the first visible one, e.g. position 3, row
                    // height 100 and top -40 give 340.
                    return lv.getFirstVisiblePosition() * firstChild.getHeight() - firstChild.getTop();
                } else {
                    View lastChild = lv.getChildAt(lv.getChildCount() - 1);
                    // Rows past the last visible one are estimated at the last child's height,
                    // e.g. 20 items with last visible 9 and height 100 give 1000. With a
                    // last-child bottom of 950 and a list bottom of 900, the result is 1050.
                    int footerHeight = ((lv.getAdapter().getCount() - lv.getLastVisiblePosition() - 1)) * lastChild.getHeight();
                    return (lastChild.getBottom() + footerHeight) - lv.getBottom();
                }
            }
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) scrollableView;
            if (rv.getChildCount() > 0) {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if (rv.getAdapter() == null) return 0;
                if (isSlidingUp) {
                    View firstChild = rv.getChildAt(0);
                    // Uses decorated heights and tops, so item decorations are counted in the
                    // estimate.
                    return rv.getChildLayoutPosition(firstChild) * lm.getDecoratedMeasuredHeight(firstChild) - lm.getDecoratedTop(firstChild);
                } else {
                    View lastChild = rv.getChildAt(rv.getChildCount() - 1);
                    int footerHeight = (rv.getAdapter().getItemCount() - rv.getChildLayoutPosition(lastChild) - 1) * lm.getDecoratedMeasuredHeight(lastChild);
                    return (lm.getDecoratedBottom(lastChild) + footerHeight) - rv.getBottom();
                }
            }
        }
        return 0;
    }
}
