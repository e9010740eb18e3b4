/*
 * Serves three test pages to a ViewPager2, creating each fragment when the pager first asks for
 * its position.
 */
package com.telbelia.rope.ble;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The test screen's pages, in the order of its tab titles: network, Bluetooth, Netty.
 */
public class ForTextFragmentAdapter extends FragmentStateAdapter {

    public ForTextFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new NetWorkTextFragment();
        }
        // Position 1 gives Bluetooth and every index past it gives Netty, which matches the count
        // of 3 below.
        return position == 1 ? new BleForTextFragment() : new NettyForTextFragment();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
