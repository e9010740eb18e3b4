/*
 * Binds home sport schedule entries to cards. A selected entry gets a highlighted background and a
 * completion mark, the icon follows the schedule type, and the plan name is shown as text.
 */
package com.telbelia.sdb.mvvm.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.sport.HomeSportInfo
import com.telbelia.sdb.R

class HomeSportAdapter :
    BaseQuickAdapter<HomeSportInfo, BaseViewHolder>(R.layout.item_home_sport_layout) {
    override fun convert(holder: BaseViewHolder, item: HomeSportInfo) {
        // Comparing with true sends both null and false to the unselected branch.
        if (item.ifSelected == true) {
            holder.setBackgroundResource(R.id.cl_content, R.drawable.round_f7cb6b_10_bg)
            holder.setVisible(R.id.iv_complete, true)
        } else {
            holder.setBackgroundResource(R.id.cl_content, R.drawable.dialog_cancel_user_bg)
            holder.setVisible(R.id.iv_complete, false)
        }

        // Types other than these four leave the icon unset, so a recycled holder keeps the image
        // it showed before.
        when (item.scheduleType) {
            "RUN" -> {
                holder.setImageResource(R.id.iv_content, R.drawable.ic_home_sport_run)
            }

            "ROPE" -> {
                holder.setImageResource(R.id.iv_content, R.drawable.ic_home_sport_rope)
            }

            "TRAIN" -> {
                holder.setImageResource(R.id.iv_content, R.drawable.ic_home_sport_custom)
            }

            "COURSE" -> {
                holder.setImageResource(R.id.iv_content, R.drawable.ic_home_sport_course)
            }
        }

        // A null plan name shows as empty text.
        holder.setText(R.id.tv_name, item.planName ?: "")
    }
}
