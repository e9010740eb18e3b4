/*
 * Sectioned list adapter for a course. Header rows show a group's name, and detail rows show one
 * action's name, its count followed by a ″ mark, an optional rest time and an animated picture.
 * BaseSectionQuickAdapter picks the header or detail layout for each item. Each convert method
 * binds only when the wrapped object is of the expected type; otherwise the recycled row keeps
 * what it showed before.
 */
package com.telbelia.rope.adapter.twentyoneday;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbelia.rope.R;
import com.telbelia.rope.twentyoneday.bean.CourseBean;
import com.telbelia.rope.twentyoneday.bean.CourseListBean;

import java.util.Locale;

public class CourseListAdapter extends BaseSectionQuickAdapter<CourseListBean, BaseViewHolder> {

    public CourseListAdapter() {
        // The header layout comes first and the detail layout second; passing null starts the
        // adapter with no data.
        super(R.layout.item_twenty_one_day_course_head, R.layout.item_twenty_one_day_course_details, null);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, CourseListBean item) {
        if (item.getObject() instanceof CourseBean.GroupDTO) {
            CourseBean.GroupDTO groupDTO = (CourseBean.GroupDTO) item.getObject();
            helper.setText(R.id.tv_head, groupDTO.getName());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseListBean item) {
        if (item.getObject() instanceof CourseBean.GroupDTO.ActDTO) {
            CourseBean.GroupDTO.ActDTO bean = (CourseBean.GroupDTO.ActDTO) item.getObject();

            holder.setText(R.id.tv_type, bean.getActName());

            holder.setText(R.id.tv_time, String.format(Locale.getDefault(), "%d″", bean.getCount()));

            // 休息时长
            if (bean.getActRestTime() == 0) {
                holder.getView(R.id.tv_rest_time).setVisibility(View.GONE);
            } else {
                // VISIBLE is set explicitly because a recycled holder may have been hidden by the
                // zero-rest branch.
                holder.getView(R.id.tv_rest_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_rest_time, String.format(Locale.getDefault(), "休息时间 %d″", bean.getActRestTime()));
            }

            // asGif() makes Glide decode the picture path as an animated GIF, using the adapter's
            // context.
            Glide.with(getContext()).asGif().load(bean.getActPicPath()).into((ImageView) holder.getView(R.id.iv_course_details));

        }
    }


}
