/*
 * Gives RankBaseFragment the "FITMIND" type, "DURATION" dimension and "WEEK" time window; the
 * one-argument constructor forwards the shared chooseDate view, and the empty constructor allows
 * framework re-creation.
 */
package com.telbelia.sdb.fragments.rank.all;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

/**
 * 总排行（周）
 */
public class AllRankWeekFragment extends RankBaseFragment {
    public AllRankWeekFragment() {
    }

    public AllRankWeekFragment(TextView chooseDate) {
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
        return "WEEK";
    }
}
