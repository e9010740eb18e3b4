/*
 * Binds four fixed statistic cards: duration in minutes, calories in kilocalories, steps, and
 * weight in kilograms. The row's layout position alone picks the background, label and unit. The
 * item string is shown as the value and also parsed to a double to choose an image through
 * UIStateUtil.convertDrawable.
 */
package com.telbelia.sdb.mvvm.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.utils.ui.UIStateUtil;
import com.telbelia.sdb.R;

public class CompareMultipleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CompareMultipleAdapter() {
        super(R.layout.item_compare_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // getItemCount always returns 4, so these size guards always pass and only the position
        // decides which card is drawn.
        if (getItemCount() > 0) {
            if (baseViewHolder.getLayoutPosition() == 0) {
                baseViewHolder.setBackgroundResource(R.id.compareLayoutBg, R.drawable.traintime);
                baseViewHolder.setText(R.id.tv_train_time, "运动时长");
                baseViewHolder.setText(R.id.time_unit, "分钟");
                baseViewHolder.setText(R.id.tv_time, s);
            }
        }

        if (getItemCount() > 1) {
            if (baseViewHolder.getLayoutPosition() == 1) {
                baseViewHolder.setBackgroundResource(R.id.compareLayoutBg, R.drawable.traintime_yellow);
                baseViewHolder.setText(R.id.tv_train_time, "热量消耗");
                baseViewHolder.setText(R.id.time_unit, "千卡");
                baseViewHolder.setText(R.id.tv_time, s);
            }
        }

        if (getItemCount() > 2) {
            if (baseViewHolder.getLayoutPosition() == 2) {
                baseViewHolder.setBackgroundResource(R.id.compareLayoutBg, R.drawable.traintime_green);
                baseViewHolder.setText(R.id.tv_train_time, "运动步数");
                baseViewHolder.setText(R.id.time_unit, "步");
                baseViewHolder.setText(R.id.tv_time, s);
            }
        }

        if (getItemCount() > 3) {
            if (baseViewHolder.getLayoutPosition() == 3) {
                baseViewHolder.setBackgroundResource(R.id.compareLayoutBg, R.drawable.traintime_blue);
                baseViewHolder.setText(R.id.tv_train_time, "体重");
                baseViewHolder.setText(R.id.time_unit, "千克");
                baseViewHolder.setText(R.id.tv_time, s);
            }
        }

        // An empty string is treated as 0.0. A non-numeric, non-empty string makes parseDouble
        // throw a NumberFormatException.
        if(TextUtils.isEmpty(s)){
            baseViewHolder.setImageResource(R.id.item_first_img, UIStateUtil.convertDrawable(0.0));
        }else{
            baseViewHolder.setImageResource(R.id.item_first_img, UIStateUtil.convertDrawable(Double.parseDouble(s)));
        }
    }

    /**
     * Fixed at 4 whatever the size of the data list.
     */
    @Override
    public int getItemCount() {
        return 4;
    }
}
