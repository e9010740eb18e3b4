/*
 * Binds each CourseScheduleInfo to a course-schedule row. It loads the cover image center-cropped
 * with 15-pixel rounded corners, and fills in the name and a level, duration and calorie summary.
 * The item's select flag picks a checked or unchecked icon. LoadMoreModule lets the list ask for
 * further pages.
 */
package com.telbelia.sdb.sportSchedule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.sport.CourseScheduleInfo
import com.telbelia.sdb.R

class CourseListAdapter :
    BaseQuickAdapter<CourseScheduleInfo, BaseViewHolder>(R.layout.item_home_course_schedule_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CourseScheduleInfo) {
        Glide.with(context).load(item.coverImg)
            .apply(RequestOptions().transform(
                CenterCrop(),
                GranularRoundedCorners(15F, 15F, 15F, 15F)
            ))
            .into(holder.getView<ImageView>(R.id.iv_bg))
        holder.setText(R.id.tv_name, item.courseName ?: "")
        // Summary example: level "K1", levelName "入门", time 20 and calorie "150" give "K1入门 20分钟
        // 150千卡". A null time shows 0, and a null calorie shows "0".
        holder.setText(
            R.id.tv_content,
            String.format(
                "%1s%2s %3s分钟 %4s千卡",
                item.level ?: "",
                item.levelName ?: "",
                (item.time ?: 0).toString(),
                item.calorie ?: "0"
            )
        )

        holder.setImageResource(R.id.iv_select, if(item.select) R.drawable.ic_select else R.drawable.ic_check_un_select)
    }
}
