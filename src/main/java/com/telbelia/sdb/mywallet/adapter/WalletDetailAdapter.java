/*
 * Binds each WalletDetailsBean to an item_detail_integral row: its name, creation date, a fixed
 * wallet icon and a signed amount whose color tells income from spending.
 */
package com.telbelia.sdb.mywallet.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.mywallet.WalletDetailsBean;
import com.cj.common.utils.TimeUtil2;
import com.telbelia.sdb.R;

public class WalletDetailAdapter extends BaseQuickAdapter<WalletDetailsBean, BaseViewHolder> {
    public WalletDetailAdapter() {
        super(R.layout.item_detail_integral);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletDetailsBean item) {
        //标题
        holder.setText(R.id.item_integral_detail_tv, item.getName());

        //时间
        holder.setText(R.id.item_integral_detail_tv2,TimeUtil2.showYearMonthDay(item.getCreateTime()));

        ImageView pointImg = holder.getView(R.id.point_img);
        //图标
        pointImg.setImageResource(R.drawable.ic_wallet_money);

        // Money is counted in hundredths: 1250 shows "+12.5" and -300 shows "-3.0", with the minus
        // coming from the number itself. Zero counts as income and shows "+0.0".
        if(item.getMoney() >= 0){
            holder.setText(R.id.pointTv,"+"+item.getMoney()/100.0);
            holder.setTextColor(R.id.pointTv, Color.parseColor("#F68C4B"));
        }else{
            holder.setText(R.id.pointTv,""+item.getMoney()/100.0);
            holder.setTextColor(R.id.pointTv, Color.parseColor("#37BE83"));
        }



    }
}
