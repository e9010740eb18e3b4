package com.telbelia.club.circle.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telbelia.club.circle.views.CircleActivityFragment
import com.telbelia.club.circle.views.CircleRankFragment
import com.telbelia.club.circle.views.DynamicFragment

class CircleFragmentAdapter(
    fa: FragmentActivity,
    private val clubId: String,
    var isCreated: String
) : FragmentStateAdapter(fa) {
    /**
     * Page order is fixed: 0 is dynamics, 1 is activities, and 2 and 3 are rank pages that differ
     * only in the boolean flag.
     */
    private val fragments: MutableList<Fragment> = ArrayList(4)

    init {
        fragments.add(DynamicFragment(clubId))
        fragments.add(CircleActivityFragment(clubId, isCreated))
        fragments.add(CircleRankFragment(clubId, isCreated, true))
        fragments.add(CircleRankFragment(clubId, isCreated, false))
    }

    /**
     * Returns a new instance for the page on each call. Positions outside 0..3 throw IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DynamicFragment(clubId)
            1 -> CircleActivityFragment(clubId, isCreated)
            2 -> CircleRankFragment(clubId, isCreated, true)
            3 -> CircleRankFragment(clubId, isCreated, false)
            else -> throw IndexOutOfBoundsException("Index: $position, Size: ${fragments.size}")
        }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
