/*
 * Ignores the code and the message body and posts "success" to "moveCircle" each time this message
 * type arrives.
 */
package com.telbelia.sdb.service.factory

import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.WebSocket

//动次打次圈跑
class MoveCircleOper : IWebSocketOper {
    override fun operDeal(code: Int, msg: String?, webSocket: WebSocket?) {
//返回告诉动次打次圈跑刷新页面
        LiveEventBus.get("moveCircle", String::class.java).post("success")
    }
}
