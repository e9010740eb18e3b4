/*
 * Receives callbacks from the step BLE device and turns each cumulative reading into session
 * totals, chart points and broadcasts. Outside training, didUpdateData gathers runtime, power and
 * cadence samples into companion-object lists that every instance shares, and it posts live
 * StepData deltas on the event bus. When speed drops to zero, it uploads a summary through
 * calaDataAndUpload and then moves the baseline with dataReset. During training, each reading
 * becomes the new baseline and is sent as a local "ReceiveStepInfoData" broadcast, which
 * StepDataService relays. The connect and disconnect callbacks keep StepBleManage's current device
 * and the StepCons baselines in step, and a disconnect schedules a reconnect one second later.
 */
package com.example.steper.app.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Handler
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.cj.base.bean.step.StepBean
import com.cj.base.mananger.MyApplication
import com.cj.base.viewmodel.SharedViewModel
import com.cj.common.bean.common.ChartBean
import com.cj.common.bean.step.StepData
import com.cj.common.ropeble.DataToDetailMap
import com.cj.common.utils.LimitedQueue
import com.example.steper.app.ext.StepCons
import com.example.steper.app.util.StepUtil
import com.belneno.bluetooth.BLEDevice
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 数据回调
 */
class StepDataDelegate : BLEDevice.Delegate<BLEDevice>() {
    /**
     * Session state is static, so it outlives any one delegate instance; both dataReset overloads
     * clear it together, and the connect and disconnect callbacks also zero firstDataTime.
     */
    companion object {
        /**
         * 用来计算平均速度，平均配速，分段折线图用的运行时长
         */
        var runTimeList = arrayListOf<Int>()
        /**
         * 用来计算平均功率的
         */
        var powerList = arrayListOf<Int>()

        /**
         * 用来记录图表数据
         */
        var chartList = arrayListOf<ChartBean>()

        /**
         * Holds recent cadence samples, built with a limit of five; each chart point is their
         * integer mean.
         */
        var freqQueue = LimitedQueue<Int>(5)
        /**
         * Wall-clock millisecond time of the first moving reading in the session, or 0 before
         * movement starts; chart x-values are the seconds elapsed since this time.
         */
        private var firstDataTime = 0L
        /**
         * 数据重置
         */
        @JvmStatic
        fun dataReset(value: BLEDevice.Value) {
            StepCons.lastRecordCount = value.counter
            StepCons.lastCalories = value.calories
            StepCons.lastDistance = value.distance
            runTimeList.clear()
            powerList.clear()
            chartList.clear()
            freqQueue.clear()
            firstDataTime = 0
            LogUtils.iTag("stepInfo", "同步数据..重置1,步数=" + StepCons.lastRecordCount)
        }
        @JvmStatic
        fun dataReset(counter: Int,calories: Float,distance: Int) {
            StepCons.lastRecordCount = counter
            StepCons.lastCalories = calories
            StepCons.lastDistance = distance
            runTimeList.clear()
            powerList.clear()
            chartList.clear()
            freqQueue.clear()
            firstDataTime = 0
            LogUtils.iTag("stepInfo", "同步数据..重置2" + "=" + StepCons.lastRecordCount)
        }
    }

    /**
     * Created lazily by getApplicationScopeViewModel and then reused.
     */
    private var mApplicationProvider: ViewModelProvider? = null
    private var time = 0 // 次数

    private val ONETHOUSANDMS = 1000L  //一秒
    private val CHECKNUMBER = 3000L

    var handlerCheckNum: Handler = Handler()
    var handler: Handler = Handler()


    private val TAG = "stepInfo"
    /**
     * One Intent is reused for every broadcast; putExtra overwrites the "stepInfo" extra each
     * time.
     */
    var intent: Intent = Intent("ReceiveStepInfoData")

    override fun didChangeState(device: BLEDevice?, newState: Int, oldState: Int) {
        super.didChangeState(device, newState, oldState)
        LogUtils.iTag(
            TAG,
            "连接回调，didChangeState，" + newState + "+,StepCons.isInTrain+" + StepCons.isInTrain
        )
        // Only new state 0 sends start to the device, but every state change, whatever its value,
        // is announced on the stepDeviceConnectState bus.
        if (newState == 0)
        {
            LogUtils.iTag("stepInfo", "发送start命令")
            device?.start()
        }
        LiveEventBus.get("stepDeviceConnectState", String::class.java).post("stepDeviceConnectState")
    }

