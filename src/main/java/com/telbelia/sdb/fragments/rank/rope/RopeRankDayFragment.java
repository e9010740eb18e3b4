/*
 * Supplies RankBaseFragment with the "ROPESKIPPING" type ranked by "COUNT" over "DAY"; the
 * one-argument constructor forwards the chooseDate view, and the empty one serves re-creation.
 */
package com.telbelia.sdb.fragments.rank.rope;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

public class RopeRankDayFragment extends RankBaseFragment {


    public RopeRankDayFragment() {
    }

    public RopeRankDayFragment(TextView chooseDate) {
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
        return "DAY";
    }
}
