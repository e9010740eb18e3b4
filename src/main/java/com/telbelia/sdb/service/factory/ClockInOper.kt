/*
 * Reads the "result" object of a socket message, logs it, and posts its JSON text to the
 * "clockInOver" channel so subscribers can parse it themselves.
 */
package com.telbelia.sdb.service.factory

import com.cj.base.log.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.WebSocket
import org.json.JSONObject

//课程打卡活动
class ClockInOper : IWebSocketOper {
    override fun operDeal(code: Int, msg: String?, webSocket: WebSocket?) {
        val obAward = msg?.let { JSONObject(it) }?.getJSONObject("result")
        LogUtils.showCoutomMessage("webSocket", "收到课程打卡活动通知=${obAward}")
        LiveEventBus.get("clockInOver", String::class.java).post("${obAward}")
    }
}
