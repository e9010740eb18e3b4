/*
 * Drives a three-segment page indicator under the home fragment's banner pager from ViewPager2
 * page selections. On each selection it sets the visibility of the indicator container and its
 * three line views through the fragment's data binding, choosing by the banner count fixed at
 * construction and by the selected position.
 */
package com.telbelia.sdb.mvvm.fragments

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class BannerPageChangeCallback(private val bannerSize: Int, private val fragment: HomePageFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // A banner count of zero or less matches no branch and leaves every visibility as it was.
        when (bannerSize) {
            // With one banner the whole indicator container is hidden, so setting the first line
            // visible has no on-screen effect.
            1 -> {
                fragment.viewDataBinding.clIndicator.visibility = View.GONE
                fragment.viewDataBinding.vLine1.visibility = View.VISIBLE
                fragment.viewDataBinding.vLine2.visibility = View.GONE
                fragment.viewDataBinding.vLine3.visibility = View.GONE

            }

            // With two banners the middle line is GONE rather than INVISIBLE, so only the outer
            // two segments take space; position 0 lights the first line and any other position
            // lights the third.
            2 -> {
                fragment.viewDataBinding.clIndicator.visibility = View.VISIBLE
                if (position == 0) {
                    fragment.viewDataBinding.vLine1.visibility = View.VISIBLE
                    fragment.viewDataBinding.vLine2.visibility = View.GONE
                    fragment.viewDataBinding.vLine3.visibility = View.INVISIBLE
                } else {
                    fragment.viewDataBinding.vLine1.visibility = View.INVISIBLE
                    fragment.viewDataBinding.vLine2.visibility = View.GONE
                    fragment.viewDataBinding.vLine3.visibility = View.VISIBLE
                }
            }

            // Three-segment indicator: first, middle or last banner
            in 3..Int.MAX_VALUE -> {
                fragment.viewDataBinding.clIndicator.visibility = View.VISIBLE
                if (position == 0) {
                    fragment.viewDataBinding.vLine1.visibility = View.VISIBLE
                    fragment.viewDataBinding.vLine2.visibility = View.INVISIBLE
                    fragment.viewDataBinding.vLine3.visibility = View.INVISIBLE
                } else if (position == bannerSize - 1) {
                    fragment.viewDataBinding.vLine1.visibility = View.INVISIBLE
                    fragment.viewDataBinding.vLine2.visibility = View.INVISIBLE
                    fragment.viewDataBinding.vLine3.visibility = View.VISIBLE
                } else {
                    fragment.viewDataBinding.vLine1.visibility = View.INVISIBLE
                    fragment.viewDataBinding.vLine2.visibility = View.VISIBLE
                    fragment.viewDataBinding.vLine3.visibility = View.INVISIBLE

                }
            }
        }
    }
}
