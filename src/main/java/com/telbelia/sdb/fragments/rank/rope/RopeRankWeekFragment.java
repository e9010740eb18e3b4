/*
 * Week variant of the "ROPESKIPPING" ranking by "COUNT": the getters feed RankBaseFragment its
 * query values, and the one-argument constructor passes along the chooseDate view.
 */
package com.telbelia.sdb.fragments.rank.rope;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

public class RopeRankWeekFragment extends RankBaseFragment {
    public RopeRankWeekFragment() {
    }

    public RopeRankWeekFragment(TextView chooseDate) {
        super(chooseDate);
    }

    @Override
    protected String getRankType() {
        return "ROPESKIPPING";
    }

    @Override
    protected String getRankDim() {
        return "COUNT";
    }

    @Override
    protected String getRankTimeDim() {
        return "WEEK";
    }
}
