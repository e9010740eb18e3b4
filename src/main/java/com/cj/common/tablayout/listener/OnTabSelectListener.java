package com.cj.common.tablayout.listener;

/**
 * Told when a tab of a {@link com.cj.common.tablayout.widget.SlidingTabLayout} is tapped.
 */
public interface OnTabSelectListener {

    /**
     * A tab other than the current one was tapped; the pager is moved to it.
     */
    void onTabSelect(int position);

    /**
     * The current tab was tapped again.
     */
    void onTabReselect(int position);
}
