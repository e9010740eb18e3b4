/*
 * Month variant of the "ROPESKIPPING" ranking by "COUNT": the getters give RankBaseFragment its
 * query values, and the one-argument constructor forwards the shared chooseDate view.
 */
package com.telbelia.sdb.fragments.rank.rope;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

public class RopeRankMonthFragment extends RankBaseFragment {

    public RopeRankMonthFragment() {
    }

    public RopeRankMonthFragment(TextView chooseDate) {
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
        return "MONTH";
    }
}
