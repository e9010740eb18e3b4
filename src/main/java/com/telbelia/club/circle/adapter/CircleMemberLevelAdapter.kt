/*
 * Binds member level entries into item_circle_member_level rows, choosing one of three text states
 * and optionally painting a left-to-right gradient.
 */
package com.telbelia.club.circle.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.circle.LevelInfoList
import com.telbelia.club.R

class CircleMemberLevelAdapter :
    BaseQuickAdapter<LevelInfoList, BaseViewHolder>(R.layout.item_circle_member_level) {

    override fun convert(holder: BaseViewHolder, item: LevelInfoList) {
        // Level 0 blanks both texts, and every branch sets both texts so a recycled row never
        // keeps stale ones.
        if (item.level == 0) {
            holder.setText(R.id.tv_level, "")
            holder.setText(R.id.tv_time, "")
        } else if (item.successTime != null) {
            holder.setText(R.id.tv_level, "Lv." + item.level)
            holder.setText(
                R.id.tv_time,
                TimeUtils.millis2String(item.successTime, "yyyy.MM.dd") + "获得"
            )
        } else {
            holder.setText(R.id.tv_level, "Lv." + item.level + "(待解锁)")
            holder.setText(R.id.tv_time, "活跃值满" + item.activeValue + "可获得")
        }
        // Only exactly two colors produce a gradient; otherwise the view's background is left as
        // it was.
        if (item.colors != null && item.colors.size == 2) {
            holder.getView<View>(R.id.v_bg).background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                item.colors
            )
        }
    }

}
