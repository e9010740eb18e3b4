/*
 * Shows a list of image sources, each loaded into a single picture view by Glide with a 300 ms
 * cross-fade and full disk caching. Like MemberEquityAdapter, every bind is followed by
 * AndroidAutoSize global density adaptation for the host activity, and failures are only logged.
 */
package com.telbelia.sdb.mvvm.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.base.log.LogUtils
import com.telbelia.sdb.R
import dev.utils.app.ViewUtils
import me.jessyan.autosize.AutoSize

class MemberImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_member_img) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        try {
            //使用android-autosize进行控件适配
            AutoSize.autoConvertDensityOfGlobal(ViewUtils.getActivity(holder.itemView))
        } catch (e: Exception) {
            LogUtils.showCoutomMessage("onBindViewHolder", "onBindViewHolder不起作用")
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(holder.itemView)
            .load(item)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(holder.getView<ImageView>(R.id.itemPic))
    }
}
