package com.telbelia.sdb.service.factory

import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.WebSocket
import org.json.JSONObject

//签到弹窗
class AdNettyOper:IWebSocketOper {
    /**
     * The message and socket may arrive as null, matching IWebSocketOper. "result" is the
     * "&"-separated text that the "showSignInfo" observers split: points, points text, type,
     * description, link and image.
     */
    override fun operDeal(code: Int, msg: String?, webSocket: WebSocket?) {
        val data = msg?.let { JSONObject(it) }?.optString("result")
        LiveEventBus.get("showSignInfo", String::class.java).post(data)
    }

}
