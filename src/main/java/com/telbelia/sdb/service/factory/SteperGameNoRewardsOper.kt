/*
 * Reads the "result" field as a string and passes it unchanged to the "SteperGameNoRewards"
 * channel; a null message posts null.
 */
package com.telbelia.sdb.service.factory

import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.WebSocket
import org.json.JSONObject

//作弊
class SteperGameNoRewardsOper : IWebSocketOper {
    override fun operDeal(code: Int, msg: String?, webSocket: WebSocket?) {
        val data = msg?.let { JSONObject(it) }?.optString("result")
        //无奖励作弊弹框
        LiveEventBus.get("SteperGameNoRewards", String::class.java).post(data)
    }
}
