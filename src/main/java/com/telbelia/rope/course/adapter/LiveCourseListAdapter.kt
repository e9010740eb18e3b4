/*
 * Binds live course cards with a title and a content line made from position and instrument
 * followed by 分钟. The cover image uses the same Glide setup as CourseListAdapter: centre crop,
 * 15-pixel rounded corners, and a flat colour as placeholder and error image.
 */
package com.telbelia.rope.course.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbelia.rope.R
import com.telbelia.rope.course.model.LiveCourseListModel

class LiveCourseListAdapter: BaseQuickAdapter<LiveCourseListModel, BaseViewHolder>(R.layout.item_live_course_list) {

    override fun convert(holder: BaseViewHolder, item: LiveCourseListModel) {

        holder.setText(R.id.tv_title, item.courseName);
        // Fields are joined as written. For example, position "A" and instrument "30" give "A
        // 30分钟".
        val content = item.position + " " + item.instrument + "分钟"
        holder.setText(R.id.tv_content, content);

        val transformations =
            GranularRoundedCorners(15f, 15f, 15f, 15f)

        // CenterCrop is applied first so the rounded corners match the cropped image's final
        // bounds.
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
