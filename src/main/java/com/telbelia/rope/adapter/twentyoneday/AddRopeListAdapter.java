/*
 * Binds each MakeUpGroupBean.ActDTO into an item_course_add_rope row. One line pairs the action
 * name with its count, labelled in seconds, and the other line shows the rest time that follows
 * it.
 */
package com.telbelia.rope.adapter.twentyoneday;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbelia.rope.R;
import com.telbelia.rope.course.bean.MakeUpGroupBean;

import java.util.Locale;

public class AddRopeListAdapter extends BaseQuickAdapter<MakeUpGroupBean.ActDTO, BaseViewHolder> {
    public AddRopeListAdapter() {
        super(R.layout.item_course_add_rope);
    }

    @Override
    protected void convert(BaseViewHolder holder, MakeUpGroupBean.ActDTO item) {
        holder.setText(R.id.next, String.format(Locale.getDefault(), "%1s  %2d秒", item.getActName(), item.getCount()));
        holder.setText(R.id.tv_next_move, String.format(Locale.getDefault(), "休息  %d秒", item.getActRestTime()));
    }
}
