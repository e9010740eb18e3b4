/*
 * Ranks walking sessions by walk count over one day: the three overrides give RankBaseFragment the
 * type WALK, the dimension WALK_COUNT and the time dimension DAY.
 */
package com.telbelia.sdb.fragments.rank.walk;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

public class WalkRankDayFragment extends RankBaseFragment {
    public WalkRankDayFragment() {
    }

    /**
     * Passes the date view up to RankBaseFragment.
     */
    public WalkRankDayFragment(TextView chooseDate) {
        super(chooseDate);

    }

    @Override
    protected String getRankDim() {
        return "WALK_COUNT";
    }

    @Override
    protected String getRankTimeDim() {
        return "DAY";
    }

    @Override
    protected String getRankType() {
        return "WALK";
    }
}
