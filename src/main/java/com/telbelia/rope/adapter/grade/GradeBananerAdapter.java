/*
 * Feeds LevelBean pages to a banner view. Every page inflates rope_item_grade_layout into a
 * GradeViewHolder, and binding goes straight to that holder's bindData with the page position and
 * page size.
 */
package com.telbelia.rope.adapter.grade;

import android.view.View;
import android.view.ViewGroup;

import com.telbelia.rope.R;
import com.telbelia.rope.grade.beans.LevelBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class GradeBananerAdapter extends BaseBannerAdapter<LevelBean> {


    @Override
    public GradeViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {

        return new GradeViewHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder<LevelBean> holder, LevelBean data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.rope_item_grade_layout;
    }
}
