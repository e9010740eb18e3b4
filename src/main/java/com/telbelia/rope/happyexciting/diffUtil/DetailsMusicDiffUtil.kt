/*
 * Tells a RecyclerView list differ how to match music items: two items are the same entry when
 * their workId values are equal, and an entry's content counts as unchanged when musicName is
 * equal.
 */
package com.telbelia.rope.happyexciting.diffUtil

import androidx.recyclerview.widget.DiffUtil
import com.blankj.utilcode.util.StringUtils
import com.cj.common.bean.happypractice.HappyPracticeCreateMusicBean

/**
 * 创作详情下的音乐数据
 */
class DetailsMusicDiffUtil : DiffUtil.ItemCallback<HappyPracticeCreateMusicBean?>() {
    override fun areItemsTheSame(
        oldItem: HappyPracticeCreateMusicBean,
        newItem: HappyPracticeCreateMusicBean
    ): Boolean {
        return oldItem.workId == newItem.workId
    }

    override fun areContentsTheSame(
        oldItem: HappyPracticeCreateMusicBean,
        newItem: HappyPracticeCreateMusicBean
    ): Boolean {
        // Only musicName is compared, so an item with the same workId whose other fields changed
        // is not rebound.
        return StringUtils.equals(oldItem.musicName, newItem.musicName)
    }
}
