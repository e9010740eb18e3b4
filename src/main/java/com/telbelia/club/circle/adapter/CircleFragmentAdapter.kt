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
     * Returns a new instance for the page on each call. Page order is fixed: 0 is dynamics, 1 is
     * activities, and 2 and 3 are rank pages that differ only in the boolean flag. Positions
     * outside 0..3 throw IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DynamicFragment(clubId)
            1 -> CircleActivityFragment(clubId, isCreated)
            2 -> CircleRankFragment(clubId, isCreated, true)
            3 -> CircleRankFragment(clubId, isCreated, false)
            else -> throw IndexOutOfBoundsException("Index: $position, Size: 4")
        }
    }

    override fun getItemCount(): Int {
        return 4
    }

}
