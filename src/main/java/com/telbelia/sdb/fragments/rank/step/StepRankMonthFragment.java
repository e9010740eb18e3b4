/*
 * Ranks stepper sessions by count over one month: the three overrides give RankBaseFragment the
 * type STEPPER, the dimension COUNT and the time dimension MONTH.
 */
package com.telbelia.sdb.fragments.rank.step;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

public class StepRankMonthFragment extends RankBaseFragment {
    public StepRankMonthFragment() {
    }

    /**
     * Passes the date view up to RankBaseFragment.
     */
    public StepRankMonthFragment(TextView chooseDate) {
        super(chooseDate);
    }

    @Override
    protected String getRankDim() {
        return "COUNT";
    }

    @Override
    protected String getRankTimeDim() {
        return "MONTH";
    }

    @Override
    protected String getRankType() {
        return "STEPPER";
    }
}
