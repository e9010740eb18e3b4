/*
 * Feeds a ViewPager2 the challenge pages: the pager creates a fresh fragment for each position it
 * shows and saves its state when it leaves.
 */
package com.telbelia.rope.adapter.challenge;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telbelia.rope.challenge.views.Challenge_AllFragment;
import com.telbelia.rope.challenge.views.Challenge_MineFragment;

/**
 * The two challenge tabs: page 0 all challenges, page 1 my challenges.
 */
public class ChallengeFragmentAdapter extends FragmentStateAdapter {

    public ChallengeFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only position 0 is tested; any other index gives the mine page.
        return position == 0 ? new Challenge_AllFragment() : new Challenge_MineFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
