/*
 * Supplies ViewPager2 with two pages and builds a new fragment on each createFragment call.
 */
package com.telbelia.sdb.integral.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telbelia.sdb.integral.views.IntegralNewExchangeGiftsFragment;
import com.telbelia.sdb.integral.views.IntegralNewMineGiftsFragment;

/**
 * 积分页：0 我的好礼，1 兑换好礼
 */
public class IntegralMainFragmentAdapter extends FragmentStateAdapter {

    public IntegralMainFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // 0 gives IntegralNewMineGiftsFragment; any other position, which with getItemCount of 2
        // means 1, gives IntegralNewExchangeGiftsFragment.
        if (position == 0) {
            return new IntegralNewMineGiftsFragment();
        }
        return new IntegralNewExchangeGiftsFragment();
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the branches of createFragment.
        return 2;
    }
}
