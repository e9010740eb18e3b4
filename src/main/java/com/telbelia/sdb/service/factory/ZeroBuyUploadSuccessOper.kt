/*
 * Takes activityId from the "result" object and posts it as text to "ZeroBuyUploadSuccess".
 */
package com.telbelia.sdb.service.factory

import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.WebSocket
import org.json.JSONObject

//0元购上传成功
class ZeroBuyUploadSuccessOper : IWebSocketOper {
    override fun operDeal(code: Int, msg: String?, webSocket: WebSocket?) {
        val obAward = msg?.let { JSONObject(it) }?.optJSONObject("result")
        // optInt yields 0 when the key is absent. A missing result or a null message makes the
        // template below produce "null".
        val award = obAward?.optInt("activityId")
        //返回0元购上传成功
        LiveEventBus.get("ZeroBuyUploadSuccess", String::class.java).post("$award")
    }
}
