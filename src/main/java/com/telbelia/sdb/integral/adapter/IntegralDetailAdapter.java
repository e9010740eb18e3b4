/*
 * Binds a points-history row with its name, a year-month-day date from TimeUtil2 and a signed
 * points amount. Gains are shown in orange and deductions in green.
 */
package com.telbelia.sdb.integral.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.integral.IntegralDetailBean;
import com.cj.common.utils.TimeUtil2;
import com.telbelia.sdb.R;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailBean, BaseViewHolder> {
    public IntegralDetailAdapter() {
        super(R.layout.item_detail_integral);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IntegralDetailBean integralDetailBean) {
        baseViewHolder.setText(R.id.item_integral_detail_tv, integralDetailBean.getName());
        baseViewHolder.setText(R.id.item_integral_detail_tv2, TimeUtil2.showYearMonthDay(integralDetailBean.getTime()));
        // Zero and positive values get an explicit "+". Negative values already carry their minus
        // sign when converted to text. For example, 10 gives "+10", 0 gives "+0" and -5 gives
        // "-5".
        if (integralDetailBean.getPoints()>=0){
            baseViewHolder.setText(R.id.pointTv,"+"+integralDetailBean.getPoints());
            baseViewHolder.setTextColor(R.id.pointTv, Color.parseColor("#F68C4B"));
        }else {
            baseViewHolder.setText(R.id.pointTv,""+integralDetailBean.getPoints());
            baseViewHolder.setTextColor(R.id.pointTv,Color.parseColor("#37BE83"));
        }
    }
}
