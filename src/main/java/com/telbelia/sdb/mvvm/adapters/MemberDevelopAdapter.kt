/*
 * Lists growth-value history entries for the member page. Each entry shows a name, a
 * year-month-day date and a signed point change, and every bind logs the full item.
 */
package com.telbelia.sdb.mvvm.adapters

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.base.log.LogUtils
import com.cj.common.integral.IntegralDetailBean
import com.cj.common.utils.TimeUtil2
import com.telbelia.sdb.R

/**
 * 会员页面的等级明细的adapter
 */
class MemberDevelopAdapter : BaseQuickAdapter<IntegralDetailBean, BaseViewHolder>(R.layout.item_develop_member) {
    override fun convert(holder: BaseViewHolder, item: IntegralDetailBean) {
        LogUtils.showCoutomMessage("memberDetail", "成长值明细=" + item)
        holder.run {
            setText(R.id.item_integral_detail_tv, item.name)
            setText(R.id.item_integral_detail_tv2, TimeUtil2.showYearMonthDay(item.time))
            // Zero counts as a gain, so 0 shows as "+0" in orange. A negative value such as -5
            // already carries its sign and shows in green.
            if (item.points>=0){
                setText(R.id.pointTv, "+" + item.points)
                setTextColor(R.id.pointTv, Color.parseColor("#F68C4B"))
            }else{
                setText(R.id.pointTv, "" + item.points)
                setTextColor(R.id.pointTv, Color.parseColor("#37BE83"))
            }
        }
    }
}
