/*
 * Binds training course cards. Each card shows the course title, a summary of level, duration in
 * minutes and kilocalories, and an activity badge. A cover image is loaded with Glide,
 * centre-cropped and given rounded corners.
 */
package com.telbelia.rope.course.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.utils.UnitUtil
import com.telbelia.rope.R
import com.telbelia.rope.course.model.CourseListModel

/**
 * @Description: 跟练课程列表
 */
class CourseListAdapter: BaseQuickAdapter<CourseListModel, BaseViewHolder>(R.layout.item_course_list) {

    override fun convert(holder: BaseViewHolder, item: CourseListModel) {

        holder.setText(R.id.tv_title, item.courseName);
        // A null calorie shows "0"; otherwise the number is formatted by UnitUtil.kcalRound.
        val calorie = item.calorie?.toFloat()
        var content = if (calorie != null) {
            UnitUtil.kcalRound(calorie, 999999, 1)
        } else "0"
        // level and levelName are joined with no separator, followed by the time with 分钟 (minutes)
        // and the calorie text with 千卡 (kilocalories).
        holder.setText(R.id.tv_content, "${item.level}${item.levelName} ${item.time}分钟 ${content}千卡");
        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so the badge's space
        // is kept when it is hidden.
        holder.setVisible(R.id.tv_activity, item.isActivity);

        val transformations =
            GranularRoundedCorners(15f, 15f, 15f, 15f)

        // CenterCrop runs before the corner rounding, so the corners are cut on the cropped image
        // that fills the view.
        val options = RequestOptions()
            .transform(CenterCrop(), transformations)

        Glide.with(context)
            .load(item.coverImg)
            .apply(options)
            .placeholder(R.color.grade_banner_color)
            .error(R.color.grade_banner_color)
            .into(holder.getView<ImageView>(R.id.iv_course))
    }
}
