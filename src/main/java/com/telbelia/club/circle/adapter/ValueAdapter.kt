/*
 * Shows one row per LevelInfoList with the level number, an obtained or locked suffix, and the
 * reward text.
 */
package com.telbelia.club.circle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.circle.LevelInfoList
import com.telbelia.club.R

class ValueAdapter : BaseQuickAdapter<LevelInfoList, BaseViewHolder>(R.layout.item_value){
    override fun convert(holder: BaseViewHolder, item: LevelInfoList) {
        // Only whether successTime is null matters; its value is never read.
        if (item.successTime !=null){
            holder.setText(R.id.tv_level,"${item.level}级(已获得)")
        }else{
            holder.setText(R.id.tv_level,"${item.level}级(待解锁)")
        }
        holder.setText(R.id.tv_level_details,item.rewardInfo)

    }


}
