/*
 * Supplies ViewPager2 with two pages and builds a new fragment on each createFragment call, so
 * this adapter keeps no page state of its own.
 */
package com.telbelia.sdb.integral.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telbelia.sdb.integral.views.IntegralNewExchangeGiftsForDiscountFragment;
import com.telbelia.sdb.integral.views.IntegralNewExchangeGiftsForGoodsFragment;

/**
 * 兑换好礼：0 折扣兑换，1 实物兑换
 */
public class IntegralSubFragmentAdapter extends FragmentStateAdapter {

    public IntegralSubFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // 0 gives IntegralNewExchangeGiftsForDiscountFragment; any other position, which is 1
        // given getItemCount, gives IntegralNewExchangeGiftsForGoodsFragment.
        if (position == 0) {
            return new IntegralNewExchangeGiftsForDiscountFragment();
        }
        return new IntegralNewExchangeGiftsForGoodsFragment();
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the branches of createFragment.
        return 2;
    }
}
