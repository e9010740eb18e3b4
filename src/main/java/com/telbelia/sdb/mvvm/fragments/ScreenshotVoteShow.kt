/*
 * Waits 200 ms, captures the fragment's WebView, saves it as a PNG in the FidMind album and toasts
 * the outcome. After another 200 ms it calls voteIsShow(true) on the page.
 */
package com.telbelia.sdb.mvvm.fragments

import android.graphics.Bitmap
import android.webkit.ValueCallback
import com.blankj.utilcode.util.ImageUtils
import com.cj.base.utils.TelbeLiaToast2
import kotlinx.coroutines.delay

//延时后截取网页保存到相册，再重新显示投票
suspend fun ScheduleDiaryHtmlFragment.saveScreenshotAndShowVote() {
    // delay suspends rather than blocks, but the WebView calls need the UI thread, so this must
    // run in a main-thread coroutine.
    delay(200)
    val bitmap = getWebViewScreenshot(webView)
    if (ImageUtils.save2Album(
            bitmap, "FidMind", Bitmap.CompressFormat.PNG
        ) != null
    ) {
        TelbeLiaToast2.show("保存完成")
    } else {
        TelbeLiaToast2.show("保存失败，请稍后再试")
    }
    delay(200)
    webView.evaluateJavascript("javascript:voteIsShow(true)", ValueCallback<String?> { s: String? -> })
}
