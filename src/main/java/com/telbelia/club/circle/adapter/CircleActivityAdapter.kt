/*
 * Binds each circle activity into an item_circle_activity row of a list that also supports
 * load-more paging. A row shows the name and info, and the total join count formatted by
 * UnitUtil.numberRound. It shows today's check-in count only when that count is positive. The
 * check-in button's label and background follow ifClockIn, and member avatars go into a
 * FlowLayout.
 */
package com.telbelia.club.circle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.circle.CircleActivityBean
import com.cj.common.utils.UnitUtil
import com.cj.common.views.FlowLayout
import com.telbelia.club.R
import java.util.Locale

class CircleActivityAdapter :
    BaseQuickAdapter<CircleActivityBean, BaseViewHolder>(R.layout.item_circle_activity),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CircleActivityBean) {
        holder.setText(R.id.tv_sign_title, item.name)
        holder.setText(R.id.tv_sign_content, item.info)
        holder.setText(R.id.tv_num, UnitUtil.numberRound(item.totalJoin, 99999, 1))
        if (item.todayJoin > 0) {
            holder.setText(
                R.id.tv_sign_num,
                String.format(Locale.getDefault(), "%d人已签到", item.todayJoin)
            )
        } else {
            // Cleared explicitly because rows are recycled; without it a reused row would keep the
            // previous item's count.
            holder.setText(R.id.tv_sign_num, "")
        }
        if (item.ifClockIn) {
            holder.setText(R.id.tv_sign, "今日已签到")
            holder.setBackgroundResource(R.id.tv_sign, R.drawable.circle_sign_ed_bg)
        } else {
            holder.setText(R.id.tv_sign, "签到")
            holder.setBackgroundResource(R.id.tv_sign, R.drawable.circle_sign_bg)
        }

        val flowLayout: FlowLayout = holder.getView(R.id.fl_head)
        if (item.memberImg != null && item.memberImg.size > 0) {
            flowLayout.setUrls(item.memberImg)
        }
    }
}
