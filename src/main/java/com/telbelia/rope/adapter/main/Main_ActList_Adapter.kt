/*
 * Binds a home page list mixing two row types chosen by itemType: type 0 is a tag card for a
 * "play" entry, styled by its type string, and type 1 is an activity card with an image and an
 * optional like count. Tag cards first reset shared views to defaults, then the MUSIC, CLUB, TOPIC
 * and MALL branches each set their own texts, colours and background drawable. Images are loaded
 * with Glide.
 */
package com.telbelia.rope.adapter.main

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.utils.UnitUtil
import com.telbelia.rope.R
import com.telbelia.rope.main.beans.ActConcatBean

class Main_ActList_Adapter :
    BaseMultiItemQuickAdapter<ActConcatBean, BaseViewHolder>() {

    /**
     * Type 0 rows inflate item_home_page_tag and type 1 rows inflate main_act_item; the view ids
     * for tag rows come from the common module's R class.
     */
    init {
        addItemType(0, R.layout.item_home_page_tag)
        addItemType(1, R.layout.main_act_item)
    }

    override fun convert(holder: BaseViewHolder, item: ActConcatBean) {
        when (item.itemType) {
            // The defaults set below (music icon gone, content shown, count empty, 18dp side
            // margins) are what a play type other than the four handled ones ends up with.
            0 -> {
                Glide.with(context).load(item.plays.newIcon).into(holder.getView<ImageView>(com.cj.common.R.id.iv_bg))
                holder.setGone(com.cj.common.R.id.iv_music, true)
                holder.setGone(com.cj.common.R.id.tv_content, false)
                holder.setText(com.cj.common.R.id.tv_number, "")
                // The margins are changed on the item view's existing layout params, which are
                // cast to MarginLayoutParams, and then assigned back so the new margins are
                // applied.
                val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = ConvertUtils.dp2px(18f)
                layoutParams.rightMargin = ConvertUtils.dp2px(18f)
                holder.itemView.layoutParams = layoutParams
                when (item.plays.type) {
                    "MUSIC" -> {
                        holder.setGone(com.cj.common.R.id.iv_music, false)
                        holder.setGone(com.cj.common.R.id.tv_content, true)
                        if (item.plays.dynamicContent != null
                            && item.plays.dynamicContent.musicName != null
                            && item.plays.dynamicContent.authorName != null
                        ) {
                            holder.setText(
                                com.cj.common.R.id.tv_music_content,
                                item.plays.dynamicContent.musicName + "-" + item.plays.dynamicContent.authorName
                            )

                        }
                        if (item.plays.dynamicContent != null) {
                            holder.setText(
                                com.cj.common.R.id.tv_number,
                                item.plays.dynamicContent.memberNum.toString() + " 人正在嗨燃"
                            )
                        }
                        holder.setTextColor(com.cj.common.R.id.tv_number, Color.parseColor("#ff8f86"))
                        holder.setBackgroundResource(
                            com.cj.common.R.id.cl_tag,
                            com.cj.common.R.drawable.home_page_tag_bg_pink
                        )
                    }
                    "CLUB" -> {
                        // Club text is built from the club name and level, e.g. a level of 3
                        // yields the name, the fixed upgrade text and "3" followed by the level
                        // unit.
                        holder.setText(com.cj.common.R.id.tv_content,
                            item.plays.dynamicContent.clubName +
                                    " 升级为" + item.plays.dynamicContent.clubLevel + "级")
                        holder.setBackgroundResource(
                            com.cj.common.R.id.cl_tag,
                            com.cj.common.R.drawable.home_page_tag_bg_green
                        )
                    }
                    "TOPIC" -> {
                        //话题
                        if (!TextUtils.isEmpty(item.plays.dynamicContent.topicTitle)) {
                            holder.setText(com.cj.common.R.id.tv_content, item.plays.dynamicContent.topicTitle)

                        }
                        if (item.plays.dynamicContent.topicObserverNum >= 30) {
                            //话题围观达到30才展示
                            holder.setText(
                                com.cj.common.R.id.tv_number,
                                item.plays.dynamicContent.topicObserverNum.toString() + " 次围观"
                            )
                        } else {
                            holder.setText(
                                    com.cj.common.R.id.tv_number,
                                    "")

                        }
                        holder.setTextColor(com.cj.common.R.id.tv_number, Color.parseColor("#4ea4e5"))
                        holder.setBackgroundResource(
                            com.cj.common.R.id.cl_tag,
                            com.cj.common.R.drawable.home_page_tag_bg_blue
                        )
                    }
                    "MALL" -> {
                        // A mall tag with content gets the orange background. Without content its
                        // text is cleared and the tag background colour is set to 0, which is
                        // fully transparent.
                        if (item.plays.dynamicContent != null
                            && item.plays.dynamicContent.content != null
                            && item.plays.dynamicContent.content.length > 0
                        ) {
                            holder.setText(
                                com.cj.common.R.id.tv_content,
                                item.plays.dynamicContent?.content ?: ""
                            )
                            holder.setBackgroundResource(
                                com.cj.common.R.id.cl_tag,
                                com.cj.common.R.drawable.home_page_tag_bg_orange
                            )
                        } else {
                            holder.setText(com.cj.common.R.id.tv_content, "")
                            holder.setBackgroundColor(
                                com.cj.common.R.id.cl_tag,
                                0
                            )
                        }

                    }
                }

            }

            // Activity cards show grade_banner_color in place of the image when Glide fails to
            // load imgUrl.
            1 -> {
                Glide.with(holder.itemView)
                    .load(item.actBean.imgUrl)

                    .error(R.color.grade_banner_color)
                    .into(holder.getView<ImageView>(R.id.act_item_img))

                // Only entries whose entityType is exactly "ACTIVITY" show the like block, with
                // likeNum formatted by UnitUtil.numberRound using 9999 and 1. All other entries
                // hide it.
                if (StringUtils.equals(item.actBean.entityType, "ACTIVITY")) {
                    holder.setVisible(R.id.cl_like, true)
                    holder.setText(
                        R.id.tv_like_num, UnitUtil.numberRound(
                            item.actBean.likeNum,
                            9999,
                            1
                        )
                    )

                } else {
                    holder.setVisible(R.id.cl_like, false)
                }

            }
        }
    }
}
