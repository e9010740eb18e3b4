/*
 * Feeds a ViewPager2 with four pages in fixed order: sport, water, weight, and a diary page whose
 * "type" argument is "diary". All four fragments are built once in init. createFragment hands back
 * these same instances, and fragments exposes the same list so callers can reach a page by its
 * position.
 */
package com.telbelia.sdb.mvvm.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telbelia.sdb.mvvm.fragments.ScheduleDiaryHtmlFragment
import com.telbelia.sdb.mvvm.fragments.ScheduleSportFragment
import com.telbelia.sdb.mvvm.fragments.ScheduleWaterFragment
import com.telbelia.sdb.mvvm.fragments.ScheduleWeightFragment

class HomePageScheduleAdapter(
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {

    private val fragmentList: MutableList<Fragment> = mutableListOf()

    init {
        fragmentList.add(ScheduleSportFragment())
        fragmentList.add(ScheduleWaterFragment())
        fragmentList.add(ScheduleWeightFragment())

        fragmentList.add(ScheduleDiaryHtmlFragment().apply {
            arguments = Bundle().also {
                it.putString("type", "diary")
            }
        })
    }

    /**
     * This returns the live mutable list itself, so anything added through it also changes
     * getItemCount.
     */
    val fragments get() = fragmentList

    /**
     * The count follows the list, which init fills with four entries.
     */
    override fun getItemCount() = fragmentList.size
    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
