/*
 * Supplies RankBaseFragment with the query "FITMIND" ranked by "DURATION" over "DAY"; the
 * one-argument constructor passes the shared chooseDate view to the base, and the empty one serves
 * framework re-creation.
 */
package com.telbelia.sdb.fragments.rank.all;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

/**
 * 总排行（日）
 */
public class AllRankDayFragment extends RankBaseFragment {


    public AllRankDayFragment(TextView chooseDate) {
        super(chooseDate);
    }

    public AllRankDayFragment() {
    }

    @Override
    protected String getRankType() {
        return "FITMIND";
    }

    @Override
    protected String getRankDim() {
        return "DURATION";
    }

    @Override
    protected String getRankTimeDim() {
        return "DAY";
    }
}
