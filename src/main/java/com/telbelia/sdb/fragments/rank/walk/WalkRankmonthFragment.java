/*
 * Ranks walking sessions by walk count over one month: the three overrides give RankBaseFragment
 * the type WALK, the dimension WALK_COUNT and the time dimension MONTH.
 */
package com.telbelia.sdb.fragments.rank.walk;

import android.widget.TextView;

import com.telbelia.sdb.fragments.rank.RankBaseFragment;

public class WalkRankmonthFragment extends RankBaseFragment {
    public WalkRankmonthFragment() {
    }

    /**
     * Passes the date view up to RankBaseFragment.
     */
    public WalkRankmonthFragment(TextView chooseDate) {
        super(chooseDate);

    }

    @Override
    protected String getRankDim() {
        return "WALK_COUNT";
    }

    @Override
    protected String getRankTimeDim() {
        return "MONTH";
    }

    @Override
    protected String getRankType() {
        return "WALK";
    }
}
