/*
 * Posts a ZeroBuyThreeSuccessBean, deserialized from the message's "result" text, to the
 * "zeroBuyThreeSuccess" channel. It posts at once only when the user is not training and neither
 * binding screen is on top. When posting is blocked, the bean already built is captured by a
 * runnable that rechecks isInNotShow on the main thread every two seconds and posts once the check
 * passes.
 */
package com.telbelia.sdb.service.factory

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.common.bean.ZeroBuyThreeSuccessBean
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.WebSocket
import org.json.JSONObject

//0元购领取成功
class ZeroThreeSuccessOper : IWebSocketOper {
    override fun operDeal(code: Int, msg: String?, webSocket: WebSocket?) {
        com.blankj.utilcode.util.LogUtils.dTag("webSocket", "msg=$msg")
        // Logs the training flag that isInNotShow reads, so the log shows why a post was deferred.
        com.blankj.utilcode.util.LogUtils.dTag(
                "webSocket",
                "applicationScopeViewModel.isInTrain=" + applicationScopeViewModel.isInTrain
        )
        val zeroBuyThreeSuccessBean =
            GsonUtils.fromJson(
                msg?.let { JSONObject(it) }?.optString("result"),
                ZeroBuyThreeSuccessBean::class.java
            )
        if (!isInNotShow) {
            LiveEventBus.get("zeroBuyThreeSuccess", ZeroBuyThreeSuccessBean::class.java)
                .post(zeroBuyThreeSuccessBean)
        } else {
            // 不能显示时每 2 秒重试一次
            handler.postDelayed(
                object : Runnable {
                    override fun run() {
                        if (!isInNotShow) {
                            LiveEventBus.get("zeroBuyThreeSuccess", ZeroBuyThreeSuccessBean::class.java)
                                .post(zeroBuyThreeSuccessBean)
                            // Cancels every callback queued on this handler, including retries
                            // still pending for earlier messages.
                            handler.removeCallbacksAndMessages(null)
                        } else {
                            LogUtils.showCoutomMessage("webSocket", "还在发送")
                            // Each reschedule reuses the same captured bean, so a deferred post
                            // carries the data from the message that started it.
                            handler.postDelayed({ run() }, 2000)
                        }
                    }
                },
                2000
            )
        }
    }

    /**
     * Declared after operDeal, but property initializers run when the instance is constructed, so
     * this is set before any call.
     */
    private val applicationScopeViewModel =
            MyApplication.getInstance().applicationScopeViewModel

    internal val handler = Handler(Looper.getMainLooper())

    internal val isInNotShow: Boolean
        get() {
            val curActivity = ActivityUtils.getTopActivity()
            return (applicationScopeViewModel.isInTrain
                    || curActivity != null && TextUtils.equals(curActivity.javaClass.simpleName, "BindStepActivity")
                    || curActivity != null && TextUtils.equals(curActivity.javaClass.simpleName, "BindRopeActivity"))
        }
}
