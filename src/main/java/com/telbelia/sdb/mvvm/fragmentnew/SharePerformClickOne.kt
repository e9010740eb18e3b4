/*
 * Simulates a tap on the fragment's share view; the cast fails unless its binding is
 * FragmentStatisticsHomeBinding.
 */
package com.telbelia.sdb.mvvm.fragmentnew

import com.telbelia.sdb.databinding.FragmentStatisticsHomeBinding

internal class SharePerformClickOne(val fragment: StatisticsHomeFragment): () -> Unit {
    override fun invoke() {
        (fragment.viewDataBinding as FragmentStatisticsHomeBinding).share.performClick()
    }
}
