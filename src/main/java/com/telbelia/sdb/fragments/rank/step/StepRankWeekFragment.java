/*
 * Ranks stepper sessions by count over one week: the three overrides give RankBaseFragment the
 * type STEPPER, the dimension COUNT and the time dimension WEEK.
 */
package com.telbelia.sdb.fragments.rank.step;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

public class StepRankWeekFragment extends RankBaseFragment {
    public StepRankWeekFragment() {
    }

    /**
     * Passes the date view up to RankBaseFragment.
     */
    public StepRankWeekFragment(TextView chooseDate) {
        super(chooseDate);
    }

    @Override
    protected String getRankDim() {
        return "COUNT";
    }

    @Override
    protected String getRankTimeDim() {
        return "WEEK";
    }

    @Override
    protected String getRankType() {
        return "STEPPER";
    }
}
