/*
 * Bridges calls from page JavaScript to the app once an instance is registered on a WebView. Each
 * annotated method logs its argument under one tag. It then either opens a page through HtmlUtils
 * or forwards to the CourseIntentListener set beforehand.
 */
package com.telbelia.sdb.mvvm.callback

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.LogUtils
import com.cj.common.utils.HtmlUtils
import org.json.JSONException

class CourseJavaScriptInterface  {
    /**
     * Stays null until setOnIntentListener is called; until then the forwarding methods only log.
     */
    private var onIntentListener: CourseIntentListener? = null

    fun setOnIntentListener(onIntentListener: CourseIntentListener) {
        this.onIntentListener = onIntentListener
    }

    private val tag = "html_activity_log"

    /**
     * 跳转网页
     * weburl --> 网页的地址
     */
    @JavascriptInterface
    fun goWebpage(weburl: String) {
        LogUtils.dTag(tag, "goWebpage=$weburl")
        HtmlUtils.jumpToHtmlActivityByUrl(weburl)
    }

    /**
     * 跳转到指定练习页面 练习详情的explainId
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun goExpCourse(goExpCourse: String) {
        LogUtils.dTag(tag, "goCourse=$goExpCourse")
        // The raw string is passed through unparsed; the listener does any JSON parsing.
        onIntentListener?.onIntentExplain(goExpCourse)

    }

    /**
     * 去上课
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun goLesson(goLesson: String) {
        LogUtils.dTag(tag, "goLesson=$goLesson")
        onIntentListener?.onIntentTraining(goLesson)

    }

    /**
     * 动作库
     */
    @JavascriptInterface
    fun actionlib(actionlib: String) {
        LogUtils.dTag(tag, "actionlib=$actionlib")
        onIntentListener?.actionlib()
    }

}
