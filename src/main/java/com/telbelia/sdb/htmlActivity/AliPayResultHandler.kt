/*
 * Turns an Alipay result map into a numeric status and hands it to the page's isPaySuccess
 * JavaScript function; handlePayResult builds a handler and runs it once.
 */
package com.telbelia.sdb.htmlActivity

import com.blankj.utilcode.util.LogUtils
import com.cj.common.utils.AliPayResult

class AliPayResultHandler(
    private val result: Map<String, String>,
    private val activity: HtmlActivity
) {

    fun showPayResult() {
        val aliPayResult = AliPayResult(result)
        val resultStatus = aliPayResult.resultStatus
        // Status 9000 becomes 1, 6001 becomes 0 and any other status, including an absent one,
        // becomes -1; the number reaches JavaScript as a quoted string.
        val statusCode = when (resultStatus) {
            "9000" -> 1
            "6001" -> 0
            else -> -1
        }

        activity.webView.evaluateJavascript("javascript:isPaySuccess(\"$statusCode\")") {
            LogUtils.dTag(activity.tag, "isPaySuccess=$statusCode")
        }
    }
}

fun handlePayResult(result: Map<String, String>, activity: HtmlActivity) {
    AliPayResultHandler(result, activity).showPayResult()
}
