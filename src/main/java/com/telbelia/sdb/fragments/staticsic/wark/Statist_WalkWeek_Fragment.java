/*
 * The week view of walking statistics. Time code 2 makes the base page records from the selected
 * bar's start time to the end of that week. The header uses date and type 1 and compares with last
 * week.
 */
package com.telbelia.sdb.fragments.staticsic.wark;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;

public class Statist_WalkWeek_Fragment extends Statist_WalkBaseFragment {

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DecorationStatisticSumAdapter();
    }

    @Override
    protected int getTimeDif() {
        return 2;
    }

    @Override
    protected long getAfter() {
        return 0;
    }

    @Override
    protected String getShareTitle() {
        return "一周累计行走\n步数记录";
    }

    @Override
    protected void assginInitView() {
        headBind.setDateType(1);
        headBind.setType(1);
        headBind.trainData.setText("相比上周");
    }
}
