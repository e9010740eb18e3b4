package com.telbelia.rope.happyexciting.views

import android.content.ServiceConnection
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.cj.base.bean.BaseData
import com.cj.base.bean.UploadRecodeBean
import com.cj.base.log.LogUtils
import com.cj.base.utils.RetryFileUtil
import com.cj.base.viewmodel.SharedViewModel
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.ropeble.BleOperation
import com.cj.common.ropeble.bledeal.CommonBehavior
import com.cj.common.utils.ble.BleDeviceStatusViewModel
import com.cj.common.utils.ble.IBleStateView
import com.example.lib_ble.rope.RopeBleDevice
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_ble.utils.RopeMathUtil
import com.example.lib_ble.utils.RopeUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel
import com.telbelia.rope.happyexciting.viewmodel.HappyTrainingViewModel
import com.telbelia.rope.services.DataUploadIntentService
import com.telbelia.video.view.VideoManager
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.Executors

class HappyTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyTrainingViewModel,
        BaseData<HappyExcitingDataBean>>(), ExaminationViewCallback, IView, IRopeParam,
    ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView, IRopeEveryParam, WbShareCallback {

    private var workId: String? = null

    private var happyState: String? = null

    private var callId: String? = ""

    private var jumpParts: List<Int>? = null

    private var vm: ExaminationViewModel? = null
    private val TAG: String
    private var bleDeviceStatusViewModel: BleDeviceStatusViewModel? = null
    private var startTime: Long = 0
    private var mBpm = 0
    private var isNotFirstStartTime = false
    private var calorieNum: Double = 0.toDouble()

    private var mFirstIntoTrainingTime:Long=0

    private var countDownDisposable: Disposable? = null
    private var pointDisposable: Disposable? = null
    private var disposable: Disposable? = null

    //是否是零点一秒入口进入
    private var isZeroThird: Boolean = false
    //零点一秒入口总共打卡时长
    private var maxCheckInTime: Int = 0

    private var isJoin = false

    private var totalScore: Int = 0

    private var applicationScopeViewModel: SharedViewModel? = null
    private var isBind = false
    private val conn: ServiceConnection


    private val E6PACKAGE: String
    private val E8PACKAGE: String
    private val E9PACKAGE: String

    private val e8Observer = Observer<String> {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...事件包...在模式内收到e8")
        e8deal()
    }

    private val e9Observer = Observer<String> {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...事件包...在模式内收到e9...mFirstIntoTrainingTime=$mFirstIntoTrainingTime+...startTime=$startTime")

        e8deal()
        // e8deal() always runs first. Upload and exit happen only with a bound device in work
        // state 3 and a nonzero work mode.
        if (RopeDeviceManager.getINSTANCE().currentBindDevice.get() == null || (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).workState != 3 ||
            (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).workMode == 0) {
                return@Observer
        }
        //设备开始时间晚于首次进入本训练的时间才处理
        val earlyStartTime = (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).startTime
        // Only a session the device started after this screen first opened counts here, so a run
        // already in progress on entry never triggers an upload or closes the screen.
        if (earlyStartTime <= mFirstIntoTrainingTime) {
            return@Observer
        }
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...切换模式e9")
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...上传2")
        uploadData()
        changeRopeModel()
    }

    private val e6Observer = Observer<String> {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...事件包...在模式内收到e6")
        // Only a bound device in mode 0 is ignored. With no bound device, e6 still uploads and
        // closes the screen.
        if (RopeDeviceManager.getINSTANCE().currentBindDevice.get() != null &&
            (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).workMode == 0) {
            return@Observer
        }
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...切换模式e6")
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...上传4")
        uploadData()
        changeRopeModel()
    }

    //打卡信息变化监听
    private fun onCheckInTimeChanged(time: Int) {
        // The maxCheckInTime > 0 check prevents dividing by zero. Example: time 30 with max 60
        // gives progress 0.5.
        if (isZeroThird && maxCheckInTime>0) {
            viewDataBinding.checkInProgress.setProgress(time.toFloat() / maxCheckInTime,time)
            LogUtils.showCoutomMessage("happy_log","time=$time")
        }
    }


    private fun saveToRetryListAndFile(uploadRecodeBean: UploadRecodeBean) {
        // The entry is keyed by the record's start time. The whole retry map is then written to
        // file on a background thread, so the UI thread never blocks on disk.
        applicationScopeViewModel!!.addRetryList(uploadRecodeBean.startTime,uploadRecodeBean,1)
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            RetryFileUtil().saveToLocal(applicationScopeViewModel!!.getRetryMap(1),1)
        }

    }


    override fun showCalorie(calorie: Double) {
        calorieNum = RopeMathUtil.saveOneHalf(calorie)
        LogUtils.showCoutomMessage(TAG, "showCalorie=$calorieNum")
        viewDataBinding.tvKcal.text = "${calorieNum}千卡"
    }

    override fun gotoPlay() {
        if (RopeUtil.isAdultRope()) {
            // Adult ropes resume through startWithStopState() and never wait for e5.
            vm!!.startWithStopState()
        } else {
            val receivedE5 = applicationScopeViewModel!!.receivedE5
            LogUtils.showCoutomMessage(TAG, "模式内是否收到了e5通知=$receivedE5")
            // If e5 has not arrived yet, play starts after a 1 s delay instead of at once.
            if (receivedE5) {
                vm!!.gotoPlay()
            } else {
                viewDataBinding.clCheckPoint.postDelayed({
                    vm!!.gotoPlay()
                }, 1000)
            }
        }
        LogUtils.showCoutomMessage("日志", "训练开始")
    }



    override fun firstDataCome() {
        LogUtils.showCoutomMessage(TAG, "startTime= firstDataCome")
        if (vm != null) {
            vm!!.start()
        }
    }

    override fun receiveStopJumpMessage() {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "收到停跳")
        if (vm != null) {
            vm!!.pause()
        }
    }

    override fun startTimeCallback(startTime: Long) {
        LogUtils.showCoutomMessage(TAG, "嗨燃...startTime111 = $startTime ... $isNotFirstStartTime")
        // Keeps only the first start time reported; later callbacks are ignored, so the uploaded
        // "startTime" is the start of the whole session.
        if (!isNotFirstStartTime) {
            this.startTime = startTime
            LogUtils.showCoutomMessage(TAG, "嗨燃...startTime = $startTime")
            isNotFirstStartTime = true
        }

    }

    override fun segmentData(segmentData: List<Int>?) {
        jumpParts = segmentData
    }

    override fun bleConnected() {
        LogUtils.showCoutomMessage("rope_log", "bleConnected")
        // Assumes a device is bound; the cast fails on null. Status 1 switches the rope to mode 1
        // and sends "start".
        if ((RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).status.get() == 1) {
            BleOperation.getInstance().setMode(1)
            BleOperation.getInstance().setOperation("start")
        }
        if (StringUtils.equals(happyState, "TRAIN_FOLLOW_PAGE")) {
            viewDataBinding.clRope.visibility = View.INVISIBLE
            // startNoShock() runs only on the follow-jump page when the count is still 0, so a
            // reconnect in the middle of a session does not send it again.
            if (vm?.model?.originNumber?.value?.toInt() == 0) {
                //只有跟着跳页面且个数为0时才开始
                LogUtils.showCoutomMessage(TAG, "进来了")
                ViewUtils.runOnUiThreadDelayed({ CommonBehavior().startNoShock() }, 1000)
            }
        }

        viewDataBinding.tvConnDetails.setTextColor(ColorUtils.getColor(R.color.gray_A0A0A0))
        viewDataBinding.tvConnDetails.text = ""
    }

    override fun bleDisConnected() {
        LogUtils.showCoutomMessage("rope_log", "bleDisConnected")
        if (StringUtils.equals(happyState, "TRAIN_FOLLOW_PAGE")) {
            viewDataBinding.clRope.visibility = View.VISIBLE
        }
        viewDataBinding.tvConnDetails.setTextColor(ColorUtils.getColor(R.color.red_FA5D5B))
        viewDataBinding.tvConnDetails.text = "*连接设备获取更多数据"
    }


    override fun onDestroy() {
        super.onDestroy()
        if (isBind) {
            ServiceUtils.unbindService(conn)
            isBind = false
        }
        // Clears the saved flag so the next time this screen opens, it is not treated as a
        // 0.1-second entry.
        SPUtils.getInstance().put("isZeroThird",false)
        isJoin = false
        bleDeviceStatusViewModel?.setDestroy()
        if (pointDisposable != null) {
            pointDisposable!!.dispose()
        }
        if (disposable != null) {
            disposable!!.dispose()
        }
        if (countDownDisposable != null) {
            countDownDisposable!!.dispose()
        }
        VideoManager.clearAllVideo()
        viewDataBinding.player.release()
        // Sent again on exit, whatever the connection state.
        CommonBehavior().startNoShock()
        LogUtils.showCoutomMessage(TAG, "嗨燃...onDestroy")
        CC.obtainBuilder("componentAPP").setActionName("sendExitHappyExciting").build().call()
    }


    override fun ropeParamCallback(bpm: Int) {
        mBpm = bpm
        LogUtils.showCoutomMessage(TAG, "bpm = $bpm")
        viewDataBinding.checkHeadView.setBpm(bpm)
    }

    private fun uploadData() {
        // The upload runs 1000 ms later, while both observers call changeRopeModel() straight
        // after this, so finish() has already been called when the upload runs.
        ViewUtils.runOnUiThreadDelayed({
            LogUtils.showCoutomMessage(TAG, "finalToGo")
            if (vm != null) {
                var bundle: Bundle = vm!!.bundle
                LogUtils.showCoutomMessage(TAG, "上传的个数=" + bundle.getString("number"))
                vm!!.jumpPart
                var segmentData: String=""
                // When there are no segments, "segmentData" is never put in the bundle.
                if(jumpParts!=null && jumpParts!!.isNotEmpty()) {
                    LogUtils.showCoutomMessage(TAG, "分段数据=" + jumpParts)
                    //计算总的段数
                    var segment: Int = 0
                    var b = StringBuilder()
                    // Adds segments while the running total stays within the uploaded count and
                    // stops at the first one that would pass it. Example: parts [30, 40, 50] with
                    // number "80" give "30,40" (30 + 40 = 70; adding 50 would make 120).
                    for (i in 0 until jumpParts!!.size) {
                        segment += jumpParts!![i]
                        // Needs the bundle to hold "number" as a numeric string.
                        if (segment > bundle.getString("number")!!.toInt()) {
                            segment -= jumpParts!![i]
                            break
                        }else{
                            if(i!=0){
                                b.append(",")
                            }
                            b.append(jumpParts!![i])
                        }
                    }
                    segmentData =b.toString()
                    LogUtils.showCoutomMessage(
                        TAG,
                        "finalToGo...seg=" + segment + "，number=" + bundle.getString("number")!!.toInt()
                    )
                    bundle.putString("segmentData", segmentData)
                }
                bundle.putLong("startTime", startTime)
                // The kcal uploaded is the value last stored by showCalorie().
                bundle.putDouble("kcal", calorieNum)
                bundle.putString("workId", workId)
                LogUtils.showCoutomMessage(
                    TAG,
                    "finalToGo，calorieNum=" + calorieNum + "+...startTime=+" + startTime + "" +
                            "+totalScore=" + totalScore
                )
                LogUtils.showCoutomMessage(
                    TAG,
                    "finalToGo,收到，跳转=" + bundle + "，在前台=" + AppUtils.isAppForeground()
                )
                val jumpTime = vm!!.model.jumpTimeParts.joinToString(",")
                LogUtils.showCoutomMessage(TAG, "嗨燃上传...isZeroThird = " + isZeroThird)
                if (isZeroThird) {
                    //如果是零点一秒入口、 获取到唯一标识打卡id
                    bundle.putString("activityId",SPUtils.getInstance().getString("punchinActivityId"))
                }
                CC.obtainBuilder("componentAPP").setActionName("getWebRealTime").build().call()
                DataUploadIntentService().upload(bundle, calorieNum, "train_Hot", totalScore,
                jumpTime)
                // Removing the e6, e8 and e9 observers keeps a later event from uploading this
                // session a second time.
                uploadFininshRopeReset()
            }
        }, 1000)
    }

    private fun uploadFininshRopeReset() {
        try {
            LiveEventBus.get(E8PACKAGE, String::class.java).removeObserver(e8Observer)
            LiveEventBus.get(E9PACKAGE, String::class.java).removeObserver(e9Observer)
            LiveEventBus.get(E6PACKAGE, String::class.java).removeObserver(e6Observer)
            applicationScopeViewModel?.setIsInTrain(false)
            BleOperation.getInstance().setMode(2)
            BleOperation.getInstance().setOperation("NOSTATE", "嗨燃结束")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun changeRopeModel() {
        // The same code, 60035, goes back both as the activity result and, when a CC call id
        // exists, as the CC result.
        setResult(60035)
        if(!StringUtils.isEmpty(callId)){
            CC.sendCCResult(callId, CCResult.success("result", 60035))
        }
        finish()
    }

}
