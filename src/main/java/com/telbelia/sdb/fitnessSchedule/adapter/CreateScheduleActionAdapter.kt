/*
 * Binds one action row of a schedule: the name, an animated GIF preview loaded by Glide, and a
 * spanned text with the count or duration plus an optional weight. The unit character and the "kg"
 * suffix are drawn smaller with AbsoluteSizeSpan, at offsets worked out from the length of the
 * number and the formatted weight. Binding a dumbbell action also sets a global training flag.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.base.log.LogUtils
import com.cj.common.bean.fitnessLog.ScheduleActionInfo
import com.cj.common.ble.text.DumbbellConstants
import com.cj.common.utils.TextUtil
import com.telbelia.sdb.R
import me.jessyan.autosize.utils.AutoSizeUtils

class CreateScheduleActionAdapter :
    BaseQuickAdapter<ScheduleActionInfo, BaseViewHolder>(R.layout.item_create_schedule_action_item_layout) {
    override fun convert(holder: BaseViewHolder, item: ScheduleActionInfo) {
        holder.setText(R.id.tv_action_name, item.actName)
        Glide.with(context).asGif()
            .load(item.actPicPath)
            .into(holder.getView<ImageView>(R.id.iv_action))
        val sportNum=holder.getView<TextView>(R.id.tv_content)
        val unit = if (StringUtils.equals(item.unit, "NUMBER")) {
            "次"
        } else {
            "s"
        }
        val sportContent: String
        val text = TextUtil.formatFloat(item.weight)
        // A weight of exactly 0 leaves out the " x …kg" part; any other weight, including a
        // negative one, keeps it.
        sportContent = if (item.weight == 0f) {
            item.number.toString() + unit
        } else {
            item.number.toString() + unit + " x " + text + "kg"
        }
        val information = SpannableStringBuilder(sportContent)
        val unitSize = if (StringUtils.equals(item.unit, "NUMBER")) {
            AutoSizeUtils.sp2px(context, 10f)
        } else {
            AutoSizeUtils.sp2px(context, 14f)
        }
        // The unit is the single character right after the number: for number 12 it spans index 2
        // to 3, drawn at 10sp for 次 or 14sp for s.
        information.setSpan(
            AbsoluteSizeSpan(unitSize),
            item.number.toString().length,
            item.number.toString().length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val weightSize = AutoSizeUtils.sp2px(context, 10f)
        // "kg" starts after the number, the unit, " x " and the weight text; for "12次 x 5kg" that
        // is 2+1+4 = 7 to 9. The span is applied only for positive weight, where that suffix is
        // sure to be present.
        if (item.weight > 0f) {
            information.setSpan( AbsoluteSizeSpan(weightSize),
                item.number.toString().length + text.length + 4,
                item.number.toString().length + text.length + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        sportNum.text=information
        // Each bound DUMBBELL action sets the shared IS_TRAINING_COURSE flag to true; this adapter
        // never clears it, so it stays set after the row scrolls away.
        if(TextUtils.equals("DUMBBELL",item.deviceCategory)){
            DumbbellConstants.IS_TRAINING_COURSE = true
            LogUtils.showCoutomMessage("ScheduleDetailsActivity","DumbbellConstants.IS_TRAINING_COURSE = "+DumbbellConstants.IS_TRAINING_COURSE)
        }

    }
}
