package com.telbelia.sdb.mvvm.callback

import org.json.JSONException

/**
 * Callbacks with empty default bodies for shop home page events, so implementers override only
 * what they need.
 */
interface ShopHomeListener {
    @Throws(JSONException::class)
    fun onIntentExplain(result: String) {}
    @Throws(JSONException::class)
    fun onIntentTraining(result: String) {}
    fun reload() {}
    fun feedback(){}
    fun goWeb(url:String) {}
    fun goTel(phoneNumber: String) {}
}
