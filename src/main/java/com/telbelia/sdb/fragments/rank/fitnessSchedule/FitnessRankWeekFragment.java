/*
 * Week variant of the "SPORT_SCHEDULE" ranking by "CAPACITY": the three getters feed
 * RankBaseFragment its query values, and the one-argument constructor forwards the shared
 * chooseDate view to it.
 */
package com.telbelia.sdb.fragments.rank.fitnessSchedule;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

public class FitnessRankWeekFragment extends RankBaseFragment {
    public FitnessRankWeekFragment() {
    }

    public FitnessRankWeekFragment(TextView chooseDate) {
        super(chooseDate);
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
        return "WEEK";
    }
}
