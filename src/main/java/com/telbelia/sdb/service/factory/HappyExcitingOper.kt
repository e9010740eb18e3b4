/*
 * Routes fitness-club socket messages by their numeric code. Each handled code either turns the
 * "result" payload into a bean with GsonUtils or passes it on as a raw string, and then posts it
 * to its own event bus channel. Codes without a branch are logged and parsed but post nothing.
 * Subscribers choose data by channel name and type, so a new code needs a branch here and a
 * listener whose channel name and class match exactly.
 */
package com.telbelia.sdb.service.factory

import com.blankj.utilcode.util.GsonUtils
import com.cj.base.log.LogUtils
import com.cj.common.bean.fitnessLog.HomeHappyInfo
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.bean.happyexciting.HappyMusicBean
import com.cj.common.bean.happyexciting.HappyMusicDanmuBean
import com.cj.common.bean.happyexciting.HappyUserUpdataBean
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.WebSocket
import org.json.JSONObject

//欢乐健身部推送
class HappyExcitingOper : IWebSocketOper {
    override fun operDeal(code: Int, msg: String?, webSocket: WebSocket?) {
        LogUtils.showCoutomMessage("happyMsg_log", "happyMsg=${msg}")
        // Every branch reads this once as a string. The 21004 branch reads the message again
        // because it needs the object form.
        val result = msg?.let { JSONObject(it) }?.optString("result")
        when (code) {
            21003 -> {
                val danmu = GsonUtils.fromJson(result, HappyMusicDanmuBean::class.java)
                LiveEventBus.get("addFollowDanmu", HappyMusicDanmuBean::class.java).post(danmu)
            }
            21004 -> {
                // Shadows the outer result: here "result" is an object whose two fields each hold
                // embedded JSON. optString reads each one back as text, and each is deserialized
                // separately.
                val result = msg?.let { JSONObject(it) }?.optJSONObject("result")
                val music = result?.optString("musicMessageBO")
                val danmu = result?.optString("musicVoteUser")
                val musicData = GsonUtils.fromJson(music, HappyMusicBean::class.java)
                val danmuData = GsonUtils.fromJson(danmu, HappyMusicDanmuBean::class.java)
                //播放准备开始的歌曲
                LiveEventBus.get("musicVotingResult", HappyMusicBean::class.java).post(musicData)
                //添加点歌成功弹幕
                LiveEventBus.get("musicVotingDanmu", HappyMusicDanmuBean::class.java).post(danmuData)
            }
            21005 -> {
                val happyUserUpdata = GsonUtils.fromJson(result, HappyUserUpdataBean::class.java)
                //欢乐健身部用户状态推送
                LiveEventBus.get("happyExcitingState", HappyUserUpdataBean::class.java).post(happyUserUpdata)
            }
            // This branch and the 21002 branch pass on the raw text, so parsing is left to the
            // subscriber.
            21006 -> {
                //切换歌曲
                LiveEventBus.get("happyMusicChange", String::class.java).post(result)
            }
            21002 -> {
                //训练部排行榜更新
                LiveEventBus.get("trainingRank", String::class.java).post(result)
            }
            21009 -> {
                //欢乐健身房底部数据
                val happyData = GsonUtils.fromJson(result, HappyExcitingDataBean::class.java)
                LiveEventBus.get("happyExcitingData", HappyExcitingDataBean::class.java).post(happyData)
            }
            21013 -> {
                //首页欢乐健身房信息
                val bean = GsonUtils.fromJson(result, HomeHappyInfo::class.java)
                LiveEventBus.get("HomeHappyInfo", HomeHappyInfo::class.java).post(bean)
            }
        }
    }
}
