package com.telbelia.sdb.mvvm.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.HomeItemBean
import com.telbelia.sdb.R

/**
 * The home page's horizontal row of entries (club, mall, music, topic …): icon and title.
 */
class HomeItemAdapter :
    BaseQuickAdapter<HomeItemBean.RecommendInfoListDTO, BaseViewHolder>(R.layout.item_home_item_layout) {
    override fun convert(holder: BaseViewHolder, item: HomeItemBean.RecommendInfoListDTO) {
        Glide.with(context).load(item.newIcon).into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_title, item.title ?: "")
    }
}