    override fun didUpdateData(device: BLEDevice?, value: BLEDevice.Value?) {
        super.didUpdateData(device, value)
        LogUtils.iTag(
            TAG,
            "数据回调,didUpdateData..." + StepCons.isInTrain + "," + value + ",是否在前台=" + AppUtils.isAppForeground()
        )
        value?.let {
            // A zero counter never overwrites the shared view model's step count.
            if (it.counter > 0) {
                getApplicationScopeViewModel()?.stepCurrentNumber = it.counter
            }
            val valueData = it
            if (!StepCons.isInTrain) {
                //没训练，先收集数据，判断是否需要上传
                SynchronizeDataHelper.collectSynchronizeData(valueData)
                //速度为0时进行数据上传和重置
                if (valueData.speed == 0f && valueData.counter - StepCons.lastRecordCount > 3) {
                    // The upload must run before dataReset, because it reads the baseline and the
                    // sample lists that the reset clears. For example, with baseline 100, a
                    // stopped reading of 104 gives 4 > 3 and is uploaded, while 103 only rebases.
                    calaDataAndUpload(valueData)
                    dataReset(valueData)
                } else if (valueData.speed == 0f && valueData.counter > 0) {
                    // A stop with three or fewer new steps rebases without uploading; a stopped
                    // reading with counter 0 changes nothing.
                    dataReset(valueData)
                }
                // Samples are recorded only while moving, so a reading that just reset the session
                // never adds to it.
                if (valueData.speed > 0) {
                    //有速度这里才能赋值开始的时间。
                    if (firstDataTime == 0L) {
                        firstDataTime = System.currentTimeMillis()
                    }
                    // Only the first and last runtime samples matter later; they give the session
                    // duration.
                    runTimeList.add(valueData.runtime)
                    powerList.add(valueData.power)
                    freqQueue.add(valueData.freq)
                    if (firstDataTime > 0) {
                        val secondTime =
                            (System.currentTimeMillis() - firstDataTime).toFloat() / 1000f
                        //记录最近几次步频的平均值
                        if (freqQueue.size > 0) {
                            // This is an integer mean: samples 110, 120 and 125 give 355 / 3 =
                            // 118.
                            val freq = freqQueue.sum() / freqQueue.size
                            // Averages of 500 or more are left out of the chart.
                            if (freq < 500) {
                                chartList.add(ChartBean(freq, secondTime, 0, 0))
                            }
                        }
                    }
                    com.cj.base.log.LogUtils.showCoutomMessage("stepInfo", "StepCons.lastRecordCount=" + StepCons.lastRecordCount)
                    // Live deltas are posted only once more than three steps lie beyond the
                    // baseline, and they are differences from that baseline, not device totals.
                    if (valueData.counter - StepCons.lastRecordCount > 3) {
                        val stepData = StepData(
                            valueData.counter - StepCons.lastRecordCount,
                            valueData.calories - StepCons.lastCalories,
                            valueData.distance - StepCons.lastDistance,
                            0,
                            0f,
                            0,
                            System.currentTimeMillis()
                        )
                        LiveEventBus.get("stepMainData", StepData::class.java).post(stepData)
                    }
                }
            } else {
                //数据重置
                dataReset(it.counter, it.calories, it.distance)
                // The baseline was just moved to this reading, so after training ends the idle
                // path counts from the last training value. The broadcast carries absolute values,
                // not deltas.
                val stepData = StepData(
                    it.counter,
                    it.calories,
                    it.distance,
                    it.power,
                    it.speed,
                    it.freq,
                    System.currentTimeMillis()
                )
                //说明进了训练
                intent.putExtra("stepInfo", stepData as Parcelable)
                // Only in-process receivers registered for "ReceiveStepInfoData" get this, such as
                // StepDataService.
                LocalBroadcastManager.getInstance(MyApplication.gContext).sendBroadcast(intent)
            }
        }
    }

