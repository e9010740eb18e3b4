/*
 * Shows a recommended action's name and a line of repetitions or seconds times sets. For example,
 * number 12, groupNum 3 and unit "NUMBER" give "12次 x 3".
 */
package com.telbelia.sdb.mvvm.adapters

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.CreateRecommendInfo
import com.telbelia.sdb.R

class HomeRecordActionAdapter :
    BaseQuickAdapter<CreateRecommendInfo, BaseViewHolder>(R.layout.item_home_record_action_layout) {
    override fun convert(holder: BaseViewHolder, item: CreateRecommendInfo) {
        // Any unit other than "NUMBER", including null, is shown as seconds.
        val unit = if (StringUtils.equals(item.actInfo.unit, "NUMBER")) "次" else "s"

        holder.setText(R.id.tv_name, item.actName)
        holder.setText(R.id.tv_group, "${item.actInfo.number}$unit x ${item.actInfo.groupNum}")
    }

}
