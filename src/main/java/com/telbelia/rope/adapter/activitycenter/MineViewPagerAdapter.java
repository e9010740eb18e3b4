/*
 * Supplies the pages of a ViewPager2 on the activity center. The pager calls createFragment for
 * each page it needs and keeps that fragment's state across page changes.
 */
package com.telbelia.rope.adapter.activitycenter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telbelia.rope.activitycenter.views.ActivityCenterEndedFragment;
import com.telbelia.rope.activitycenter.views.ActivityCenterOngoingFragment;

/**
 * My activities: page 0 the ongoing ones, page 1 the ended ones.
 */
public class MineViewPagerAdapter extends FragmentStateAdapter {

    public MineViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Every position but 0 yields the ended page, so a third position would repeat it.
        return position == 0 ? new ActivityCenterOngoingFragment() : new ActivityCenterEndedFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
