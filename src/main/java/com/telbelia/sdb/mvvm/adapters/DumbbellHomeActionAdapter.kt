/*
 * Binds one scheduled exercise per row: an animated GIF of the action, its name, and a sets line
 * whose label characters are drawn at 9sp while the digits keep the layout's size. When a row's
 * device category is "DUMBBELL", binding it also sets a global flag in DumbbellConstants, so the
 * flag depends on which rows have been bound so far.
 */
package com.telbelia.sdb.mvvm.adapters

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.base.log.LogUtils
import com.cj.common.bean.fitnessLog.ScheduleActionInfo
import com.cj.common.ble.text.DumbbellConstants
import com.cj.common.utils.TextUtil
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemDumbbellScheduleActionLayoutBinding
import me.jessyan.autosize.utils.AutoSizeUtils

class DumbbellHomeActionAdapter :
    BaseQuickAdapter<ScheduleActionInfo, BaseDataBindingHolder<ItemDumbbellScheduleActionLayoutBinding>>(R.layout.item_dumbbell_schedule_action_layout) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDumbbellScheduleActionLayoutBinding>,
        item: ScheduleActionInfo
    ) {
        // If the binding is null, nothing in the row is filled in, but the category check below
        // still runs.
        holder.dataBinding?.apply {
            Glide.with(context).asGif().load(item.actPicPath).into(ivAction)

            tvName.text = item.actName
            // Any unit other than "NUMBER", including null, is shown as seconds.
            val unit = if (StringUtils.equals(item.unit, "NUMBER")) "次" else "s"
            val weightNumber = TextUtil.formatFloat(item.weight)
            val number = item.number.toString()

            // A zero weight drops the " x …kg" part, so kgIndex below comes out as -1 and no kg
            // span is set.
            val text = if (item.weight == 0F) {
                "${item.groupNum}组  ${number + unit}"
            } else {
                "${item.groupNum}组  ${number + unit} x ${weightNumber}kg"
            }
            val builder = SpannableStringBuilder(text)
            // indexOf finds the first match: for groupNum 3, number 12 and unit "s", the text "3组
            // 12s" gives groupIndex 1 and unitIndex 6, and each span covers one character.
            val groupIndex = text.indexOf("组")
            val unitIndex = text.indexOf(unit)
            val kgIndex = text.indexOf("kg")
            // Shrink the "组", unit and "kg" labels relative to the numbers
            val smallSize = AutoSizeUtils.sp2px(context, 9F)
            if (groupIndex != -1) {
                builder.setSpan(AbsoluteSizeSpan(smallSize), groupIndex, groupIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (unitIndex != -1) {
                builder.setSpan(AbsoluteSizeSpan(smallSize), unitIndex, unitIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (kgIndex != -1) {
                // The span runs two characters so that both letters of "kg" are shrunk.
                builder.setSpan(AbsoluteSizeSpan(smallSize), kgIndex, kgIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            tvGroup.text = builder
        }
        // The flag is only ever set to true here; rows of other categories leave it as it was.
        if (TextUtils.equals("DUMBBELL", item.deviceCategory)) {
            DumbbellConstants.IS_TRAINING_COURSE = true
            LogUtils.showCoutomMessage("ScheduleDetailsActivity", "DumbbellConstants.IS_TRAINING_COURSE = "+DumbbellConstants.IS_TRAINING_COURSE)
        }
    }
}
