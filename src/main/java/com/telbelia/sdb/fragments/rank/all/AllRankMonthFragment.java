/*
 * Same "FITMIND" query ranked by "DURATION" as its day and week siblings, but over "MONTH"; the
 * one-argument constructor passes the chooseDate view to RankBaseFragment.
 */
package com.telbelia.sdb.fragments.rank.all;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

public class AllRankMonthFragment extends RankBaseFragment {
    public AllRankMonthFragment() {
    }

    public AllRankMonthFragment(TextView chooseDate) {
        super(chooseDate);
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
        return "MONTH";
    }
}
