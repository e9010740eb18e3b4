/*
 * Binds contribution-ranking entries into item_contribution_ranking rows. Each row gets a
 * circle-cropped Glide avatar, then the rank, name and active value, with the numbers turned into
 * text.
 */
package com.telbelia.club.circle.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.circle.ContributeList
import com.telbelia.club.R

class CircleMemberAdapter : BaseQuickAdapter<ContributeList.RankList, BaseViewHolder>(R.layout.item_contribution_ranking) {

    override fun convert(holder: BaseViewHolder, item: ContributeList.RankList) {
        // Glide is tied to the adapter's context, so loads follow that context's lifecycle.
        Glide.with(context)
            .load(item.image)
            .circleCrop()
            .into(holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_rank, item.rank.toString())
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_activity_value, item.activeValue.toString())
    }
}
