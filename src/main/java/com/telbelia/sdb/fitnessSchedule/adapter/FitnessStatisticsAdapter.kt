/*
 * Renders fitness statistics as a sectioned list. Header items wrap a DetailDTO and show the
 * action name, while content items wrap a GroupListDTO and show one set's count, weight and
 * duration. BaseSectionQuickAdapter picks the title or content layout per item, and each bind
 * checks the wrapped object's type, leaving the row untouched if it does not match.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.FitnessStatisticsBean.DetailDTO
import com.cj.common.bean.fitnessLog.FitnessStatisticsBean.DetailDTO.GroupListDTO
import com.cj.common.utils.TextUtil
import com.telbelia.sdb.R
import com.telbelia.sdb.fitnessSchedule.bean.FitnessStatisticsSection

class FitnessStatisticsAdapter : BaseSectionQuickAdapter<FitnessStatisticsSection, BaseViewHolder>(
    R.layout.item_fitness_statistics_title,
    R.layout.item_fitness_statistics_content
) {

    override fun convertHeader(helper: BaseViewHolder, item: FitnessStatisticsSection) {
        if (item.`object` is DetailDTO) {
            val detail = item.`object` as DetailDTO
            helper.setText(R.id.tv_name, detail.actName)
        }
    }


    override fun convert(holder: BaseViewHolder, item: FitnessStatisticsSection) {
        if (item.`object` is GroupListDTO) {
            val bean = item.`object` as GroupListDTO
            holder.setText(R.id.tv_group, "第" + bean.groupNumber + "组")
            // The unit is 次 when unit equals NUMBER, otherwise seconds.
            val unit = if (StringUtils.equals(bean.unit, "NUMBER")) "次" else "s"
            // Weight is appended only when capacity is positive, e.g. number 12 with capacity 0
            // gives just 12次.
            if (bean.capacity > 0) holder.setText(
                R.id.tv_content,
                bean.number.toString() + unit + " x " + TextUtil.formatFloat(bean.capacity) + "kg"
            ) else holder.setText(R.id.tv_content, bean.number.toString() + unit)
            // A non-positive time clears the field rather than skipping it, so a recycled row
            // drops an earlier duration.
            if (bean.time > 0) holder.setText(
                R.id.tv_time,
                bean.time.toString() + "s"
            ) else holder.setText(R.id.tv_time, "")
        }
    }
}
