/*
 * Shares a screenshot of a training activity's web view. Each of the three entry points waits 300
 * ms, captures the view with getWebViewScreenshot and passes the bitmap and a share type to
 * sharePicture. sharePicture picks the target. QQ goes through the activity's own shareToQQ,
 * passed in as a function reference. dowMapCoroutine always uses type 6, which saves to the album.
 */
package com.telbelia.rope.happyexciting.views

import android.app.Activity
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.TelbeLiaToast2
import com.example.coutom.lib_share.wechat.WechatShareUtil
import com.example.coutom.lib_share.weibo.WeiboShareUtil
import kotlinx.coroutines.delay

// The statistics page is drawn 300 ms after voteIsShow(false), once the page has hidden its vote part.

internal suspend fun dowMapCoroutine(activity: HappyTrainingActivity) {
    // delay suspends rather than blocks, so callers need a coroutine; if the caller is cancelled
    // during the pause, nothing is shared.
    delay(300)
    sharePicture(activity, activity.getWebViewScreenshot(activity.webView), 6, activity::shareToQQ)
}

internal suspend fun HappyTrainingActivity.clickShareTypeAction(type: Int) {
    delay(300)
    sharePicture(this, getWebViewScreenshot(webView), type, ::shareToQQ)
}

internal suspend fun sendShareClick(activity: HappyPracticeTrainingActivity, type: Int) {
    delay(300)
    sharePicture(activity, activity.getWebViewScreenshot(activity.webView), type, activity::shareToQQ)
}

/**
 * Share sheet types: 1 WeChat, 2 WeChat Moments, 3 QQ, 4 QQ Zone, 5 Weibo, 6 the album; -1 (cancel)
 * does nothing.
 */
private fun sharePicture(activity: Activity, bitmap: Bitmap, type: Int, shareToQQ: (Bitmap, Int) -> Unit) {
    when (type) {
        1 -> WechatShareUtil.sharePic(MyApplication.iwxapi, bitmap)
        2 -> WechatShareUtil.sharePicPYQ(MyApplication.iwxapi, bitmap)
        // Types 3 and 4 both go to shareToQQ, which receives the type unchanged.
        3, 4 -> shareToQQ(bitmap, type)
        5 -> WeiboShareUtil.sharePic(activity, bitmap)
        // save2Album returns null on failure, and that case shows the second toast. The bitmap is
        // saved as a PNG under AppAlbum.
        6 -> if (ImageUtils.save2Album(bitmap, "AppAlbum", Bitmap.CompressFormat.PNG) != null) {
            TelbeLiaToast2.show("保存完成")
        } else {
            TelbeLiaToast2.show("保存失败，请稍后再试")
        }
    }
}
