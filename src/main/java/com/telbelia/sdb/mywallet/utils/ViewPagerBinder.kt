/*
 * Makes a header ViewPager2 follow the horizontal scrolling of a content ViewPager2. bind
 * registers a callback on the content pager only, so the header follows but never drives the
 * content. Each call to bind adds one more callback.
 */
package com.telbelia.sdb.mywallet.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import kotlin.math.roundToInt

class ViewPagerBinder(
    private val headViewPager: ViewPager2,
    private val contentViewPager: ViewPager2
) {


    fun bind() {

        // 同步headViewPager和contentViewPager的移动效果
        contentViewPager
            .registerOnPageChangeCallback(object : OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // 当contentViewPager滚动时，移动headViewPager
                    val child =
                        headViewPager.getChildAt(0) as? RecyclerView ?: return
                    val layoutManager = (child.layoutManager as? LinearLayoutManager)
                        ?: return


                    // The width of the first laid-out item is used as the page width, or 0 if
                    // there is none. For example, positionOffset 0.5 with a 1000 px item gives
                    // -500, which shifts the header item at position half a width left.
                    val offset =
                        (-positionOffset * (layoutManager.getChildAt(0)?.measuredWidth ?: 0)).roundToInt()
                    layoutManager.scrollToPositionWithOffset(
                        position, offset
                    )
                }
            })

    }
}
