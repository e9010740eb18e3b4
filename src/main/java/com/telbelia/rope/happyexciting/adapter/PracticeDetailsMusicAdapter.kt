/*
 * Lists a practice's songs with drag support, numbers each row by its position, and switches
 * between view and edit mode through one shared flag.
 */
package com.telbelia.rope.happyexciting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.happypractice.HappyPracticeCreateMusicBean
import com.telbelia.rope.R
import java.util.Locale

class PracticeDetailsMusicAdapter :
    BaseQuickAdapter<HappyPracticeCreateMusicBean, BaseViewHolder>(R.layout.item_create_practice_music_layout),
    DraggableModule {
    private var isEditor = false

    /**
     * Changing the mode rebinds every row so the delete and move icons follow the new flag.
     */
    fun setEditor(editor: Boolean) {
        isEditor = editor
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: HappyPracticeCreateMusicBean) {
        holder.setText(R.id.tv_number, (holder.layoutPosition + 1).toString())
        holder.setText(
            R.id.tv_music_name,
            String.format(Locale.getDefault(), "%1s-%2s", item.musicName, item.musicAuthor)
        )
        holder.setText(R.id.tv_music_author, item.userName)
        // In view mode the delete icon is gone and takes no space, while the move handle is only
        // made invisible and keeps its space.
        holder.setGone(R.id.iv_delete, !isEditor)
        holder.setVisible(R.id.iv_move, isEditor)
    }
}
