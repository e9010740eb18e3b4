/*
 * Pages two sign-in detail fragments for one activity. Both are built once in init and differ only
 * in their boolean flag.
 */
package com.telbelia.club.circle.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telbelia.club.circle.views.CircleSignDetailsFragment

class CircleSignDetailsAdapter(
    fa: FragmentActivity,
    activityId: String
) : FragmentStateAdapter(fa) {
    private val fragments: MutableList<Fragment> = ArrayList(4)

    init {
        fragments.add(CircleSignDetailsFragment(activityId, true))
        fragments.add(CircleSignDetailsFragment(activityId, false))
    }

    /**
     * Returns the pre-built instance rather than a new one, so positions outside 0..1 throw
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
