package com.telbelia.sdb.service.factory

import okhttp3.WebSocket

/**
 * Handles one kind of socket message; msg is the whole JSON text, whose "result" holds the data.
 */
interface IWebSocketOper {
    fun operDeal(code: Int, msg: String?, webSocket: WebSocket?)
}
