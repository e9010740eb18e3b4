package com.telbelia.sdb.fitnessSchedule.views

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.text.DumbbellDeviceManager
import com.example.lib_audio.PlayAudio
import com.google.gson.reflect.TypeToken
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.bean.NextActionInfo
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import io.reactivex.disposables.Disposable

/**
 * 计划训练
 */
class ScheduleTrainingNewActivity :
    BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>(){

    /**
     * 休息倒计时处理类
     */
    private var restDisposable: Disposable? = null
    private var restPlayDisposable: Disposable? = null

    private lateinit var mPlayAudio: PlayAudio

    var selectGroup = 0

    var selectMotion = 0

    var tag = "FitnessChartActivityNew"

    var restTime = 0

    private var isLastAction = false

    private var unit: String? = null

    private var algorithmId: Int? = null

    private var nextAlgorithmId: Int? = null
    private var nextUnit: String? = null
    var nextWeight: Float? = null
    private var nextNumber: Int? = null
    private var nextActionName: String? = null
    private var nextGroupActType: String? = null

    private var nextPlayImages: MutableList<NextActionInfo> = mutableListOf() // 下一个动作的信息
    private var restIng = false


    lateinit var mAdapter: ScheduleTrainAdapter

    /**
     * 休息倒计时每次计时的处理
     */
    private fun onRestTimeTick(it: Long) {
        // The maximum is set again on every tick, so the ring always matches the current restTime
        // even if it changed after the countdown started.
        viewDataBinding.restTimeView.setMax(restTime)
        viewDataBinding.restTimeView.setCurrent(it.toInt())
        if (it >= 1L) {
            viewDataBinding.tvRestTime.text = it.toString()
        }
        // This only fires on an exact match, so the audio cue plays once per countdown, four
        // seconds before the end.
        if (it == 4L) {
            mPlayAudio.play("计划休息倒计时")
        }
        // At zero both disposables are released, so no further ticks arrive, and the rest panel is
        // hidden before moving on to the next data.
        if (it <= 0L) {
            restIng = false
            viewDataBinding.clRest.visibility = View.GONE
            restDisposable?.dispose()
            restPlayDisposable?.dispose()
            com.cj.base.log.LogUtils.showCoutomMessage(tag, "updateData4")
            updateData()
            // This runs after updateData(), and the device condition is only sent when algorithmId
            // is set and the group at selectGroup is of type "SINGLE".
            algorithmId?.let { id ->
                if (TextUtils.equals("SINGLE", mAdapter.data[selectGroup].motionGroupActType)) {
                    LogUtils.dTag(tag, "设置算法id = $algorithmId , 当前算法名称 = $nextActionName")
                    DumbbellDeviceManager.setCondition(id, nextActionName)
                }
            }
        }
    }

    /**
     * 下一个的数据
     */
    private fun updateData2() {
        LogUtils.dTag(tag, " --> updateData2")

        val scheduleGroupData = mAdapter.data

        scheduleGroupData[selectGroup].scheduleMotionGroupList?.let{

            // When the current motion is the last in its group, the next action comes from the
            // first motion of the following group. Otherwise it comes from the next motion in the
            // same group.
            if (selectMotion == (it.size - 1)) {
                LogUtils.dTag(tag, "-->   成功了吗@1")

                if (selectGroup < scheduleGroupData.size - 1) {
                    LogUtils.dTag(tag, "-->   成功了吗@2")

                    val groupData = mAdapter.data[selectGroup + 1]
                    nextAlgorithmId = groupData.scheduleMotionGroupList?.get(0)?.scheduleActionList?.get(0)?.algorithmId
                    groupData.scheduleMotionGroupList?.get(0)?.scheduleActionList?.get(0)?.instrumentList?.let { it1->
                        val type = object : TypeToken<List<Instrument>>() {}.type
                        equipmentInit(
                            GsonUtils.fromJson(it1, type)
                        )
                    }
                    nextUnit = groupData.scheduleMotionGroupList?.get(0)?.scheduleActionList?.get(0)?.unit
                    nextActionName = groupData.scheduleMotionGroupList?.get(0)?.scheduleActionList?.get(0)?.actName
                    nextWeight = groupData.scheduleMotionGroupList?.get(0)?.scheduleActionList?.get(0)?.weight
                    nextNumber = groupData.scheduleMotionGroupList?.get(0)?.scheduleActionList?.get(0)?.number
                    nextGroupActType = groupData.motionGroupActType

                    // The list is rebuilt from every action of the next motion. For example, a
                    // weight of 12.5 gives "12.5kg", and 0 gives an empty label.
                    nextPlayImages.clear()
                    groupData.scheduleMotionGroupList?.get(0)?.scheduleActionList?.forEach {
                        nextPlayImages.add(NextActionInfo(it.actPicPath, it.actName, if(it.weight > 0F) "${it.weight}kg" else "", it.instrumentList))
                    }

                    LogUtils.dTag(tag, "-->   成功了吗@2 nextAlgorithmId = $nextAlgorithmId , nextUnit = $nextUnit , 2nextActionName = $nextActionName" +
                            " , nextWeight = $nextWeight , nextNumber = $nextNumber , nextGroupActType = $nextGroupActType")
                } else {
                    // In the last group the next* fields keep their previous values. Only
                    // isLastAction changes.
                    LogUtils.d(tag, "最后一个大组了  不需要切换了")
                    //最后一个大组了  动作流程走完了
                    isLastAction = true
                }
            } else {
                //同一个大组里的小组  切换
                LogUtils.dTag(tag, "-->   同group换下一个小组")
                // This index is always within range, because this branch runs only when
                // selectMotion is below the last index.
                val group = selectMotion + 1

                nextGroupActType = mAdapter.data[selectGroup].motionGroupActType
                val groupData = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(group)
                if (groupData != null) {
                    nextAlgorithmId = groupData.scheduleActionList?.get(0)?.algorithmId

                    LogUtils.dTag(tag, "-->   同group换下一个小组 ... " + groupData.scheduleActionList?.get(0)?.instrumentList)
                    groupData.scheduleActionList?.get(0)?.instrumentList?.let {
                        equipmentInit(
                            GsonUtils.fromJson(it, object : TypeToken<List<Instrument>>() {}.type)
                        )
                    }
                    nextUnit = groupData.scheduleActionList?.get(0)?.unit
                    nextActionName = groupData.scheduleActionList?.get(0)?.actName
                    nextWeight = groupData.scheduleActionList?.get(0)?.weight
                    nextNumber = groupData.scheduleActionList?.get(0)?.number

                    nextPlayImages.clear()
                    groupData.scheduleActionList?.forEach {
                        nextPlayImages.add(NextActionInfo(it.actPicPath, it.actName, if(it.weight > 0F) "${it.weight}kg" else "", it.instrumentList))
                    }

                    LogUtils.dTag(tag, "-->   成功了吗@4 nextAlgorithmId = $nextAlgorithmId , nextUnit = $nextUnit , 3nextActionName = $nextActionName , nextWeight = $nextWeight , nextNumber = $nextNumber , nextGroupActType = $nextGroupActType")
                }
            }

        }

    }

}
