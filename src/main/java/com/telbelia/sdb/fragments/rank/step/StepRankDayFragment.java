/*
 * Ranks stepper sessions by count over one day: the three overrides give RankBaseFragment the type
 * STEPPER, the dimension COUNT and the time dimension DAY.
 */
package com.telbelia.sdb.fragments.rank.step;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

public class StepRankDayFragment extends RankBaseFragment {
    public StepRankDayFragment() {
    }

    /**
     * Passes the date view up to RankBaseFragment.
     */
    public StepRankDayFragment(TextView chooseDate) {
        super(chooseDate);
    }

    @Override
    protected String getRankDim() {
        return "COUNT";
    }

    @Override
    protected String getRankTimeDim() {
        return "DAY";
    }

    @Override
    protected String getRankType() {
        return "STEPPER";
    }
}
