/*
 * Shows one weight record per row: the weight as a float string and its creation time formatted
 * from epoch milliseconds. The date pattern depends on TimeUtil.comparedYear.
 */
package com.telbelia.sdb.mvvm.adapters

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.base.bean.weight.Detail
import com.cj.common.utils.TimeUtil
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.WeightDetailItemBinding

class WeightDetailAdapter : BaseQuickAdapter<Detail, BaseDataBindingHolder<WeightDetailItemBinding>>(R.layout.weight_detail_item) {
    override fun convert(holder: BaseDataBindingHolder<WeightDetailItemBinding>, item: Detail) {
        holder.dataBinding?.apply {
            // Converting to Float first always yields a decimal form; a weight of 70 shows as
            // "70.0".
            kg.text = item.weight.toFloat().toString()
            // When comparedYear returns true, the shorter pattern with no year is used; otherwise
            // the year is included.
            if (TimeUtil.comparedYear(item.createTime)) {
                time.text = TimeUtils.millis2String(item.createTime, TimeUtils.getSafeDateFormat("M月dd日 HH:mm"))
            } else {
                time.text = TimeUtils.millis2String(item.createTime, TimeUtils.getSafeDateFormat("yyyy年M月dd日 HH:mm"))
            }
        }
    }
}