    /**
     * 计算数据并上传到服务
     */
    private fun calaDataAndUpload(valueData: BLEDevice.Value) {
        // Nothing is uploaded if no moving reading was recorded.
        if (runTimeList.isEmpty()) {
            return
        }
        // Session totals are the current readings minus the baseline set by the last dataReset.
        val currentNumber = valueData.counter - StepCons.lastRecordCount
        val currentCalories = valueData.calories - StepCons.lastCalories
        val currentdis = valueData.distance - StepCons.lastDistance
        var chartStr: String? = null
        if (chartList.isNotEmpty()) {
            // Chart points are turned into a "step" detail map and serialized to JSON; with no
            // points, the upload carries null.
            val detailMap = DataToDetailMap
                .Build()
                .setType("step")
                .setChartBeans(StepDataDelegate.chartList)
                .build()
                .getDetailMap()
            chartStr = GsonUtils.toJson(detailMap)
        } else {
            chartStr = null
        }
        // Duration comes from the first and last moving readings: runtimes 30 and 150 give 120.
        val currenttime = runTimeList.last() - runTimeList.first()
        LogUtils.iTag("同步数据", "本次的步数.......=" + currentNumber + "，训练时间=" + currenttime)
        // An upload needs more than three steps and a positive duration.
        if (currentNumber > 3 && currenttime > 0) {
            val speed = StepUtil.calculateAvgSpeed(currentdis, currenttime)
            val pace = StepUtil.calculateAvgPace(
                currentdis / 1000f,
                if (currenttime == 0) 1 else currenttime
            )
            // Step rate is steps divided by currenttime / 60.0: 240 steps with currenttime 120
            // gives 240 / 2.0 = 120.0.
            val freq =
                currentNumber.toFloat() / if (currenttime == 0) 1 / 60.0 else currenttime / 60.0
            // Integer mean of the power samples. The list is filled together with runTimeList,
            // which is known to be non-empty here.
            val power = powerList.sum() / powerList.size
            LogUtils.iTag(TAG, "avgSpeed=" + speed + ",avgPace=" + pace + ",avgStepFreq=" + freq + ",avgPower=" + power)
            val snysUpload = StepSysnUpload()
            // The cast allows null, so macA is null when no StepDevice is current.
            val currentDevice =
                StepBleManage.getInstance().currentDevice.value as StepDevice?

            val stepBean = StepBean(
                2,
                "同步数据",
                currenttime,
                currentNumber,
                currentCalories,
                currentdis,
                speed,
                pace,
                freq.toFloat(),
                power,
                System.currentTimeMillis() -  (currenttime * 1000),
                System.currentTimeMillis(),
                chartStr,
                equipmentType = "13",
                macA = currentDevice?.mac
            )
            snysUpload.upload(stepBean)
            // Synchronized data is cleaned only when an upload was actually made.
            SynchronizeDataHelper.clean()
        }
    }

    /**
     * Only state 4 is acted on. The manager's other connection is dropped, this device becomes
     * StepCons.stepBLEDevice, and the baselines are zeroed so the first reading counts from zero.
     * Then connecting stops and the device name is published.
     */
    override fun didConnected(device: BLEDevice?, state: Int) {
        super.didConnected(device, state)
        LogUtils.iTag(TAG, "连接回调，didConnected，" + state)
        if (state == 4)
        {
            LogUtils.iTag(TAG, "调用，disconnectNotDelegate1")
            StepBleManage.getInstance().disconnectNotDelegate()
            //赋值步绳的设备
            StepCons.stepBLEDevice = device
            StepCons.lastRecordCount = 0
            StepCons.lastCalories = 0f
            StepCons.lastDistance = 0
            firstDataTime = 0
            StepConnectHelper.getInstance().stopDeal()
            StepBleManage.getInstance()
                .setCurrentDevice(device!!.module.name, 1)
            LiveEventBus.get("stepConnect", String::class.java).post(device.module.name)
        }
    }


    /**
     * Event 0 is ignored. Any other event resets the session start, marks the current device state
     * 0, republishes it and schedules a reconnect.
     */
    override fun didDisconnected(device: BLEDevice?, event: Int) {
        super.didDisconnected(device, event)
        LogUtils.iTag(TAG, "连接回调，didDisconnected，" + event)
        if (event != 0) {
            //重置数据
            firstDataTime = 0
            val autoDevices = StepBleManage.getInstance().currentDevice
            if (autoDevices != null && autoDevices.value != null) {
                //设置连接失败
                autoDevices.value?.state = 0
                //重新初始化变量
                LogUtils.iTag(TAG, "调用，disconnectNotDelegate9")
                StepBleManage.getInstance().disconnectNotDelegate()
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "连接回调，didDisconnected," + autoDevices.value)
                LiveEventBus.get("stepDeviceConnectState", String::class.java)
                    .post("stepDeviceConnectState")
                autoDevices.value?.let {
                    StepBleManage.getInstance().setCurrentDevice(it.mac, it.state)
                }
            }
            // isNotScan is read when the runnable fires one second later, not when it is
            // scheduled.
            handler.postDelayed(Runnable {
                //未设置不扫描时进行重新连接
                if (!StepCons.isNotScan) {
                    StepConnectHelper.getInstance().connect()
                }
            }, 1000)
        }
    }

    /**
     * Raw characteristic data is only passed to the superclass; parsed values arrive through
     * didUpdateData.
     */
    override fun didRecvData(ch: BluetoothGattCharacteristic?, data: ByteArray?) {
        super.didRecvData(ch, data)
    }

    /**
     * The provider is built on the application's ViewModelStore, so every caller gets the same
     * application-scoped SharedViewModel; the cast throws if MyApplication is not a
     * ViewModelStoreOwner.
     */
    fun getApplicationScopeViewModel(): SharedViewModel? {
        if (mApplicationProvider == null) {
            mApplicationProvider = ViewModelProvider(MyApplication.getInstance() as ViewModelStoreOwner)
        }
        return mApplicationProvider?.get(SharedViewModel::class.java)
    }
}
