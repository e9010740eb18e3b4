/*
 * Feeds the banner view: every page inflates item_home_page_banner, and Glide loads the bean's
 * imgUrl into iv_banner.
 */
package com.telbelia.sdb.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.steper.app.bean.HotActiveBean
import com.telbelia.sdb.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 首页推广位轮播：每页一张活动图片
 */
class HomePageAdapter : BaseBannerAdapter<HotActiveBean>() {

    override fun bindData(holder: BaseViewHolder<HotActiveBean>, data: HotActiveBean, position: Int, pageSize: Int) {
        val imageView = holder.findViewById<ImageView>(R.id.iv_banner)
        // Glide.with(imageView) ties the request to that view's lifecycle, and into() cancels any
        // earlier load on a reused page.
        Glide.with(imageView).load(data.imgUrl).into(imageView)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_page_banner
}
