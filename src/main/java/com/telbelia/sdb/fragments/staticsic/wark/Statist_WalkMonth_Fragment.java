/*
 * The month view of walking statistics. Time code 3 makes the base page records between the month
 * bounds of the selected bar. The header uses date and type 2 and compares with last month.
 */
package com.telbelia.sdb.fragments.staticsic.wark;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;

public class Statist_WalkMonth_Fragment extends Statist_WalkBaseFragment {

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DecorationStatisticSumAdapter();
    }

    @Override
    protected int getTimeDif() {
        return 3;
    }

    @Override
    protected long getAfter() {
        return 0;
    }

    @Override
    protected String getShareTitle() {
        return "一个月累计行\n走步数记录";
    }

    @Override
    protected void assginInitView() {
        headBind.setDateType(2);
        headBind.setType(2);
        headBind.trainData.setText("相比上月");
    }
}
