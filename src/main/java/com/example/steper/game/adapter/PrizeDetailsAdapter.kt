/*
 * Binds each reward record to a row showing its date and a "获得" line carrying the reward info.
 */
package com.example.steper.game.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.steper.R
import com.example.steper.databinding.ItemPrizeDetailsBinding
import com.example.steper.game.bean.RewardDetailsListBean

import java.util.Locale

/**
 * 我的奖品/奖励明细界面的明细Adapter
 */
class PrizeDetailsAdapter : BaseQuickAdapter<RewardDetailsListBean, BaseDataBindingHolder<ItemPrizeDetailsBinding>>(R.layout.item_prize_details) {

    override fun convert(holder: BaseDataBindingHolder<ItemPrizeDetailsBinding>, item: RewardDetailsListBean) {
        holder.dataBinding?.apply {

            // The time is treated as epoch milliseconds and only month and day are shown.
            tvTime?.text = TimeUtils.millis2String(item.time,"MM月dd日")
            tvDetails?.text = String.format(Locale.getDefault(),"获得 %s",item.info)
        }
    }
}
