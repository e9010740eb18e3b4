/*
 * Supplies the five ranking pages to a ViewPager2. A new fragment is created for a position
 * whenever the pager asks for one, and each is handed the same date chooser view from the hosting
 * screen.
 */
package com.telbelia.sdb.mvvm.adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telbelia.sdb.fragments.rank.AllRankFragment;
import com.telbelia.sdb.fragments.rank.FitnessRankFragment;
import com.telbelia.sdb.fragments.rank.RopeRankFragment;
import com.telbelia.sdb.fragments.rank.StepRankFragment;
import com.telbelia.sdb.fragments.rank.WalkRankFragment;

/**
 * Pages of the ranking tab, in the order of its tab titles: all, rope, stepper, walk, plan. Each
 * page shows or hides the shared period chooser.
 */
public class RankFragmentAdapter extends FragmentStateAdapter {

    /**
     * One view is shared by all five pages, so whatever one page sets on it stays until another
     * page changes it.
     */
    private final TextView chooseDate;

    public RankFragmentAdapter(@NonNull Fragment fragment, TextView chooseDate) {
        super(fragment);
        this.chooseDate = chooseDate;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new RopeRankFragment(chooseDate);
            case 2:
                return new StepRankFragment(chooseDate);
            case 3:
                return new WalkRankFragment(chooseDate);
            case 4:
                return new FitnessRankFragment(chooseDate);
            // Position 0, and any position outside 1 to 4, gives the AllRankFragment page.
            default:
                return new AllRankFragment(chooseDate);
        }
    }

    @Override
    public int getItemCount() {
        // Five pages, positions 0 to 4, matching the switch in createFragment.
        return 5;
    }
}
