package com.telbelia.sdb.utils

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout

/**
 * Keeps a ViewPager2 and a DslTabLayout on the same index: a page change selects its tab, a tap
 * on a tab shows its page.
 */
class ViewPager2Delegate(private val viewPager: ViewPager2, private val tabLayout: DslTabLayout) {
    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout.setCurrentItem(position, true, false)
            }
        })
        tabLayout.observeIndexChange { _, toIndex, reselect, fromUser ->
            if (fromUser && !reselect) {
                viewPager.setCurrentItem(toIndex, false)
            }
        }
    }
}
