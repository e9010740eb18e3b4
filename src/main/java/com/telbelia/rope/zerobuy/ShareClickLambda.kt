/*
 * When invoked with true, calls zeroShoppingShare in the web page and parses the result into a
 * ZeroBuyShareBean. It then records a tracking event and opens the activity's share dialog.
 * Clock-in shares log clock_page_share_event and show the day count. Other types log
 * active_page_share_event with fixed text. False does nothing.
 */
package com.telbelia.rope.zerobuy

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.telbelia.rope.zerobuy.bean.ZeroBuyShareBean

/**
 * 分享
 */
class ShareClickLambda(private val activity: ZeroBuyActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.webView.evaluateJavascript("javascript:zeroShoppingShare()") { value ->
                var value = value

                // evaluateJavascript returns its result JSON-encoded, so a returned object string
                // arrives quoted and escaped; removing backslashes and the quotes around the
                // braces turns "{\"type\":\"clockIn\"}" into {"type":"clockIn"} for Gson.
                value = value.replace("\\", "")
                value = value.replace("\"{", "{")
                value = value.replace("}\"", "}")
                LogUtils.dTag(activity.tag, "shareClick=$value")
                val shareBean = GsonUtils.fromJson(value, ZeroBuyShareBean::class.java)
                if (shareBean.type == "clockIn") {

                    CommonBuryPointUtil.buryPointData("clock_page_share_event", "event_details", activity.eventId)
                    // The day count is the size of successDayTimes; a null list shows 0 days.
                    val content = "我已累计打卡${shareBean.successDayTimes?.size ?: 0}天"
                    activity.showShareDialog(shareBean.shareUrl, "打卡99天，智能跳绳0元购", content, shareBean.type)
                } else {
                    CommonBuryPointUtil.buryPointData("active_page_share_event", "event_details", activity.eventId)
                    activity.showShareDialog(shareBean.shareUrl, "智能跳绳0元购", "累计打卡99天，智能跳绳0元购", shareBean.type)
                }

            }
        }
    }
}
