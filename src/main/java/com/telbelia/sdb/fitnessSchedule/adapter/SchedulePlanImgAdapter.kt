/*
 * Shows each image URL at full screen width, with its height scaled to keep the bitmap's aspect
 * ratio. Each bind first clears the Glide target stored on the ImageView under the R.id.img tag,
 * so a recycled row drops its earlier load before the new one starts. The new target is then
 * stored under that tag. Bitmaps are loaded with no disk caching.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbelia.sdb.R

class SchedulePlanImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.schedule_plan_img_layout) {

    override fun convert(holder: BaseViewHolder, item: String) {

        val img = holder.getView<ImageView>(R.id.img)

        (img.getTag(R.id.img) as? CustomTarget<*>)?.let { Glide.with(img).clear(it) }
        val target = Glide.with(img)
            .asBitmap()
            .load(item)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    ThreadUtils.runOnUiThread {
                        val width = resource.width
                        val height = resource.height

                        // The height is computed in integer math with the multiplication done
                        // first; for example, a 1080-wide screen and an 800x1200 bitmap give 1080
                        // * 1200 / 800 = 1620.
                        val desHeight = ScreenUtils.getScreenWidth() * height / width

                        val layoutParams = img.layoutParams
                        layoutParams.height = desHeight
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        img.layoutParams = layoutParams
                        img.setImageBitmap(resource)
                    }
                }

                // When Glide clears the request, the bitmap may be reused, so the view switches to
                // the given placeholder instead of keeping the bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    img.setImageDrawable(placeholder)
                }

            })
        img.setTag(R.id.img, target)
    }
}
