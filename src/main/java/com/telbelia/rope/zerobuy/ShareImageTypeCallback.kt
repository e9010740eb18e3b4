/*
 * Sends one bitmap wherever the share dialog's type code points; a code outside 1 to 6 falls
 * through the when and does nothing.
 */
package com.telbelia.rope.zerobuy

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.ui.dialog.ShareTypeClickListener
import com.example.coutom.lib_share.wechat.WechatShareUtil
import com.example.coutom.lib_share.weibo.WeiboShareUtil

/**
 * 分享图片：1 微信，2 朋友圈，3 QQ，4 QQ空间，5 微博，6 保存到相册
 */
class ShareImageTypeCallback(private val bitmap: Bitmap, private val activity: ZeroBuyActivity) :
    ShareTypeClickListener {
    override fun click(type: Int) {
        when (type) {
            1 -> WechatShareUtil.sharePic(MyApplication.iwxapi, bitmap)
            2 -> WechatShareUtil.sharePicPYQ(MyApplication.iwxapi, bitmap)
            // type is passed on unchanged, leaving the choice between 3 and 4 to shareToQQ.
            3, 4 -> activity.shareToQQ(bitmap, type)
            5 -> WeiboShareUtil.sharePic(activity, bitmap)
            // save2Album returns null when saving fails; the picture goes into the album named
            // AppAlbum as PNG.
            6 -> if (ImageUtils.save2Album(bitmap, "AppAlbum", Bitmap.CompressFormat.PNG) != null) {
                TelbeLiaToast2.show("保存完成")
            } else {
                TelbeLiaToast2.show("保存失败，请稍后再试")
            }
        }
    }
}
