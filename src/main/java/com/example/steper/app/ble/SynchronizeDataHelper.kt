/*
 * Keeps running totals for one synchronized step session in a singleton and turns them into an
 * upload. collectSynchronizeData is called with each device reading and recomputes the deltas
 * against the StepCons baseline plus the session averages. uploadSynchronizeData then sends a
 * StepBean built from the latest values, rebases StepDataDelegate, and always clears the state.
 * Calling upload again without a fresh collect sends nothing, because after clean the guards only
 * see zeros.
 */
package com.example.steper.app.ble

import com.blankj.utilcode.util.GsonUtils
import com.cj.base.bean.step.StepBean
import com.cj.base.log.LogUtils
import com.cj.common.ropeble.DataToDetailMap
import com.example.steper.app.ext.StepCons
import com.example.steper.app.util.StepUtil
import com.belneno.bluetooth.BLEDevice

object SynchronizeDataHelper {
    private const val TAG = "stepInfo"
    private var currentDistance = 0
    private var currentCounter = 0
    private var currentCalories = 0f
    private var avgPace = 0f
    private var avgStepFreq = 0f
    private var avgPower = 0
    private var avgSpeed = 0f
    private var trainTime = 0
    private var detailMap: String? = null

    fun uploadSynchronizeData() {
        LogUtils.showCoutomMessage(TAG, "同步数据...首页数据---上传")
        // Sessions with no elapsed time, or with three steps or fewer, are dropped, but clean
        // still runs afterwards.
        if (trainTime > 0 && currentCounter > 3)
        {
            val stepUpload = StepSysnUpload()
            // startTime subtracts trainTime * 1000 ms from now, so a 90 s session starts about
            // 90000 ms before endTime; after sending, dataReset receives the uploaded totals.
            stepUpload.upload(
                StepBean(
                    trainingType = 2,
                    trainingName = "同步数据",
                    trainingTime = trainTime,
                    steps = currentCounter,
                    calorie = currentCalories,
                    distance = currentDistance,
                    avgSpeed = avgSpeed,
                    avgPace = avgPace,
                    avgStepFreq = avgStepFreq,
                    power = avgPower,
                    startTime = System.currentTimeMillis() - trainTime * 1000,
                    endTime = System.currentTimeMillis(),
                    detailsMap = detailMap
                )
            )
            //重置计算值
            StepDataDelegate.dataReset(currentCounter, currentCalories, currentDistance)
        }
        clean()
    }

    fun clean() {
        currentDistance = 0
        currentCounter = 0
        currentCalories = 0f
        avgPace = 0f
        avgStepFreq = 0f
        avgPower = 0
        avgSpeed = 0f
        trainTime = 0
        detailMap = null
        // Logs after the reset, so every value printed here is zero.
        com.blankj.utilcode.util.LogUtils.iTag(
            TAG,
            "同步数据...首页数据...清除数据=" + avgSpeed + ",avgPace=" + avgPace + ",avgStepFreq=" +
                    avgStepFreq + ",avgPower=" + avgPower + ",currentCounter=" + currentCounter
        )
    }

    fun collectSynchronizeData(value: BLEDevice.Value) {
        // No run timestamps means no session has started; the previous totals stay untouched.
        if (StepDataDelegate.runTimeList.isEmpty()) return

        // Device values are cumulative, so subtracting the last recorded baseline leaves only this
        // session's counts.
        currentCounter = value.counter - StepCons.lastRecordCount
        currentCalories = value.calories - StepCons.lastCalories
        currentDistance = value.distance - StepCons.lastDistance
        // detailMap is refreshed only when chart points exist; otherwise it keeps its prior value
        // until clean.
        if (StepDataDelegate.chartList.isNotEmpty()) {
            val toJson = GsonUtils.toJson(
                DataToDetailMap.Build()
                    .setType("step")
                    .setChartBeans(StepDataDelegate.chartList)
                    .build().detailMap
            )
            detailMap = toJson
        }
        // Elapsed time is the span between the first and last run timestamp; a single timestamp
        // gives 0, which skips the averages and later the upload.
        trainTime = (StepDataDelegate.runTimeList.last() - StepDataDelegate.runTimeList.first()).toInt()
        com.blankj.utilcode.util.LogUtils.iTag(
            TAG,
            "收集...本次的步数.......=${currentCounter}，训练时间=${trainTime}"
        )
        if (currentCounter > 0 && trainTime > 0) {
            avgSpeed = StepUtil.calculateAvgSpeed(currentDistance, trainTime)
            //配速计算
            avgPace =
                StepUtil.calculateAvgPace(currentDistance / 1000f, if (trainTime == 0) 1 else trainTime)
            // Steps per minute: 120 steps over a trainTime of 60 gives 120 / 1.0 = 120.
            avgStepFreq = currentCounter.toFloat() / (if (trainTime == 0) 1 / 60f else (trainTime / 60f))
            // Integer average that truncates: powers 10 and 11 give 10.
            avgPower = StepDataDelegate.powerList.sum() / StepDataDelegate.powerList.size
            LogUtils.showCoutomMessage(
                TAG,
                "同步数据...收集同步数据...avgSpeed=" + avgSpeed + ",avgPace=" + avgPace + ",avgStepFreq=" +
                    avgStepFreq + ",avgPower=" + avgPower + ",currentCounter=" + currentCounter
            )
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "同步数据...首页数据...收集数据=$avgSpeed,avgPace=$avgPace,avgStepFreq=$avgStepFreq,avgPower=$avgPower,currentCounter=$currentCounter")
        }
    }
}
