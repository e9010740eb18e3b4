package com.telbelia.rope.happyexciting.views

import android.content.ServiceConnection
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
import com.cj.base.log.LogUtils
import com.cj.base.utils.RetryFileUtil
import com.cj.base.viewmodel.SharedViewModel
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happypractice.HappyPracticePlayBean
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
import com.telbelia.rope.happyexciting.viewmodel.HappyPracticeTrainingViewModel
import com.telbelia.rope.services.DataUploadIntentService
import com.telbelia.video.view.VideoManager
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Training screen for the happy practice mode. It listens for the rope's e6, e8 and e9 event
 * packets, uploads the session once and then either shows final statistics or finishes.
 */
class HappyPracticeTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyPracticeTrainingViewModel,
        BaseData<HappyPracticePlayBean>>(),
    ExaminationViewCallback, IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView,
    IRopeEveryParam, WbShareCallback {
    private lateinit var TAG: String
    private  var callId: String?=null
    private lateinit var conn: ServiceConnection
    private lateinit var dataBean: HappyPracticePlayBean
    private var workId: String?=null
    private var isZeroThird:Boolean = false

    /**
     * Value 1 is checked while training is on screen. changeRopeModel sets it to 2 once final
     * statistics are shown, so a later mode switch finishes the activity instead.
     */
    private var playState: Int = 0
    private lateinit var E6PACKAGE: String
    private lateinit var E8PACKAGE: String
    private lateinit var E9PACKAGE: String

    private val e6Observer: Observer<String> = Observer { e6ObserverCallback(it) }
    private val e8Observer: Observer<String> = Observer { e8ObserverCallback(it) }
    private val e9Observer: Observer<String> = Observer { e9ObserverCallback(it) }
    private var jumpParts: List<Int>? = null
    private var calorieNum: Double=0.0
    private var mStartTime: Long = 0
    /**
     * Guards mStartTime so that only the first start time reported in this screen is kept.
     */
    private var isNotFirstStartTime: Boolean = false
    private var bleDeviceStatusViewModel: BleDeviceStatusViewModel? = null
    private  var pointDisposable: Disposable? = null
    private  var countDownDisposable: Disposable? = null
    private var vm: ExaminationViewModel? = null
    private var totalScore: Int=0
    private var applicationScopeViewModel: SharedViewModel? = null
    private var mBpm: Int = 0
    private  var isBind: Boolean=false
    private var practiceType: String?=null
    private var mFirstIntoTrainingTime: Long = 0
    private var isLastStatistics: Boolean = false
    private var isJoin: Boolean = false

    private fun saveToRetryListAndFile() {
        RetryFileUtil().saveToLocal(applicationScopeViewModel!!.getRetryMap(1), 1)
    }

    override fun showCalorie(calorie: Double) {
        calorieNum=RopeMathUtil.saveOneHalf(calorie)
        LogUtils.showCoutomMessage(TAG,"showCalorie="+calorieNum)
        viewDataBinding.tvKcal.text = calorieNum.toString() + "千卡"
    }

    override fun gotoPlay() {
       // Adult ropes start from the stop state. Other ropes wait for the e5 notice, and if it has
       // not arrived yet, play starts after a fixed 1000 ms delay instead.
       if(RopeUtil.isAdultRope()){
           vm!!.startWithStopState()
       }else{
           val receivedE5 = applicationScopeViewModel!!.getReceivedE5()
           LogUtils.showCoutomMessage(TAG,"模式内是否收到了e5通知="+receivedE5)
           if(receivedE5){
               vm!!.gotoPlay()
           }else{
                   viewDataBinding.clCheckPoint.postDelayed({
                       vm!!.gotoPlay()
                   }, 1000) 
           }


       }

        LogUtils.showCoutomMessage("日志","训练开始")
    }



    override fun firstDataCome() {
        LogUtils.showCoutomMessage(TAG,"startTime= firstDataCome")

        if (vm != null){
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
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...startTime111 = $startTime ... $isNotFirstStartTime")
        if (!isNotFirstStartTime) {
            mStartTime = startTime
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...startTime = $startTime")
            isNotFirstStartTime = true
        }
    }

    override fun segmentData(list: List<Int>?) {
        jumpParts = list
    }

    override fun bleConnected() {
        LogUtils.showCoutomMessage("rope_log","bleConnected,playState="+playState)
        // The !! throws if no device is bound when this callback fires.
        val ropeBleDevice = RopeDeviceManager.getINSTANCE().currentBindDevice.get()!! as RopeBleDevice
        // A device reporting status 1 is switched to mode 1 and told to start.
        if(ropeBleDevice.getStatus().get()==1){
             BleOperation.getInstance().setMode(1)
            BleOperation.getInstance().setOperation("start")
        }
        if(playState==1){
            viewDataBinding.clRope.visibility=View.INVISIBLE
            LogUtils.showCoutomMessage("rope_log","bleConnected,2222="+vm?.model?.originNumber?.value)
            // The no-shock start runs only when nothing has been counted yet, and after a 1000 ms
            // delay.
            if(vm?.model?.originNumber?.value==0){
                LogUtils.showCoutomMessage("rope_log","进来了")
                ViewUtils.runOnUiThreadDelayed({
                    CommonBehavior().startNoShock()
                }, 1000L );
            }

        }
        viewDataBinding.tvConnDetails.setTextColor(ColorUtils.getColor(R.color.gray_A0A0A0))
        viewDataBinding.tvConnDetails.text = ""
    }

    override fun bleDisConnected() {
        LogUtils.showCoutomMessage("rope_log","bleDisConnected,playState="+playState)
        if(playState==1){
            viewDataBinding.clRope.visibility=View.VISIBLE
        }
        viewDataBinding.tvConnDetails.setTextColor(ColorUtils.getColor(R.color.red_FA5D5B))
        viewDataBinding.tvConnDetails.text = "*连接设备获取更多数据"
    }



    override fun onDestroy() {
        super.onDestroy()
        // conn is a lateinit and is only touched when a bind succeeded. Unbinding an unbound
        // connection would fail.
        if (isBind) {
            ServiceUtils.unbindService(conn)
            isBind = false
        }
        // Clears the flag so the next session does not attach the punch-in activity id unless it
        // is set again.
        SPUtils.getInstance().put("isZeroThird",false)
        isJoin = false
        if (bleDeviceStatusViewModel != null) {
            bleDeviceStatusViewModel!!.setDestroy()
        }
        if (pointDisposable != null) pointDisposable!!.dispose()
        if (countDownDisposable != null) countDownDisposable!!.dispose()
        VideoManager.clearAllVideo()
        viewDataBinding.player.release()
        CommonBehavior().startNoShock()
        LogUtils.showCoutomMessage(TAG, "嗨燃...onDestroy")
        CC.obtainBuilder("componentAPP")
            .setActionName("sendExitHappyExciting")
            .build().call()
    }


    override fun ropeParamCallback(bpm: Int) {
        mBpm = bpm
        LogUtils.showCoutomMessage(TAG, "bpm = $bpm")
        viewDataBinding.checkHeadView.setBpm(bpm)
    }
    /*
    跳绳数据上传
     */
    private fun uploadData() {
        // The upload runs 1000 ms later on the UI thread, so the view model's bundle reflects the
        // final counts.
        ViewUtils.runOnUiThreadDelayed({
            LogUtils.showCoutomMessage(TAG, "finalToGo")
            if (vm != null) {
                val bundle = vm!!.bundle
                LogUtils.showCoutomMessage(TAG, "上传的个数=" + bundle.getString("number"))
                vm!!.jumpPart
                // Keeps whole segments only while their running sum stays within the uploaded
                // count. For parts [30, 40, 50] and number "80", the sums are 30 and 70, then 120
                // breaks, giving "30,40". A missing "number" throws at the !!.
                if (jumpParts != null && jumpParts!!.isNotEmpty()) {
                    LogUtils.showCoutomMessage(TAG, "分段数据=$jumpParts")
                    var seg = 0
                    val builder = StringBuilder()
                    for (i in jumpParts!!.indices) {
                        seg += jumpParts!![i]
                        if (seg > bundle.getString("number")!!.toInt()) {
                            seg -= jumpParts!![i]
                            break
                        }
                        if (i != 0) {
                            builder.append(",")
                        }
                        builder.append(jumpParts!![i])
                    }
                    LogUtils.showCoutomMessage(TAG, "finalToGo...seg=" + seg + "，number=" + bundle.getString("number")!!.toInt())
                    bundle.putString("segmentData", builder.toString())
                }
                bundle.putInt("practiceId",dataBean.practiceId)
                bundle.putLong("startTime", mStartTime)
                bundle.putDouble("kcal", calorieNum)
                bundle.putString("workId",workId)
                bundle.putString("practiceType",practiceType)
                LogUtils.showCoutomMessage(TAG,"finalToGo，calorieNum=$calorieNum+...startTime=+$mStartTime+pointScore=$totalScore")
                LogUtils.showCoutomMessage(TAG, "finalToGo,收到，跳转=" + bundle + "，在前台=" + AppUtils.isAppForeground())
                val arrayList = vm!!.model.jumpTimeParts
                val jumpTimeParts =  arrayList.joinToString(",")
                LogUtils.showCoutomMessage(TAG,"嗨燃上传...isZeroThird = $isZeroThird")
                // The punch-in activity id is attached only for sessions flagged isZeroThird.
                if (isZeroThird) {
                    bundle.putString("activityId",SPUtils.getInstance().getString("punchinActivityId"))
                }
                DataUploadIntentService().upload(bundle, calorieNum, "train_Practice",totalScore,jumpTimeParts)
                // Called after the upload is queued, so the same session is not uploaded twice by
                // a later e6 or e9.
                uploadFininshRopeReset()
            }
        }, 1000)
    }

    private fun uploadFininshRopeReset() {
        // Observer removal and the mode reset to 2/"NOSTATE" are wrapped so that a failure here
        // cannot stop the finishing step that follows.
        try {
            LiveEventBus.get(E8PACKAGE,String::class.java).removeObserver(e8Observer)
            LiveEventBus.get(E9PACKAGE,String::class.java).removeObserver(e9Observer)
            LiveEventBus.get(E6PACKAGE,String::class.java).removeObserver(e6Observer)
            applicationScopeViewModel?.setIsInTrain(false)
            BleOperation.getInstance().setMode(2)
            BleOperation.getInstance().setOperation("NOSTATE", "嗨燃结束")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun e8ObserverCallback(s: String) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...事件包...在模式内收到e8")
        e8deal()
    }

    private fun e9ObserverCallback(s: String) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...事件包...在模式内收到e9...mFirstIntoTrainingTime=$mFirstIntoTrainingTime+...startTime=$mStartTime")
        e8deal()

        // Uploads only for a bound device with work state 3, a non-zero work mode, and a start
        // time later than mFirstIntoTrainingTime.
        if (RopeDeviceManager.getINSTANCE().currentBindDevice.get() != null && (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).getWorkState() == 3 &&
            !((RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).workMode == 0) && (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).getStartTime() > mFirstIntoTrainingTime) {
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...切换模式e9")
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...上传2")
            uploadData()
            changeRopeModel()
        }
    }

    private fun e6ObserverCallback(s: String) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...事件包...在模式内收到e6")
        // Work mode 0 on a bound device is ignored. With no device bound, the upload and finish
        // still run.
        if (RopeDeviceManager.getINSTANCE().currentBindDevice.get() != null &&
            (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).getWorkMode() == 0) {
        } else {
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...切换模式e6")
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...上传4")
            uploadData()
            changeRopeModel()
        }
    }

    /****
     * Shows the final statistics when points were scored, otherwise finishes with result 60035
     */
    private fun changeRopeModel() {
        // Statistics are shown only while playing with a positive score. Any other case ends the
        // screen.
        if(playState==1&&totalScore>0){
            playState=2
            isLastStatistics=true
            com.blankj.utilcode.util.LogUtils.iTag("嗨燃","1")
            initStatisticsData()
        }else{
            // The result code is set before finish() so the caller receives 60035. CC callers are
            // answered only when a call id was given.
            setResult(60035)
            com.blankj.utilcode.util.LogUtils.iTag("嗨燃","2")
            if(!StringUtils.isEmpty(callId)){
                CC.sendCCResult(callId, CCResult.success("result",60035))
            }
            finish()
        }


    }




}
