/*
 * Runs each intent on the IntentService worker thread. It reads the music flag, posts it with the
 * user id as a JSON body through StepNetService.settingUpdate, and waits for the first result.
 * StepCons.stepMusic is updated only when the result code is 0.
 */
package com.example.steper.app.task

import android.app.IntentService
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.cj.base.bean.user.UserInfoManage
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.app.ext.StepCons
import com.example.steper.app.net.StepNetService

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * 把训练页改过的音乐开关同步到踏步机设置
 */
class NetUpdateIntentService : IntentService("NetUpdateIntentService") {

    override fun onHandleIntent(intent: Intent?) {
        // An intent without the extra is ignored, so the default of false below never sends a
        // change nobody asked for.
        if (intent == null || !intent.hasExtra("music")) {
            return
        }
        val music = intent.getBooleanExtra("music", false)
        val jsonObject = JSONObject()
        jsonObject.put("music", music)
        jsonObject.put("userId", UserInfoManage.getInstance().userClient.id)
        try {
            val result = CommonRetrofitManager.getInstance().createRetrofitService(StepNetService::class.java)
                .settingUpdate(jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                .blockingFirst()
            if (result.code == 0) {
                StepCons.stepMusic = music
            }
        } catch (e: Exception) {
            // Any failure, network errors included, is only logged, and StepCons.stepMusic keeps
            // its old value.
            LogUtils.iTag("stepInfo", "音乐设置同步失败=" + e.message)
        }
    }
}
