/*
 * Binds home-page recommendation tags whose layout and colors depend on the item's type string:
 * club upgrades, mall notices, music rooms and topics. Each bind first loads the icon and resets
 * the shared views, then the when branch fills in type-specific text, count and background.
 */
package com.cj.common.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.R
import com.cj.common.bean.HomeItemBean

class HomeTagAdapter : BaseQuickAdapter<HomeItemBean.RecommendInfoListDTO, BaseViewHolder>(R.layout.item_home_page_tag)  {
    override fun convert(holder: BaseViewHolder, item: HomeItemBean.RecommendInfoListDTO) {

        Glide.with(context).load(item.newIcon).into(holder.getView<ImageView>(R.id.iv_bg))

        // Defaults are restored before the type branch because holders are recycled: music icon
        // hidden, content shown, count cleared. A type not listed keeps only these defaults.
        holder.setGone(R.id.iv_music, true)
        holder.setGone(R.id.tv_content, false)
        holder.setText(R.id.tv_number, "")

        when(item.type){
            /**
             * 俱乐部
             * 动态内容
             * */
            "CLUB" -> {
                // Joins clubName and clubLevel with fixed text announcing the club's new level.
                holder.setText(R.id.tv_content, item.dynamicContent.clubName + " " + "升级为" + item.dynamicContent.clubLevel + "级")
                holder.setBackgroundResource(R.id.cl_tag, R.drawable.home_page_tag_bg_green)
            }

            /**
             * 商城
             * */
            "MALL" -> {
                // Empty or missing content clears the tag and makes its background transparent, so
                // no empty orange tag is drawn.
                if(item.dynamicContent?.content?.isNotEmpty() == true){
                    holder.setText(R.id.tv_content, item.dynamicContent?.content ?: "")
                    holder.setBackgroundResource(R.id.cl_tag, R.drawable.home_page_tag_bg_orange)
                }else{
                    // Here tv_content is cleared.
                    holder.setText(R.id.tv_content, "")
                    holder.setBackgroundColor(R.id.cl_tag, Color.TRANSPARENT)
                }

            }

            /**
             * 音乐
             * */
            "MUSIC" -> {
                // Music tags swap the content text for the music icon and the separate
                // tv_music_content field.
                holder.setGone(R.id.iv_music, false)
                holder.setGone(R.id.tv_content, true)
                holder.setText(R.id.tv_music_content, "")
                // The title reads musicName-authorName only when both parts are present; otherwise
                // it stays cleared.
                if(
                    item.dynamicContent != null &&
                    item.dynamicContent.musicName != null &&
                    item.dynamicContent.authorName != null
                ){
                    holder.setText(R.id.tv_music_content, item.dynamicContent.musicName + "-" + item.dynamicContent.authorName)
                }
                if(item.dynamicContent != null){
                    // Shows memberNum followed by fixed text, e.g. 12 gives "12 人正在嗨燃".
                    holder.setText(R.id.tv_number, item.dynamicContent.memberNum.toString() + " 人正在嗨燃")
                }
                holder.setTextColor(R.id.tv_number, Color.parseColor("#ff8f86"))
                holder.setBackgroundResource(R.id.cl_tag, R.drawable.home_page_tag_bg_pink)
            }

            /**
             * 话题
             * */
            "TOPIC" -> {
                if(!TextUtils.isEmpty(item.dynamicContent?.topicTitle)){
                    holder.setText(R.id.tv_content, item.dynamicContent.topicTitle)
                }else{
                    holder.setText(R.id.tv_content, "")
                }

                // The observer count appears only from 30 upward, and a missing dynamicContent
                // counts as 0; e.g. 29 leaves tv_number empty while 30 shows "30 次围观".
                if((item.dynamicContent?.topicObserverNum ?: 0) >= 30){
                    holder.setText(R.id.tv_number, "${item.dynamicContent.topicObserverNum} 次围观")
                }else{
                    holder.setText(R.id.tv_number, "")
                }
                holder.setTextColor(R.id.tv_number, Color.parseColor("#4ea4e5"))
                holder.setBackgroundResource(R.id.cl_tag, R.drawable.home_page_tag_bg_blue)
            }

        }

    }
}
