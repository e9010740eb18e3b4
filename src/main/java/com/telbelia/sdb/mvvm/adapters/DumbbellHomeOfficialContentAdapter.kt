/*
 * Loads each plan collection's image into its row. The image is center-cropped and then rounded by
 * 15 pixels at all four corners.
 */
package com.telbelia.sdb.mvvm.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.dumbbell.PlanCollection
import com.telbelia.sdb.R

class DumbbellHomeOfficialContentAdapter :
    BaseQuickAdapter<PlanCollection, BaseViewHolder>(R.layout.item_dumbbell_official_content) {
    override fun convert(holder: BaseViewHolder, item: PlanCollection) {
        val corners = GranularRoundedCorners(15F, 15F, 15F, 15F)
        // Transformations run in the given order: cropping first means the rounding is applied to
        // the final cropped bitmap; in the other order, the crop would cut the rounded corners
        // away.
        val myOptions: RequestOptions = RequestOptions().transform(CenterCrop(), corners)
        Glide.with(context).load(item.img)
            .apply(myOptions)
            .into(holder.getView<ImageView>(R.id.iv_content))
    }

}
