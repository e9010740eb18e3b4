/*
 * The day view of walking statistics. Time code 1 makes the base show one record built from the
 * selected day's count, with load-more turned off. The header uses date and type 0 and compares
 * with yesterday.
 */
package com.telbelia.sdb.fragments.staticsic.wark;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;

public class Statist_WalkDay_Fragment extends Statist_WalkBaseFragment {

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DecorationStatisticSumAdapter();
    }

    @Override
    protected int getTimeDif() {
        return 1;
    }

    @Override
    protected long getAfter() {
        return 0;
    }

    @Override
    protected String getShareTitle() {
        return "单日步数情况";
    }

    @Override
    protected void assginInitView() {
        headBind.setDateType(0);
        headBind.setType(0);
        headBind.trainData.setText("相比昨天");
    }
}
