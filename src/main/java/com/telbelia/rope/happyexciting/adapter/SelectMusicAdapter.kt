/*
 * Binds a selectable song row with its list number, the track name and author, the creator's name,
 * and a selected or unselected icon chosen from the item's isSelected flag.
 */
package com.telbelia.rope.happyexciting.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.happypractice.HappyPracticeCreateMusicBean
import com.telbelia.rope.R
import java.util.Locale

class SelectMusicAdapter :
    BaseQuickAdapter<HappyPracticeCreateMusicBean, BaseViewHolder>(R.layout.item_practice_select_music_layout){
    override fun convert(holder: BaseViewHolder, item: HappyPracticeCreateMusicBean) {
        // The number is the item's index in the adapter data plus one, so the first song shows 1.
        holder.setText(R.id.tv_number, ((getItemPosition(item)) + 1).toString())
        holder.setText(
            R.id.tv_music_name,
            String.format(Locale.getDefault(), "%1s-%2s", item.musicName, item.musicAuthor)
        )
        holder.setText(R.id.tv_music_author, item.userName)
        if (item.isSelected){
            holder.getView<ImageView>(R.id.iv_move).setImageResource(R.drawable.ic_happy_music_select)
        }else{
            holder.setImageResource(R.id.iv_move,R.drawable.ic_happy_music_un_select)
        }
    }
}
