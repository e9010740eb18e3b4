/*
 * Decides for a RecyclerView diff whether two MatchBean entries are one match by id and whether
 * their contents changed.
 */
package com.telbelia.rope.challenge.diffutil;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.telbelia.rope.challenge.bean.MatchBean;

public class ChallengeAllDiffUtil extends DiffUtil.ItemCallback<MatchBean> {

    @Override
    public boolean areItemsTheSame(@NonNull MatchBean oldItem, @NonNull MatchBean newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull MatchBean oldItem, @NonNull MatchBean newItem) {
        // Content equality goes through ObjectUtils.equals, so it rests on MatchBean's own equals.
        return ObjectUtils.equals(oldItem, newItem);
    }
}
