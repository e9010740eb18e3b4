/*
 * Tells a list differ which club records are the same row and whether that row needs rebinding.
 * Identity is the id, and content equality is ObjectUtils.equals on the whole bean, with both
 * people counts logged on each content check.
 */
package com.telbelia.club.diffcallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.cj.base.log.LogUtils;
import com.telbelia.club.beans.clublist.ClubRecordBean;

/**
 * DiffUtil：AsyncListDiffer内部的比较机制
 */
public class ListDiffDemoCallback extends DiffUtil.ItemCallback<ClubRecordBean> {
    /**
     * id相同
     */
    @Override
    public boolean areItemsTheSame(@NonNull ClubRecordBean oldItem, @NonNull ClubRecordBean newItem) {
        return oldItem.getId() == newItem.getId();
    }

    /**
     * 只是内容不同
     */
    @Override
    public boolean areContentsTheSame(@NonNull ClubRecordBean oldItem, @NonNull ClubRecordBean newItem) {
        // Logs the equality result next to both member counts, so a changed count can be matched
        // to the result.
        LogUtils.showCoutomMessage("LogInterceptor", "--> GET ObjectUtils.equals(oldItem,newItem=" + ObjectUtils.equals(oldItem, newItem) + "\t=" + oldItem.getNumberOfPeople() + "\t=" + newItem.getNumberOfPeople());
        return ObjectUtils.equals(oldItem, newItem);
    }
}
