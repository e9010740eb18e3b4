/*
 * Renders one shared music-practice row: the track name joined to its author with a hyphen, the
 * creator's name, how many users trained with it and how many joined a live PK. It also loads the
 * creator's avatar and sets a lock overlay.
 */
package com.telbelia.rope.happyexciting.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.happypractice.HappyPracticeMusicBean
import com.telbelia.rope.R
import java.util.Locale

class HappyPracticeMusicAdapter :
    BaseQuickAdapter<HappyPracticeMusicBean, BaseViewHolder>(R.layout.item_happy_practice_music_layout) {
    override fun convert(holder: BaseViewHolder, item: HappyPracticeMusicBean) {
        holder.setText(
            R.id.tv_name,
            String.format(Locale.getDefault(), "%1s-%2s", item.musicName, item.musicAuthor)
        )
        holder.setText(R.id.tv_author, item.userName)
        holder.setText(R.id.tv_practice_num, String.format(Locale.getDefault(), "%d人练过", item.trainNum))
        holder.setText(
            R.id.tv_practice_pk_num,
            String.format(Locale.getDefault(), "%d人实时PK过", item.pkNum)
        )
        // The default head image shows while the avatar loads and if loading fails, and the avatar
        // is cropped to a circle.
        Glide.with(context)
            .load(item.userImg)
            .placeholder(R.drawable.headimg)
            .error(R.drawable.headimg)
            .circleCrop()
            .into(holder.getView<ImageView>(R.id.iv_head))

        // The lock layer is removed when the item is unlocked and is shown otherwise.
        holder.setGone(R.id.cl_unlock, item.isUnlock)
    }
}
