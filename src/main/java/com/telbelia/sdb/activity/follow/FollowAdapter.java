/*
 * Supplies the two pages of a ViewPager2 follow screen, each a new fragment given the same user
 * id. Position 0 yields MyFollowPeopleFragment and any other position yields FindPeopleFragment.
 */
package com.telbelia.sdb.activity.follow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * 关注页面：0 关注的人，1 发现好友
 */
public class FollowAdapter extends FragmentStateAdapter {
    private final long userId;

    public FollowAdapter(@NonNull FragmentActivity fragmentActivity, long userId) {
        super(fragmentActivity);
        this.userId = userId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new MyFollowPeopleFragment().setUserId(userId);
        }
        return new FindPeopleFragment().setUserId(userId);
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so createFragment is asked only for positions 0 and 1.
        return 2;
    }
}
