/*
 * Takes the "result" field of a socket message as a string and posts it unchanged to the
 * "checkCheat" event bus channel.
 */
package com.telbelia.sdb.service.factory

import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.WebSocket
import org.json.JSONObject

//健身判断作弊
class CheckCheatOper: IWebSocketOper  {
    override fun operDeal(code: Int, msg: String?, webSocket: WebSocket?) {
        val data = msg?.let { JSONObject(it) }?.optString("result")
        LiveEventBus.get("checkCheat", String::class.java).post(data)
    }
}
