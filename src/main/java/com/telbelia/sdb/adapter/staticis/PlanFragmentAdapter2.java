package com.telbelia.sdb.adapter.staticis;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the home tab strip, in the order the caller sorted them (overview first, then the
 * device pages).
 */
public class PlanFragmentAdapter2 extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public PlanFragmentAdapter2(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
