/*
 * Captures the activity's WebView and saves it as a PNG in the AppAlbum album. It toasts the
 * outcome and then calls the page's voteIsShow(true). dowMapAction wraps this and, being suspend,
 * needs a coroutine.
 */
package com.telbelia.sdb.htmlActivity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.cj.base.utils.TelbeLiaToast2
import kotlinx.coroutines.delay

class ScreenshotSaver(private val activity: HtmlActivity) {
    suspend fun save() {
        delay(200)
        val bitmap: Bitmap = activity.getWebViewScreenshot(activity.webView)
        // save2Album returns null on failure, which selects the failure toast.
        if (ImageUtils.save2Album(
                bitmap,
                "AppAlbum",
                Bitmap.CompressFormat.PNG
            ) != null
        ) TelbeLiaToast2.show("保存完成") else TelbeLiaToast2.show("保存失败，请稍后再试")
        delay(200)
        activity.webView.evaluateJavascript("javascript:voteIsShow(true)") {
        }
    }
}

suspend fun dowMapAction(activity: HtmlActivity) {
    ScreenshotSaver(activity).save()
}
