/*
 * Sends one bitmap to the share target picked by a numeric code: WeChat, QQ, Weibo or the photo
 * album.
 */
package com.telbelia.sdb.mvvm.fragments

import android.app.Activity
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.ui.dialog.ShareTypeClickListener
import com.example.coutom.lib_share.wechat.WechatShareUtil
import com.example.coutom.lib_share.weibo.WeiboShareUtil

class ShareImageTypeClickListener(
    private val bitmap: Bitmap,
    private val fragment: ScheduleDiaryHtmlFragment
) : ShareTypeClickListener {
    override fun click(shareType: Int) {
        // Codes 1 and 2 use the two WeChat helpers with the app-wide iwxapi handle. Codes 3 and 4
        // both go to shareToQQ with the code passed on. Code 5 uses Weibo and code 6 saves the
        // image; any other code does nothing.
        when (shareType) {
            1 -> {
                WechatShareUtil.sharePic(
                    MyApplication.iwxapi,
                    bitmap
                )
            }

            2 -> {
                WechatShareUtil.sharePicPYQ(
                    MyApplication.iwxapi,
                    bitmap
                )
            }

            3, 4 -> {
                fragment.shareToQQ(bitmap, shareType)
            }

            5 -> {
                // requireActivity throws if the fragment is not attached when the option is
                // clicked.
                WeiboShareUtil.sharePic(fragment.requireActivity() as Activity, bitmap)
            }

            6 -> {
                // A non-null result from save2Album counts as saved, the same check the screenshot
                // save uses.
                if (ImageUtils.save2Album(
                        bitmap, "FidMind", Bitmap.CompressFormat.PNG
                    ) != null
                ) {
                    TelbeLiaToast2.show("保存完成")
                } else {
                    TelbeLiaToast2.show("保存失败，请稍后再试")
                }
            }
        }
    }

}
