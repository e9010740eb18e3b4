/*
 * Fills one row of the custom practice list from a MusicCustomPracticeVO, showing its name, song
 * count, duration, calories and training count, each formatted with the default locale.
 */
package com.telbelia.rope.happyexciting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.happypractice.MusicCustomPracticeVO
import com.telbelia.rope.R
import java.util.Locale
import kotlin.math.roundToInt

class HappyPracticeBaseAdapter :
    BaseQuickAdapter<MusicCustomPracticeVO, BaseViewHolder>(R.layout.item_happy_practice_list_layout) {
    override fun convert(holder: BaseViewHolder, item: MusicCustomPracticeVO) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_music, String.format(Locale.getDefault(), "%d首歌", item.num))
        // Time is divided by 60 and rounded to whole minutes, so 90 gives 1.5 and then 2, while 29
        // gives 0.
        holder.setText(
            R.id.tv_time,
            String.format(Locale.getDefault(), "%d分钟", (item.time / 60f).roundToInt())
        )
        // Calories always show two decimals, so 3.5 appears as 3.50.
        holder.setText(
            R.id.tv_calorie,
            String.format(Locale.getDefault(), "%.2f千卡", item.calorie)
        )
        holder.setText(R.id.tv_number, String.format(Locale.getDefault(), "练过%d次", item.trainCount))
    }
}
