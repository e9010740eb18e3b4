/*
 * Binds an ActBean to a list item by loading its image with Glide and showing a like count only
 * for items whose entityType is "ACTIVITY".
 */
package com.example.steper.app.adapter

import android.widget.ImageView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.utils.UnitUtil
import com.example.steper.R
import com.example.steper.app.bean.ActBean

class MainHotAdapter:BaseQuickAdapter<ActBean,BaseViewHolder>(R.layout.step_main_hot_item_layout) {
    override fun convert(holder: BaseViewHolder, item: ActBean) {
        LogUtils.dTag("step_hot","item=$item")
        // If the image load fails, the black colour resource is shown instead.
        Glide.with(context).load(item.imgUrl).error(R.color.black).into(holder.getView<ImageView>(R.id.act_item_img))
        if(StringUtils.equals(item.entityType,"ACTIVITY")){
            holder.setVisible(R.id.cl_like,true)
            holder.setText(R.id.tv_like_num,UnitUtil.numberRound(item.likeNum,9999,1))
        }else{
            // Hidden explicitly because recycled views may still show the like block from an
            // earlier item.
            holder.setVisible(R.id.cl_like,false)
        }

    }

}
