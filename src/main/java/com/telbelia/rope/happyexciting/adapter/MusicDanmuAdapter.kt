/*
 * Builds a bullet-comment row announcing that a user picked a song. The avatar loads as a circle,
 * and one styled text joins the user name, a fixed verb phrase, and the track name with its
 * author.
 */
package com.telbelia.rope.happyexciting.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.happyexciting.HappyMusicDanmuBean
import com.telbelia.rope.R

class MusicDanmuAdapter :
    BaseQuickAdapter<HappyMusicDanmuBean, BaseViewHolder>(R.layout.item_happy_exciting_danmu) {
    override fun convert(holder: BaseViewHolder, item: HappyMusicDanmuBean) {
        Glide.with(context).load(item.userImg).circleCrop().into(holder.getView<ImageView>(R.id.iv_head))
        val s_name = item.userName + " 选择了 " + item.musicName + "-" + item.musicAuthor
        val spannableStringBuilder =
            SpannableStringBuilder(s_name)
        // Yellow covers exactly the user-name characters, from index 0 up to the name's length.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.yellow_EEF114)),
            0,
            item.userName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The white span starts one past the name to skip the space and ends three characters
        // later, covering the three-character phrase. For a three-letter name that is indices 4 up
        // to 7, exclusive.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.white)),
            item.userName.length + 1,
            item.userName.length + 4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_selected, spannableStringBuilder)
    }
}
