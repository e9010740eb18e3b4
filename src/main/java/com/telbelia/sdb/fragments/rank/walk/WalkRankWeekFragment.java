/*
 * Ranks walking sessions by walk count over one week: the three overrides give RankBaseFragment
 * the type WALK, the dimension WALK_COUNT and the time dimension WEEK.
 */
package com.telbelia.sdb.fragments.rank.walk;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

public class WalkRankWeekFragment extends RankBaseFragment {
    public WalkRankWeekFragment() {
    }

    /**
     * Passes the date view up to RankBaseFragment.
     */
    public WalkRankWeekFragment(TextView chooseDate) {
        super(chooseDate);

    }

    @Override
    protected String getRankDim() {
        return "WALK_COUNT";
    }

    @Override
    protected String getRankTimeDim() {
        return "WEEK";
    }

    @Override
    protected String getRankType() {
        return "WALK";
    }
}
