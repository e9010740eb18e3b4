/*
 * Binds one leaderboard entry: the rank number, a shortened user name, the avatar, and the score
 * with a fixed unit label.
 */
package com.telbelia.rope.happyexciting.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.happyexciting.HappyRankBean
import com.example.lib_ble.utils.RopeMathUtil
import com.telbelia.rope.R

class HappyRankAdapter : BaseQuickAdapter<HappyRankBean.RankDTO, BaseViewHolder>(R.layout.item_happy_rank) {

    override fun convert(holder: BaseViewHolder, item: HappyRankBean.RankDTO) {
      holder.setText(R.id.item_tv_rank,item.rankNum.toString())
        // The name passes through RopeMathUtil.subString with a limit of 7 before it is displayed.
        holder.setText(R.id.item_name,RopeMathUtil.subString(item.userName,7))
        Glide.with(context).load(item.userImg).error(R.drawable.headimg).placeholder(R.drawable.headimg).into(holder.getView<ImageView>(R.id.item_img))
        // This head decoration is hidden on every bind, so no row ever shows it.
        holder.getView<ImageView>(R.id.iv_item_head).visibility = View.GONE
        holder.setText(R.id.itemUnit,"分")
        holder.setText(R.id.item_score, item.value.toString())
    }
}
