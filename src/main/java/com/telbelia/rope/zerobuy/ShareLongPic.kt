/*
 * Shares the page described by the activity's shareContent JSON. Without isimages, it builds a
 * picture share from url, imgurl, title and info. With isimages, it calls voteIsShow(false),
 * captures the WebView, calls voteIsShow(true) and opens ShareLongPicActivity. Empty shareContent
 * does nothing.
 */
package com.telbelia.rope.zerobuy

import android.content.Intent
import com.blankj.utilcode.util.StringUtils
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.telbelia.rope.statistics.ShareLongPicActivity
import kotlinx.coroutines.delay
import org.json.JSONObject

internal suspend fun ZeroBuyActivity.shareLongPic(){
    if (StringUtils.isEmpty(shareContent)) {
        return
    }
    val json = JSONObject(shareContent)
    val shareUrl = json.optString("url")
    val title = json.optString("title")
    val info = json.optString("info")
    val imgurl = json.optString("imgurl")
    val isimages = json.optBoolean("isimages")
    if (!isimages) {
        requestWebPhotoBitmap(shareUrl, imgurl, title, info)
    } else {
        webView.evaluateJavascript("javascript:voteIsShow(false)") { }
        // evaluateJavascript does not wait for the script to run, so the 200 ms pauses give the
        // page time to apply voteIsShow before and after the capture.
        delay(200)
        captureWebViewLollipop(webView, 3)
        delay(200)
        webView.evaluateJavascript("javascript:voteIsShow(true)") { }
        val intent = Intent(this, ShareLongPicActivity::class.java)
        openActivity(intent, AnimateActionBottomTop())
    }
}
