/*
 * Binds club bulletin entries into item_club_bulletin banner pages and switches the layout by the
 * entry's type string. Each branch sets the visibility of the containers cl_none, cl_level_up and
 * cl_new_user and resets the shared text fields, so a reused page does not keep another type's
 * text. SIGN_IN_TODAY and CLOCK_IN_TIME show title, user and contentUnit. NONE shows the empty
 * container, and UPGRADE shows content in the level-up container. JOIN shows a welcome with its
 * own avatar, and any other type shows content with its unit.
 */
package com.telbelia.club.circle.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cj.common.bean.circle.ClubBulletinList
import com.telbelia.club.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ClubBulletinAdapter : BaseBannerAdapter<ClubBulletinList>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_club_bulletin
    }

    override fun bindData(holder: BaseViewHolder<ClubBulletinList>, data: ClubBulletinList?, position: Int, pageSize: Int) {
        // iv_head is loaded or cleared in every branch; iv_welcome_head is used only in JOIN.
        val iv_head = holder.findViewById<ImageView>(R.id.iv_head)
        val iv_welcome_head = holder.findViewById<ImageView>(R.id.iv_welcome_head)
        // The title is the same fixed text for every type.
        holder.setText(R.id.tv_title, "朋友圈")
        // A null entry skips every step below, so only the title is set.
        data?.let {
            // Matching is exact and case-sensitive.
            when (data.type) {
                "SIGN_IN_TODAY", "CLOCK_IN_TIME" -> {
                    holder.setVisibility(R.id.cl_none, View.GONE)
                    holder.setVisibility(R.id.cl_level_up, View.GONE)
                    holder.setVisibility(R.id.cl_new_user, View.GONE)
                    holder.setText(R.id.tv_num, "")
                    holder.setText(R.id.tv_unit, "")
                    holder.setText(R.id.tv_type, data.title)
                    holder.setText(R.id.tv_user_name, data.userName)
                    // For these two types contentUnit goes to tv_first, while tv_num and tv_unit
                    // stay empty.
                    holder.setText(R.id.tv_first, data.contentUnit)

                    Glide.with(iv_head)
                        .load(data.userImage)
                        .circleCrop()
                        .into(iv_head)
                }
                "NONE" -> {
                    holder.setVisibility(R.id.cl_none, View.VISIBLE)
                    holder.setVisibility(R.id.cl_level_up, View.GONE)
                    holder.setVisibility(R.id.cl_new_user, View.GONE)
                    holder.setText(R.id.tv_num, "")
                    holder.setText(R.id.tv_unit, "")
                    holder.setText(R.id.tv_type, "")
                    holder.setText(R.id.tv_user_name, "")
                    holder.setText(R.id.tv_first, "")

                    Glide.with(iv_head)
                        .load("")
                        .into(iv_head)
                }
                "UPGRADE" -> {
                    holder.setVisibility(R.id.cl_none, View.GONE)
                    holder.setVisibility(R.id.cl_level_up, View.VISIBLE)
                    holder.setVisibility(R.id.cl_new_user, View.GONE)
                    holder.setText(R.id.tv_num, "")
                    holder.setText(R.id.tv_unit, "")
                    holder.setText(R.id.tv_type, "")
                    holder.setText(R.id.tv_user_name, "")
                    holder.setText(R.id.tv_first, "")
                    // tv_levle_up is written only in this branch.
                    holder.setText(R.id.tv_levle_up, data.content)

                    Glide.with(iv_head)
                        .load("")
                        .into(iv_head)
                }
                "JOIN" -> {
                    holder.setVisibility(R.id.cl_none, View.GONE)
                    holder.setVisibility(R.id.cl_level_up, View.GONE)
                    holder.setVisibility(R.id.cl_new_user, View.VISIBLE)
                    holder.setText(R.id.tv_num, "")
                    holder.setText(R.id.tv_unit, "")
                    holder.setText(R.id.tv_type, "")
                    holder.setText(R.id.tv_user_name, "")
                    holder.setText(R.id.tv_first, "")
                    // The joining user's name, content and avatar go to the welcome views, while
                    // iv_head gets no user image.
                    holder.setText(R.id.tv_welcome_name, data.userName)
                    holder.setText(R.id.tv_welcome2, data.content)
                    Glide.with(iv_welcome_head)
                        .load(data.userImage)
                        .circleCrop()
                        .into(iv_welcome_head)

                    Glide.with(iv_head)
                        .load("")
                        .into(iv_head)
                }
                // Any other or missing type shows the value with its unit
                else -> {
                    // Unlike the sign-in types, contentUnit goes to tv_unit beside content in
                    // tv_num, and tv_first is emptied.
                    holder.setVisibility(R.id.cl_none, View.GONE)
                    holder.setVisibility(R.id.cl_level_up, View.GONE)
                    holder.setVisibility(R.id.cl_new_user, View.GONE)
                    holder.setText(R.id.tv_num, data.content)
                    holder.setText(R.id.tv_unit, data.contentUnit)
                    holder.setText(R.id.tv_type, data.title)
                    holder.setText(R.id.tv_user_name, data.userName)
                    holder.setText(R.id.tv_first, "")

                    Glide.with(iv_head)
                        .load(data.userImage)
                        .circleCrop()
                        .into(iv_head)
                }
            }
        }
    }
}
