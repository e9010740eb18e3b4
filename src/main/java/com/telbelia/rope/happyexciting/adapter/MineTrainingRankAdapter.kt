/*
 * Binds a personal training-rank row, showing the rank as a label of at least two digits, the
 * circular avatar, the score and the user name.
 */
package com.telbelia.rope.happyexciting.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.happyexciting.HappyRankBean
import com.telbelia.rope.R

class MineTrainingRankAdapter :BaseQuickAdapter<HappyRankBean.RankDTO, BaseViewHolder>(R.layout.item_training_rank) {
    override fun convert(holder: BaseViewHolder, item: HappyRankBean.RankDTO) {
        // A zero score shows a dash instead of the rank. Otherwise, ranks below 10 get a leading
        // zero, so 7 becomes 07, while 12 stays 12.
        if (item.score == 0) {
            holder.setText(R.id.tv_mine_num,"-")
        }else{
            if (item.rankNum < 10 ){
                holder.setText(R.id.tv_mine_num,"0"+item.rankNum)
            }else {
                holder.setText(R.id.tv_mine_num, item.rankNum.toString())
            }
        }
        Glide.with(context).load(item.userImg).circleCrop().into(holder.getView<ImageView>(R.id.iv_mine_rank_head))
        holder.setText(R.id.tv_mine_score,item.score.toString())
        holder.setText(R.id.tv_mine_name,  item.userName.toString())
    }
}
