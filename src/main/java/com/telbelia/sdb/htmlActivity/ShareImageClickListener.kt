/*
 * Sends a bitmap to the target picked in a share-type dialog: WeChat chat or Moments, QQ, Weibo,
 * or a PNG saved to the AppAlbum album.
 */
package com.telbelia.sdb.htmlActivity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.ui.dialog.ShareTypeClickListener
import com.example.coutom.lib_share.wechat.WechatShareUtil
import com.example.coutom.lib_share.weibo.WeiboShareUtil

class ShareImageClickListener(
    private val bitmap: Bitmap,
    private val activity: HtmlActivity
) : ShareTypeClickListener {

    override fun click(type: Int) {
        // Any type outside 1 to 6 does nothing.
        when (type) {
            1 -> WechatShareUtil.sharePic(MyApplication.iwxapi, bitmap)
            2 -> WechatShareUtil.sharePicPYQ(MyApplication.iwxapi, bitmap)
            // Types 3 and 4 both call shareToQQ, which receives the type itself.
            3 -> activity.shareToQQ(bitmap, type)
            4 -> activity.shareToQQ(bitmap, type)
            5 -> WeiboShareUtil.sharePic(activity, bitmap)
            6 -> {
                // save2Album returns null on failure, which selects the failure toast.
                if (ImageUtils.save2Album(bitmap, "AppAlbum", Bitmap.CompressFormat.PNG) != null)
                    TelbeLiaToast2.show("保存完成")
                else
                    TelbeLiaToast2.show("保存失败，请稍后再试")
            }
        }
    }
}
