/*
 * Connects a ViewPager to a MagicIndicator by registering a listener that passes each of the
 * pager's page events on unchanged.
 */
package com.telbelia.lib_indicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    /**
     * The indicator follows the pager's page changes from now on, starting at its current page.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Each call adds another listener, so binding the same pair twice delivers every event
        // twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Syncs the selection immediately, because the listener reports only later changes.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
