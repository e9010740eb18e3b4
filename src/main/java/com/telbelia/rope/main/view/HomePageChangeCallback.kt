/*
 * Records an analytics point each time the home ViewPager2 page changes. Position 0 is logged as
 * home_data_today and every other position as home_data_all, both under the same click event and
 * page name.
 */
package com.telbelia.rope.main.view

import androidx.viewpager2.widget.ViewPager2

import com.cj.common.utils.butydata.CommonBuryPointUtil

/**
 * 首页ViewPager2的切换监听
 */
class HomePageChangeCallback :ViewPager2.OnPageChangeCallback(){
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            CommonBuryPointUtil.buryPointData(
                "home_data_today",
                "rope_skipping_data_click",
                "rope_skipping_page_android"
            )
        } else {
            CommonBuryPointUtil.buryPointData(
                "home_data_all",
                "rope_skipping_data_click",
                "rope_skipping_page_android"
            )
        }
    }
}
