/*
 * Supplies RankBaseFragment with the "SPORT_SCHEDULE" type ranked by "CAPACITY" over "DAY"; the
 * one-argument constructor forwards the shared chooseDate view, and the empty constructor serves
 * framework re-creation.
 */
package com.telbelia.sdb.fragments.rank.fitnessSchedule;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

public class FitnessRankDayFragment extends RankBaseFragment {


    public FitnessRankDayFragment(TextView chooseDate) {
        super(chooseDate);
    }

    public FitnessRankDayFragment() {
    }

    @Override
    protected String getRankType() {
        return "SPORT_SCHEDULE";
    }

    @Override
    protected String getRankDim() {
        return "CAPACITY";
    }

    @Override
    protected String getRankTimeDim() {
        return "DAY";
    }
}
