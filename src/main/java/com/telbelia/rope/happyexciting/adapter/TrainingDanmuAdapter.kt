/*
 * Shows a bullet message during training, and shows the sender's avatar and name only when a user
 * name is present.
 */
package com.telbelia.rope.happyexciting.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.happyexciting.HappyMusicDanmuBean
import com.telbelia.rope.R

class TrainingDanmuAdapter :
    BaseQuickAdapter<HappyMusicDanmuBean, BaseViewHolder>(R.layout.item_happy_training_danmu) {
    override fun convert(holder: BaseViewHolder, item: HappyMusicDanmuBean) {
        holder.setText(
            R.id.tv_selected,
            item.message
        )
        // Both branches set visibility explicitly because a recycled holder may carry the other
        // state. An empty or null name hides both the avatar and the name.
        if (TextUtils.isEmpty(item.userName)) {
            holder.getView<ImageView>(R.id.iv_head).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_name).visibility = View.GONE
        }else{
            holder.getView<ImageView>(R.id.iv_head).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_name).visibility = View.VISIBLE
            Glide.with(context).load(item.userImg).circleCrop()
                .into(holder.getView<ImageView>(R.id.iv_head))
            // The name is followed by a full-width colon before the message.
            holder.setText(R.id.tv_name,"${item.userName}：")

        }
    }
}
