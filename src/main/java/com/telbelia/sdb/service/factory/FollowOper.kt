/*
 * Turns a follower-count socket message into a NewFansBean and posts it to the "newFansNumber"
 * channel. The "result" field holds a JSON string, so it is parsed a second time to reach the
 * three counts.
 */
package com.telbelia.sdb.service.factory

import com.cj.base.log.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.bean.NewFansBean
import okhttp3.WebSocket
import org.json.JSONException
import org.json.JSONObject

//粉丝更新
class FollowOper : IWebSocketOper {
    private val TAG = "webSocket"
    override fun operDeal(code: Int, msg: String?, webSocket: WebSocket?) {
        LogUtils.showCoutomMessage(TAG, "新增粉丝数" + msg)
        var jsonFollow: JSONObject? = null
        var newFans: NewFansBean? = null
        try {
            val result = JSONObject(msg!!).optString("result")
            val jsresult = JSONObject(result)
            jsonFollow = jsresult
            newFans = NewFansBean()
            newFans.apply {
                followerNumber = jsonFollow.optInt("followerNumber")
                followingNumber = jsonFollow.optInt("followingNumber")
                newFollowerNumber = jsonFollow.optInt("newFollowerNumber")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A JSONException leaves newFans null, so subscribers still receive a post, but its value
        // is null. A missing count field reads as 0 through optInt.
        LiveEventBus.get("newFansNumber", NewFansBean::class.java).post(newFans)
    }
}
