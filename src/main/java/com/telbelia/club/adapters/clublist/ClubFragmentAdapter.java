/*
 * Supplies the pages of a ViewPager2 inside a FragmentActivity. FragmentStateAdapter calls
 * createFragment whenever a page needs a new fragment, and getItemCount fixes the page count at 2.
 */
package com.telbelia.club.adapters.clublist;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telbelia.club.views.list.ClubAllFragment;
import com.telbelia.club.views.list.ClubMineFragment;

/**
 * 圈子列表页：0 全部，1 我的
 */
public class ClubFragmentAdapter extends FragmentStateAdapter {

    public ClubFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new ClubAllFragment();
        }
        // Every position other than 0 falls through to this line and gets ClubMineFragment.
        return new ClubMineFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
