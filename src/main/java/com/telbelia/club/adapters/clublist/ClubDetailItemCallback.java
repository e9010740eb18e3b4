/*
 * Tells DiffUtil how to compare ClubUser lists. Rows match by user id. A matched row counts as
 * unchanged only when its count, training time and rank are all equal. Every comparison also logs
 * the old and new values.
 */
package com.telbelia.club.adapters.clublist;

import androidx.recyclerview.widget.DiffUtil;

import com.cj.base.log.LogUtils;
import com.telbelia.club.beans.clublist.ClubUser;

public class ClubDetailItemCallback extends DiffUtil.ItemCallback<ClubUser> {

    @Override
    public boolean areItemsTheSame(ClubUser oldItem, ClubUser newItem) {
        LogUtils.showCoutomMessage("数据","oldItem.getUserId()="+oldItem.getUserId());
        LogUtils.showCoutomMessage("数据","newItem.getUserId()="+newItem.getUserId());
        // Identity rests only on user id, so two entries with the same id are treated as the same
        // row even if all other fields differ.
        return oldItem.getUserId() == newItem.getUserId();
    }

    @Override
    public boolean areContentsTheSame(ClubUser oldItem, ClubUser newItem) {
        LogUtils.showCoutomMessage("数据","oldItem.getNumber()== newItem.getNumber()="+oldItem.getNumber());
        LogUtils.showCoutomMessage("数据","oldItem.getNumber()== newItem.getNumber()="+newItem.getNumber());
        LogUtils.showCoutomMessage("数据","oldItem.getTrainingTime()="+oldItem.getTrainingTime());
        LogUtils.showCoutomMessage("数据","newItem.getTrainingTime()="+newItem.getTrainingTime());
        LogUtils.showCoutomMessage("数据","oldItem.getRank()="+oldItem.getRank());
        LogUtils.showCoutomMessage("数据","newItem.getRank()="+newItem.getRank());

        // A change in any one of the three fields marks the row as changed, so it gets rebound;
        // fields outside these three are ignored.
        return oldItem.getNumber() == newItem.getNumber() && oldItem.getTrainingTime() == newItem.getTrainingTime() && oldItem.getRank()==newItem.getRank();
    }
}
