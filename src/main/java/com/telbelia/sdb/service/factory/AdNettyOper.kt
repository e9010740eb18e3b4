package com.telbelia.sdb.service.factory

import okhttp3.WebSocket

class AdNettyOper:IWebSocketOper {
    /**
     * The message and socket may arrive as null, matching IWebSocketOper.
     */
    override fun operDeal(code: Int, msg: String?, webSocket: WebSocket?) {
    }

}
