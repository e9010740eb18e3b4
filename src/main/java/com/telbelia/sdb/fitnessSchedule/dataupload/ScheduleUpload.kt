/*
 * Builds a summary of the current user's finished training session from the local schedule tables,
 * sends it to the server as JSON and reports the result on an event bus. upload reads the time,
 * training-state, group, motion and action rows on an IO coroutine and clears the training flag.
 * It folds those rows into Detail, GroupInfo and ActionInfo lists along with completion rate,
 * calories, duration and end time, then passes the result to uploadData on the main dispatcher.
 * uploadData adds dumbbell MAC addresses when a device is connected, posts the body and publishes
 * a code/msg/type JSON on the "schedule_upload" channel. A rejected or failed request is stored as
 * a ScheduleReUpload row by insertUploadFailed, which uses the dao that upload assigns.
 */
package com.telbelia.sdb.fitnessSchedule.dataupload

import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.log.LogUtils
import com.cj.common.bean.fitnessLog.ActionInfo
import com.cj.common.bean.fitnessLog.Detail
import com.cj.common.bean.fitnessLog.GroupInfo
import com.cj.common.bean.fitnessLog.ScheduleUploadInfo
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleDataBase
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleReUpload
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class ScheduleUpload {
    /**
     * One IO scope is shared by upload, the main-dispatcher launch and insertUploadFailed, so
     * cancelling it in insertUploadFailed stops every coroutine started from this instance, and
     * any later launch on it does not run its body.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Assigned on every upload call; insertUploadFailed reads it, so upload must have run first on
     * this instance.
     */
    private lateinit var scheduleTrainDao: ScheduleTrainDao

    /**
     * type is never used in the calculation and is only echoed back in the event result; a true
     * isHavaDumbbellTrain lets device-counted repetitions replace the stored counts, as for a
     * motion with dumbbellNumber > 0.
     */
    fun upload(context: Context, type: String, isHavaDumbbellTrain: Boolean? = false) {
        val userId = UserInfoManage.getInstance().userClient.id

        scheduleTrainDao = ScheduleDataBase.get(context).scheduleTrainDao()
        coroutineScope.launch (Dispatchers.IO){
                //训练计划时间数据
            val scheduleTrainTimeData = scheduleTrainDao.getScheduleTrainTimeDataByUserId(userId)

            //训练状态数据
            val scheduleTrainDataBean = scheduleTrainDao.getScheduleTrainingByUserId(userId)
            // The training flag is cleared before any other check, so it is reset even when there
            // are no groups to upload.
            if (scheduleTrainDataBean!=null) {
                scheduleTrainDataBean.isTraining = false
                scheduleTrainDao.updateScheduleTraining(scheduleTrainDataBean)
            }

            //获取动作组数据
            val allGroupData = scheduleTrainDao.getAllScheduleGroupDataByUserId(userId)
            if (allGroupData != null) {
                // With no group rows nothing is sent, but the group, action and motion tables are
                // still cleared at the end.
                if(!allGroupData.isNullOrEmpty()) {
                    //动作组完成率所用分母，所有动作组个数
                    val allMotionGroupData = scheduleTrainDao.getAllMotionGroupDataByUserId(userId)
                    var motionGroupFinishRate = 0

                    //计算动作组完成率
                    if (allMotionGroupData != null) {
                        if (!allMotionGroupData.isNullOrEmpty()) {
                            val countFinish = allMotionGroupData.count { it.trainTime > 0 }
                            // The float division keeps the fraction: 3 of 4 motions with trainTime
                            // > 0 gives 3 / 4 * 100 = 75, while 0 motions, or an empty list,
                            // leaves the rate at 0.
                            motionGroupFinishRate = (countFinish.toFloat() / allMotionGroupData.size * 100).toInt()
                        }
                    }

                    var allDetaildData = mutableListOf<Detail>()
                    var totalCaloriesBurned = 0.0f
                    //region 本地已有Group
                    allGroupData.forEach { groupData ->

                        var allGroupInfoData = mutableListOf<GroupInfo>()
                        //获取组对应的动作数据
                        val motionGroupByPositionData = scheduleTrainDao.getMotionGroupByPositionByUserId(groupData.groupPosition,userId)
                        //region 本地已有动作数据
                        if (motionGroupByPositionData != null) {
                            // index + 1 becomes the 1-based position of the motion inside its
                            // group in the GroupInfo.
                            motionGroupByPositionData.forEachIndexed { index, motionData ->
                                var allActionInfoData = mutableListOf<ActionInfo>()
                                //获取动作组所用时间
                                val actionTime = motionData.trainTime
                                //获取每组动作的详情数据
                                val allSocheduleActionInfoData = scheduleTrainDao.getScheduleActionInfoByUserId(motionData.motionPosition,motionData.groupPosition,userId)
                                var weightCount = 0
                                var totalWeight = 0.0f
                                var isTime = false
                                var calorieGroup = 0.0f
                                // A positive dumbbellNumber means the device counted repetitions
                                // for this motion, which enables the same substitution as
                                // isHavaDumbbellTrain.
                                val isUsedDumbbell = motionData.dumbbellNumber > 0

                                //region 本地已有动作数据详情
                                if (allSocheduleActionInfoData != null) {

                                    allSocheduleActionInfoData.forEach { motionDetailData ->
                                        if (StringUtils.equals(motionDetailData.unit, "SECOND")) {
                                            isTime = true
                                        }

                                        // Weight and calories only add up for motions with
                                        // recorded time, yet weightCount and the ActionInfo
                                        // entries are still built for untrained motions.
                                        if (actionTime > 0){
                                            totalWeight += motionDetailData.weight
                                            // Calories per action are repetitions times weight,
                                            // using dumbbellNumber when a dumbbell was in use, the
                                            // unit is NUMBER, algorithmId > 0 and the group type
                                            // is not COMBINE, and the stored number in every other
                                            // case; e.g. dumbbellNumber 12 and weight 5 add 60.
                                            calorieGroup += (if ((isHavaDumbbellTrain == true || isUsedDumbbell) && TextUtils.equals(motionDetailData.unit, "NUMBER")&& motionDetailData.algorithmId > 0 && !TextUtils.equals(groupData.motionGroupActType, "COMBINE"))
                                                motionData.dumbbellNumber
                                            else
                                                motionDetailData.number) * motionDetailData.weight
                                        }

                                        if (motionDetailData.weight > 0)
                                            weightCount++
                                        val number = if (isHavaDumbbellTrain == true || isUsedDumbbell) {
                                            // The reported count follows the same rule as the
                                            // calorie term, but it applies whether or not the
                                            // motion has any recorded time.
                                            if (TextUtils.equals(motionDetailData.unit, "NUMBER")&& motionDetailData.algorithmId > 0&&!TextUtils.equals(groupData.motionGroupActType, "COMBINE"))
                                                motionData.dumbbellNumber
                                            else
                                                motionDetailData.number
                                        } else {
                                            motionDetailData.number
                                        }

                                        allActionInfoData.add(
                                            ActionInfo(
                                                motionDetailData.actName,
                                                motionDetailData.weight,
                                                number,
                                                motionData.trainTime,
                                                motionDetailData.unit
                                            )
                                        )
                                    }
                                }
                                //endregion

                                LogUtils.showCoutomMessage("上传统计数据","isTime = $isTime , weightCount = $weightCount ,totalWeight = $totalWeight , time = $actionTime , trainCount = $calorieGroup")
                                // A motion with any SECOND action uses average weight times
                                // seconds divided by 3: weights 4 and 6 over 30 s give 10 / 2 * 30
                                // / 3 = 50, and no weighted action gives 0. Count-based motions
                                // add calorieGroup.
                                totalCaloriesBurned +=
                                    if (isTime){
                                        if (weightCount == 0)0f else totalWeight/ weightCount * actionTime / 3
                                    }
                                    else{
                                        calorieGroup

                                    }

                                allGroupInfoData.add(
                                    GroupInfo(
                                        allActionInfoData,
                                        index + 1,
                                        groupData.motionGroupActType,
                                        motionData.trainTime
                                    )
                                )
                            }
                        }
                        //endregion

                        allDetaildData.add(
                            Detail(
                                groupData.actGroupName,
                                groupData.motionGroupActType,
                                allGroupInfoData
                            )
                        )
                    }
                    //endregion

                    //训练累计时长计算
                    val trainingTime: Long =
                        if (scheduleTrainTimeData != null) {
                            // While the timer is still playing, the seconds since its stored
                            // currentTime are added; e.g. a stored trainTime of 600 s plus 120 s
                            // running gives 720 s. The total is capped at 86400 s.
                            val nextTime = (System.currentTimeMillis() - scheduleTrainTimeData.currentTime) / 1000
                            val status = if (scheduleTrainTimeData.isPlaying) nextTime else 0
                            //上传数据不能大于1440分钟
                            val allTime = scheduleTrainTimeData.trainTime + status
                            if (allTime > 24 * 60 * 60)24 * 60 * 60 else allTime
                        } else {
                            0L
                        }

                    //训练时间计算
                    val trainingStartTime = allGroupData[0].startTime
                    val planId = allGroupData[0].planId
                    val currentTime = System.currentTimeMillis()
                    //上传时间不能晚于起始时间240分钟
                    val planTrainingTime = scheduleTrainTimeData?.let {
                        val allTime = currentTime - it.currentClickTime
                        if (allTime > (60 * 60 * 4 * 1000)) it.currentClickTime + (60 * 60 * 4 * 1000) else currentTime
                    } ?: let {
                        val allTime = currentTime - trainingStartTime
                        if (allTime > (60 * 60 * 4 * 1000)) trainingStartTime + (60 * 60 * 4 * 1000) else currentTime
                    }

                    val scheduleUploadInfo = ScheduleUploadInfo(
                        allDetaildData,
                        planTrainingTime,
                        planId,
                        motionGroupFinishRate,
                        trainingStartTime,
                        totalCaloriesBurned,
                        trainingTime
                    )
                    // The network call starts on the main dispatcher without being awaited, so the
                    // deletions below run right after it is scheduled.
                    coroutineScope.launch(Dispatchers.Main) {
                        uploadData(scheduleUploadInfo, type)
                    }
                }
            }

            //清空本地训练数据
            scheduleTrainDao.deleteAllGroup()
            scheduleTrainDao.deleteAllAction()
            scheduleTrainDao.deleteAllMotion()
        }
    }

    /**
     * 数据上传
     */
    internal fun uploadData(scheduleUploadInfo: ScheduleUploadInfo, type: String) {
        //判断是否有连接设备
        val isConnected = DumbbellDeviceManager.getDevicesLiveData().value?.any {
            it.isConnect.value == true
        }
        if (isConnected == true){
            // Each slot's MAC is null when that slot has no device; modelId is set to a fixed
            // value.
            scheduleUploadInfo.macA = DumbbellDeviceManager.getMacA()?.mac
            scheduleUploadInfo.macB = DumbbellDeviceManager.getMacB()?.mac
            scheduleUploadInfo.modelId = "1"
        }

        com.blankj.utilcode.util.LogUtils.dTag("schedule_upload_log", "uploadData=$scheduleUploadInfo")
        // The JSON is built once and used both as the request body and as the payload stored for a
        // later retry.
        val uploadJson = GsonUtils.toJson(scheduleUploadInfo)
        com.blankj.utilcode.util.LogUtils.dTag("schedule_upload_log", "uploadData=$uploadJson")
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .uploadFitRecord(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    uploadJson
                )
            )
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseData<Long>> {
                        // Code 0 sends the returned Long as msg, and any other code stores the
                        // payload and sends the server's message instead.
                        override fun onSuccessed(objData: BaseData<Long>) {
                            // A non-zero response code and the failure callback store the payload
                            // as a ScheduleReUpload row.
                            if (objData.code != 0) {
                                insertUploadFailed(uploadJson)
                            }
                            val resultMap = HashMap<String, Any>()
                            resultMap["code"] = objData.code
                            if (objData.code == 0) {
                                resultMap["msg"] = objData.data.toString()
                            } else {
                                resultMap["msg"] = objData.message
                            }
                            resultMap["type"] = type
                            val resultJson = GsonUtils.toJson(resultMap)
                            // Listeners on schedule_upload receive a JSON map of code, msg and
                            // type, and type identifies which upload call the result belongs to.
                            LiveEventBus.get("schedule_upload", String::class.java).postOrderly(resultJson)
                        }

                        override fun onFailed(s: String) {
                            //上传失败保存
                            insertUploadFailed(uploadJson)
                            val resultMap = HashMap<String, Any>()
                            // Transport failures always report code -1, with the callback's text
                            // as msg.
                            resultMap["code"] = -1
                            resultMap["msg"] = s
                            resultMap["type"] = type
                            val resultJson = GsonUtils.toJson(resultMap)
                            LiveEventBus.get("schedule_upload", String::class.java).post(resultJson)
                        }
                    })
                )
            )
    }

    /**
     * The row is written on IO for the user who is current at insert time, with the constant
     * fields 0 and 1 passed as they are.
     */
    private fun insertUploadFailed(uploadJson: String){
        coroutineScope.launch(Dispatchers.IO) {
            val userId = UserInfoManage.getInstance().userClient.id

            scheduleTrainDao.insertScheduleReUpload(
                ScheduleReUpload(
                    0,
                    uploadJson,
                    userId,
                    1
                )
            )

            //取消协程
            coroutineScope.cancel()
        }
    }
}
