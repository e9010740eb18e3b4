/*
 * Lets DiffUtil treat two condition rows as the same item when their conditions text matches, and
 * rebind a row only when its selected flag changes.
 */
package com.telbelia.rope.course.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.StringUtils;
import com.telbelia.rope.course.model.ConditionModel;

public class CourseConditionDiffUtil extends DiffUtil.ItemCallback<ConditionModel> {
    @Override
    public boolean areItemsTheSame(@NonNull ConditionModel oldItem, @NonNull ConditionModel newItem) {
        return StringUtils.equals(oldItem.getConditions(), newItem.getConditions());
    }

    @Override
    public boolean areContentsTheSame(@NonNull ConditionModel oldItem, @NonNull ConditionModel newItem) {
        // Fields other than the selection flag are not compared, so a change to them alone will
        // not rebind an existing row.
        return oldItem.isSelected() == newItem.isSelected();
    }
}
