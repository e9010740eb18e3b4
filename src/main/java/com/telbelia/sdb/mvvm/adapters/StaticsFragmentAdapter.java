/*
 * Supplies the five statistics pages to a ViewPager2 hosted by a fragment. A fresh fragment is
 * built for each position on request, and none of them is given any constructor arguments.
 */
package com.telbelia.sdb.mvvm.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telbelia.sdb.fragments.RopeStatisticFragment;
import com.telbelia.sdb.fragments.StaticisAllFragment;
import com.telbelia.sdb.fragments.StaticisFitnessFragment;
import com.telbelia.sdb.fragments.StaticisWarkFragment;
import com.telbelia.sdb.fragments.StepStaticsticFragment;

/**
 * Pages of the sport statistics tab, in the order of its tab titles: all, rope, stepper, walk,
 * plan.
 */
public class StaticsFragmentAdapter extends FragmentStateAdapter {

    public StaticsFragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new RopeStatisticFragment();
            case 2:
                return new StepStaticsticFragment();
            case 3:
                return new StaticisWarkFragment();
            case 4:
                return new StaticisFitnessFragment();
            // Position 0, and any position not matched above, shows StaticisAllFragment.
            default:
                return new StaticisAllFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Positions 0 to 4, one for each case of createFragment.
        return 5;
    }
}
