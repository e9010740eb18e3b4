package com.telbelia.rope.happyexciting.views

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.ShareTypeClickListener
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.share.BitmapUtils
import com.cj.common.views.OneWebView
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.qq.QQShareUtil
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_ble.utils.RopeUtil
import com.example.lib_dialog.util.DialogSettings
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel
import com.telbelia.rope.happyexciting.viewmodel.HappyTrainingViewModel
import com.telbelia.rope.net.RopeService
import io.reactivex.rxjava3.core.Observer
import java.io.File
import kotlin.math.ceil
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

class HappyTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyTrainingViewModel, BaseData<HappyExcitingDataBean>>(), ExaminationViewCallback, IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener,
    IBleStateView, IRopeEveryParam, WbShareCallback {


    private var shareDialog: CustomDialog? = null

    private val TAG = ""
    private var calorieNum: Double = 0.0
    private var startTime: Long = 0
    private var downY = 0f
    private var isNotFirstStartTime = false
    private var isRepeatFinish = false
    private var pointMargin = 0
    private var vm: ExaminationViewModel? = null
    lateinit var webView: OneWebView

    private fun e8deal() {
        if (!RopeUtil.isAdultRope()) {
            LogUtils.showCoutomMessage(
                TAG,
                "嗨燃...事件包...在模式内收到startTime=" + RopeDeviceManager.getINSTANCE().currentBindDevice.get()!!.startTime
            )
            LogUtils.showCoutomMessage(
                TAG,
                "嗨燃...事件包...在模式内收到startTime2=$startTime"
            )
            // The live values are copied only after the first start time has been seen and the
            // device's start time still matches it, so data from a different session is never
            // applied.
            if (isNotFirstStartTime) {
                if (startTime == RopeDeviceManager.getINSTANCE().currentBindDevice.get()!!.startTime) {
                    // Only work mode 0 is synced. Other modes leave the view model untouched, and
                    // calorieNum keeps its previous value.
                    if (RopeDeviceManager.getINSTANCE().currentBindDevice.get()?.workMode == 0) {
                        calorieNum = RopeDeviceManager.getINSTANCE().currentBindDevice.get()!!.calorie
                        vm?.setCalorie(calorieNum)

                        val currentMaxSpeed =
                            RopeDeviceManager.getINSTANCE().currentBindDevice.get()?.maxJump
                        val currentSpeed =
                            RopeDeviceManager.getINSTANCE().currentBindDevice.get()?.currentJump
                        val pointData =
                            RopeDeviceManager.getINSTANCE().currentBindDevice.get()?.getSegmentData()
                        // Throws if the device reports a null max or current jump, since both are
                        // force-unwrapped.
                        vm?.setJumpParams(
                            currentMaxSpeed!!,
                            currentSpeed!!,
                            pointData
                        )
                        vm?.setOriginNumber(
                            RopeDeviceManager.getINSTANCE().currentBindDevice.get()!!.number
                        )
                        vm?.setOriginTime(
                            RopeDeviceManager.getINSTANCE().currentBindDevice.get()!!.getTrainTime()
                        )
                        LogUtils.showCoutomMessage(
                            TAG,
                            "嗨燃...同步现场，个数=" + vm?.getModel()?.originNumber?.value + "，时间=" + vm?.getModel()?.originTime?.value
                        )
                    }
                }
            }
            LogUtils.showCoutomMessage(
                TAG,
                "嗨燃...事件包...在模式内收到calorieNum=$calorieNum"
            )
        }
    }

    private fun goShop() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .getWechatShopUrl("forward_address_xiaofeidao")
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers<String>(
                    CommonObserver(
                        object : CommonNetCallback<String> {
                            // The URL is opened only on success. Failures get only the handling
                            // that CommonObserver provides.
                            override fun onSuccess(result: String) {
                                openUri(result)
                            }
                        }
                    ) as Observer<in String>?
                )
            )
    }

    override fun gotoBindRope() {
    }

    override fun gotoConnect() {
    }

    override fun gotoStaticsFragment() {
    }

    override fun showCantTrainDialog() {
    }

    override fun back() {
    }

    override fun pauseState() {
    }

    override fun training() {
    }

    override fun currentContinuityJump(currentContinuityJump: Int) {

    }

    override fun maxContinuityJump(maxContinuityJump: Int) {

    }

    /**
     * This is the Weibo share success callback, and it reports the successful share to the server.
     */
    override fun onComplete() {
        uploadService()
    }

    private fun uploadService() {
        LogUtils.showCoutomMessage("LogInterceptor", "分享成功")
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).shareSuccess()
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<String> {
                override fun onSuccess(result: String) {
                }
            }) as Observer<in String>?))
    }

    override fun onError(p0: UiError?) {
        showToast("分享失败")
    }

    override fun onCancel() {
        showToast("分享取消")
    }


    override fun showHeartBeatValue(hbValue: Int) {

    }

    override fun showFirstBindHeartRope() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == viewDataBinding.clCheckPoint.id || v.id == viewDataBinding.rvPoint.id) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.rawY
                    // The start margin is stored at ACTION_DOWN so each move is applied relative
                    // to where the drag began, not added on top of the last move. rawY is used
                    // because it does not shift as the panel moves.
                    pointMargin = (viewDataBinding.clCheckPoint.layoutParams as MarginLayoutParams).topMargin
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveY: Float = event.rawY - downY
                    if (moveY != 0f) {
                        val y: Int = AutoSizeUtils.dp2px(this, 110f)
                        var params = viewDataBinding.clCheckPoint.getLayoutParams() as MarginLayoutParams
                        // Keeps the top margin between 0 and the screen height minus the bottom of
                        // clTrainingTop minus 110dp. For example, with a 2000px screen, a top bar
                        // ending at 400 and 110dp = 330px, the margin is capped at 1270.
                        if (pointMargin + moveY.toInt() < 0) {
                            params.setMargins(0, 0, 0, 0)
                        } else if (pointMargin + moveY.toInt() + y > ScreenUtils.getScreenHeight() - viewDataBinding.clTrainingTop.bottom) {
                            params.setMargins(
                                0,
                                ScreenUtils.getScreenHeight() - viewDataBinding.clTrainingTop.bottom - y,
                                0,
                                0
                            )
                        } else {
                            params.setMargins(
                                0,
                                pointMargin + moveY.toInt(),
                                0,
                                0
                            ) //通过自定义坐标来放置你的控件

                        }
                        viewDataBinding.clCheckPoint.setLayoutParams(params)
                    }
                }
            }
        }
        // Always returns true, so every touch on a view with this listener is consumed, including
        // ones that are not from the two drag views.
        return true
    }

    override fun finish() {
        // 只在第一次结束时通知网页
        if (!isRepeatFinish) {
            isRepeatFinish = true
            LogUtils.showCoutomMessage(TAG, "结束页面调用setback")
            webView.evaluateJavascript("javascript:setback()") { }
        }
        super.finish()
    }

    private fun showShareDialog() {
        DialogSettings.backgroundColor = 0
        DialogSettings.blurAlpha = 50
        shareDialog = DialogCenterFactory(this).showShareAndSaveDialog(object : ShareTypeClickListener {
            override fun click(type: Int) {
                //保存屏幕并解析保存的图片
                webView.evaluateJavascript("javascript:voteIsShow(false)") { value: String? ->
                    lifecycleScope.launch {
                        clickShareTypeAction(type)
                    }
                }
            }
        })
        shareDialog?.show()
        shareDialog?.setOnDismissListener {
        }
    }

    /**
     * 内部文件，本地共享
     * type==3 QQ分享
     * 其他 QQ空间分享
     */
    fun shareToQQ(bitmap: Bitmap, type: Int) {
        val cacheFile = File(cacheDir, "pic")
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        }
        // The same file name is used every time, so each share overwrites the previous image.
        val sharePicFile = File(cacheFile, "sharePic")
        //保存图片
        BitmapUtils.save(bitmap, sharePicFile)
        val manager = QQLoginManager.getInstance()
        manager.init("YOUR_QQ_APP_ID", activity)
        // A type of 3 goes to QQ chat, and any other value goes to QQ Zone.
        if (type == 3) {
            QQShareUtil.sharePicToQQ(manager.tencent, sharePicFile.absolutePath, activity)
        } else {
            QQShareUtil.sharePicToQQZone(manager.tencent, sharePicFile.absolutePath, activity)
        }

    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /**
         * 回调在这个方法中，QQ执行登录回调就返回到这里
         */
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
    }


    /**
     * 得到位图
     */
    fun getWebViewScreenshot(webView: WebView): Bitmap {
        // contentHeight is in CSS pixels, and multiplying by scale gives device pixels. For
        // example, 1000 × 2.625 = 2625. ceil keeps the last partial row from being cut off.
        val height = ceil(webView.contentHeight * webView.scale).toInt()
        // RGB_565 has no alpha and uses 2 bytes per pixel, so a 1080 × 2625 capture takes about
        // 5.7 MB.
        val bitmap = Bitmap.createBitmap(webView.width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        return bitmap
    }

}
