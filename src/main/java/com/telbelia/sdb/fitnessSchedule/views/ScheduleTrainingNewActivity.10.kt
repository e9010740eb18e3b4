package com.telbelia.sdb.fitnessSchedule.views

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.cj.base.log.LogUtils as BaseLogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.TimeUtil2
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.dataupload.ScheduleUpload
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainTimeData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainingInfo
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleTrainingNewActivity :
    BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    internal lateinit var scheduleDao: ScheduleTrainDao

    internal var tag = "day_schedule_log"


    private var nextNumber: Int? = null     //记录当前/下一个动作的次数,真实次数
    internal var nextWeight: Float? = null   //记录当前/下一个动作的重量
    private var algorithmId: Int? = null    //算法id
    private var nextUnit: String? = "NUM"   //动作单位
    private var unit: String? = null
    private var ifAlternate: Boolean? = null    //是否支持双侧
    private var nextActionName: String? = null    //当前动作名称

    /**
     * 获取下一个动作的重量、次数等
     */
    internal fun getNumberAndWeight(isFirst: Boolean) {
        //如果是组合动作，则不走这里
        var bean = mAdapter.data[selectGroup] as ScheduleGroupData
        // COMBINE groups skip the lookup, so the next* fields keep the values from the previous
        // action.
        if (TextUtils.equals("COMBINE", bean.motionGroupActType)) {
            BaseLogUtils.showCoutomMessage(
                tag,
                "是组合动作 selectGroup = $selectGroup , selectMotion = $selectMotion ,selectAction = $selectAction "
            )
        } else {
            BaseLogUtils.showCoutomMessage(
                tag,
                "getNumberAndWeight  -->  selectGroup = $selectGroup , selectMotion = $selectMotion , selectAction = $selectAction , motionGroupActType = ${bean.motionGroupActType}"
            )
            // ?. only guards null lists. An out-of-range selectMotion or selectAction still throws
            // from get.
            nextNumber =
                (mAdapter.data[selectGroup] as ScheduleGroupData).scheduleMotionGroupList?.get(
                    selectMotion
                )?.scheduleActionList?.get(
                    selectAction
                )?.number
            nextWeight =
                (mAdapter.data[selectGroup] as ScheduleGroupData).scheduleMotionGroupList?.get(
                    selectMotion
                )?.scheduleActionList?.get(
                    selectAction
                )?.weight
            algorithmId =
                (mAdapter.data[selectGroup] as ScheduleGroupData).scheduleMotionGroupList?.get(
                    selectMotion
                )?.scheduleActionList?.get(
                    selectAction
                )?.algorithmId
            nextUnit =
                (mAdapter.data[selectGroup] as ScheduleGroupData).scheduleMotionGroupList?.get(
                    selectMotion
                )?.scheduleActionList?.get(
                    selectAction
                )?.unit
            nextActionName =
                (mAdapter.data[selectGroup] as ScheduleGroupData).scheduleMotionGroupList?.get(
                    selectMotion
                )?.scheduleActionList?.get(
                    selectAction
                )?.actName
            ifAlternate =
                (mAdapter.data[selectGroup] as ScheduleGroupData).scheduleMotionGroupList?.get(
                    selectMotion
                )?.scheduleActionList?.get(
                    selectAction
                )?.ifAlternate

            LogUtils.dTag(
                tag,
                "1nextActionName = $nextActionName , nextNumber = $nextNumber , nextWeight = $nextWeight , nextAlgorithmId = $algorithmId , nextUnit = $nextUnit , ifAlternate = $ifAlternate"
            )

            algorithmId?.let {
                LogUtils.dTag(
                    tag,
                    "设置算法id...isFirst ,算法id = $it , isLastAction = $isLastAction , 当前算法名称 = $nextActionName"
                )

                // isLastAction suppresses one device reset and is then cleared. Otherwise, a
                // positive algorithm id resets the device algorithm and zeroes the local counts
                // before the new condition is set.
                if (!isLastAction) {
                    if (it > 0) {
                        DumbbellDeviceManager.resetAlgorithm()
                        lastANumbler = 0
                        lastmBNumber = 0
                        DumbbellDeviceManager.setCondition(it, nextActionName)
                    }
                } else {
                    isLastAction = false
                }
            }
        }
    }

    /**
     * 检查是否完成了动作
     */
    private fun checkProgress() {
        LogUtils.dTag(tag, "checkProgress")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            //是否训练
            var isTrain = false
            //进度0～100。本周期计划进度等于本周期计划任务中完成的个数，除以本周期计划任务个数。
            var progress = 0
            var count = 0
            // The database is read on the IO dispatcher. The UI update below is switched back to
            // Main.
            val allMotionGroupDataByUserId = scheduleDao.getAllMotionGroupDataByUserId(userId)
            if (!allMotionGroupDataByUserId.isNullOrEmpty()) {
                allMotionGroupDataByUserId.forEach {
                    if (it.trainTime > 0) {
                        isTrain = true //做动作就算训练了
                        count++
                    }
                }
                // Float division keeps partial progress, so 3 trained groups out of 4 gives 75;
                // integer division would give 0. An empty or null list leaves progress at 0.
                progress = (count.toFloat() / allMotionGroupDataByUserId.size * 100).toInt()
            }

            LogUtils.dTag(tag, "isTrain=$isTrain , progress=$progress")

            viewModel.viewModelScope.launch(Dispatchers.Main){
                checkProgressUpdate(isTrain, progress,this@ScheduleTrainingNewActivity)
            }
        }
    }

    /**
     * 显示不完整训练是否确认退出
     */
    internal fun showUnCompletedDialog() {
        DialogCenterFactory(this)
            .showConfirmDialog("确定退出",
                "继续运动",
                "计划未完成，退出后仅保存运动记录不计入今日计划进度",
                0,
                {
                    // Only the confirm button uploads. The continue button does nothing.
                    uploadData()
                },
                {
                })
    }

    private var currentClickTime: Long = 0

    /**
     * 退出的时候要上传数据
     */
    internal fun uploadData() {
        showProgressDialog()

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            userTraining?.apply {
                training = false
                scheduleDao.updateScheduleTraining(this)
            }
        }

        BaseLogUtils.showCoutomMessage(tag, "上传数据", "i")
        // The final flag is true only if a device connection has been recorded.
        ScheduleUpload().upload(this, "train", beginningNumberConnections > 0)
        // The ticker stops so that no further time is counted or saved after upload.
        trainDisposable?.dispose()
    }

    /**
     * 是否属于大休息中
     */
    private var restIng: Boolean = false

    private var totalTime: Int = 0

    /**
     * 是否程序播放中, 默认为暂停
     */
    private var playIng: Boolean = false

    /**
     * 开始训练
     */
    private var trainDisposable: Disposable? = null
    private fun startTrainingTime() {

        // The ticker always runs once a second. totalTime advances only while playing, and
        // actionTime only while not resting.
        trainDisposable = Observable.interval(1, TimeUnit.SECONDS) // 间隔1s
            .subscribeOn(Schedulers.io()) // 事件分发线程是IO线程
            .observeOn(AndroidSchedulers.mainThread()) // 事件接收线程是主线程
            .subscribe { number ->

                if (playIng) {
                    totalTime++
                    if (!restIng) {
                        actionTime++
                        val mC = isMerged
                        // For a merged timed action the other side starts at the halfway second,
                        // using integer division: a maxActionTime of 31 switches at 15. Because
                        // actionTime grows by one per tick, the equality fires once per action.
                        if (isTime && mC && actionTime == maxActionTime / 2) {
                            playNextSides()
                        }
                        // This fires five seconds before the end, so a 30-second action prompts at
                        // second 25.
                        if (isTime && actionTime == maxActionTime - 5) {
                            //红色区域时间段播放提示语
                            playTimeActionEnd()
                        }

                        if (isTime) {
                            updateActionTimeView()
                        }
                    }

                    // These run on every playing tick, resting or not.
                    updateActionTime()
                    dumbbellTimeDeal()
                }

                //超过4小时自动上传并停止计时
                if (System.currentTimeMillis() - currentClickTime > 60 * 60 * 4 * 1000) {
                    // This runs on every tick, paused or not. Once more than 14,400,000 ms (4
                    // hours) have passed since currentClickTime, the data is uploaded and the
                    // ticker stops.
                    ScheduleUpload().upload(this, "train")
                    trainDisposable?.dispose()
                }

                viewDataBinding.tvTime.text = TimeUtil2.secondsToMinutesAndSeconds(totalTime)
                viewDataBinding.tvCollapsedTime.text =
                    TimeUtil2.secondsToMinutesAndSeconds(totalTime)
                //更新Activity界面
                trainTimeData?.apply {
                    // The elapsed total is saved on every tick, even while paused.
                    trainTime = totalTime
                    currentTime = System.currentTimeMillis()
                    updateTrainTime(this)
                }

            }

    }

    /**
     * 硬件计时器更新
     */
    private fun dumbbellTimeDeal() {
        //如果是秒数并且大于0，则需要发送数据,并且没有在休息中
        if (!restIng && TextUtils.equals(nextUnit, "SECOND") && beginningNumberConnections > 0 && algorithmId!! > 0 && actionTime == nextNumber!!) {
            // && short-circuits, so the !! reads only happen for a SECOND action with a device
            // connected. In that case getNumberAndWeight must already have set algorithmId and
            // nextNumber. Advancing needs actionTime to equal nextNumber exactly.
            BaseLogUtils.showCoutomMessage(
                tag,
                "当前是秒数" + actionTime + " , nextAction3"
            )
            nextAction()
        }
    }

    /**
     * 秒数，超过设定秒數即可下一个动作
     */
    private fun updateActionTimeView() {
        viewDataBinding.tvActionProgress.text = "$actionTime/$maxActionTime"
        viewDataBinding.tvCurrentNum.text = "$actionTime"
        viewDataBinding.tvMaxNum.text = "/$maxActionTime"
        viewDataBinding.actionProgress.setMaxProgress(maxActionTime)
        viewDataBinding.collapsedProgress.setMaxProgress(maxActionTime)

        // Progress is capped at maxActionTime when the action runs past its set length. The text
        // still shows the real count.
        if (actionTime <= maxActionTime) {
            viewDataBinding.actionProgress.setProgress(actionTime)
            viewDataBinding.collapsedProgress.setProgress(actionTime)
        } else {
            viewDataBinding.actionProgress.setProgress(maxActionTime)
            viewDataBinding.collapsedProgress.setProgress(maxActionTime)
        }
    }

    internal lateinit var mAdapter: ScheduleTrainAdapter

    //选择的组位置、动作位置
    internal var selectGroup = 0
    internal var selectMotion = 0     //当前的大动作
    internal var selectAction = 0       //当前的小动作

    internal var beginningNumberConnections = 0

    //当前动作已进行的时长
    private var actionTime = 0

    //当前动作是否按时间计
    private var isTime: Boolean = false

    //当前动作最大时长
    private var maxActionTime: Int = 0

    private var isMerged = false

    private var isLastAction = false            //是否上一个动作

    private var lastANumbler: Int = 0
    private var lastmBNumber: Int = 0

    internal var userTraining: ScheduleTrainingInfo? = null

    internal val userId: Long = 0

    private var trainTimeData: ScheduleTrainTimeData? = null

}
