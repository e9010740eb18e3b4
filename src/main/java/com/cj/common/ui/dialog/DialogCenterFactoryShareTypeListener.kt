/*
 * A share handler that captures a dialog's dialog_cardView as a bitmap through the factory and
 * sends it to one target per click. Types 1 to 5 are WeChat chat, WeChat Moments, QQ, QQ Zone and
 * Weibo, and any other type does nothing.
 */
package com.cj.common.ui.dialog

import android.view.View
import android.view.ViewGroup
import com.cj.base.mananger.MyApplication
import com.cj.common.R
import com.cj.common.utils.share.BitmapUtils
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.qq.QQShareUtil
import com.example.coutom.lib_share.weibo.WeiboShareUtil
import com.example.coutom.lib_share.wechat.WechatShareUtil
import java.io.File

class DialogCenterFactoryShareTypeListener(
    private val factory: DialogCenterFactory,
    view: View
) : ShareTypeClickListener {
    /**
     * The bitmap is taken once, when the listener is built, so later changes to the card do not
     * show up in what is shared.
     */
    val bitmap = factory.getBitmap(view.findViewById<ViewGroup>(R.id.dialog_cardView))

    override fun click(type: Int) {
        when (type) {
            1 -> {
                WechatShareUtil.sharePic(MyApplication.iwxapi, bitmap)
            }
            2 -> {
                WechatShareUtil.sharePicPYQ(MyApplication.iwxapi, bitmap)
            }
            3 -> {
                factory.shareToQQ(bitmap!!)
            }
            4 -> {
                // QQ Zone takes a file path, so the bitmap is first saved to
                // cacheDir/pic/sharePic, and the folder is created if it is missing.
                val file = File(factory.activity.cacheDir, "pic")
                if (!file.exists()) {
                    file.mkdirs()
                }
                val fp = File(file, "sharePic")
                BitmapUtils.save(bitmap, fp)
                QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", factory.activity)
                QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().tencent, fp.absolutePath, factory.activity)
            }
            5 -> {
                WeiboShareUtil.sharePic(factory.activity, bitmap)
            }
        }
    }
}
