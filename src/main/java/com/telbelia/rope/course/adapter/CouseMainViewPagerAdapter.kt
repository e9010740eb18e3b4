/*
 * Supplies the two pages of the course home ViewPager2: the training page at index 0 and the
 * explain page at index 1. Both fragments are built once in init and returned by index. The
 * training fragment gets the ImageView and the explain fragment gets the ViewPager2.
 */
package com.telbelia.rope.course.adapter

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.telbelia.rope.course.views.CourseExplainFragment
import com.telbelia.rope.course.views.CourseTrainingFragment
import java.util.ArrayList

/**
 * @Description: 课程首页主viewpager2 Adapter
 */
class CouseMainViewPagerAdapter(fa: FragmentActivity, viewpager: ViewPager2, imageView: ImageView): FragmentStateAdapter(fa) {

    private val fragments: MutableList<Fragment> = ArrayList(2)

    init {
        val couseFragment = CourseTrainingFragment(imageView)
        val explainFragment = CourseExplainFragment(viewpager)

        fragments.add(couseFragment)
        fragments.add(explainFragment)
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the same pre-built instance for a position. Any position other than 0 or 1
        // throws IndexOutOfBoundsException.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
