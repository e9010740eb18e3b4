/*
 * Serves three fixed pages to a ViewPager2, in the order current, tips, directory. The fragments
 * are built once in init, and createFragment returns those same instances by position, so the
 * public fragments list can be used to reach a page's instance.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telbelia.sdb.fitnessSchedule.fragment.ScheduleParticularsCurrentFragment
import com.telbelia.sdb.fitnessSchedule.fragment.ScheduleParticularsDirectoryFragment
import com.telbelia.sdb.fitnessSchedule.fragment.ScheduleParticularsTipsFragment

class ScheduleParticularsAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    val fragments: MutableList<Fragment> = ArrayList()

    init {
        fragments.add(ScheduleParticularsCurrentFragment())
        fragments.add(ScheduleParticularsTipsFragment())
        fragments.add(ScheduleParticularsDirectoryFragment())
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
