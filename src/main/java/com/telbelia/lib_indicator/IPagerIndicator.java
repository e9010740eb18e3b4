package com.telbelia.lib_indicator;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the selected tab. It follows the pager's scrolling over the titles' bounds.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The bounds of every title, in the navigator's coordinates, after each layout.
     */
    void onPositionDataProvide(List<Rect> dataList);
}
