package com.telbelia.rope.happyexciting.views

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happypractice.HappyPracticePlayBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.ShareTypeClickListener
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.share.BitmapUtils
import com.cj.common.views.OneWebView
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.qq.QQShareUtil
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.lib_ble.rope.RopeBleDevice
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
import com.telbelia.rope.happyexciting.viewmodel.HappyPracticeTrainingViewModel
import com.telbelia.rope.net.RopeService
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.ceil

class HappyPracticeTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding?, HappyPracticeTrainingViewModel?, BaseData<HappyPracticePlayBean?>?>(),
    ExaminationViewCallback, IView, IRopeParam, ExamContinuityJumpCallback,
    View.OnTouchListener, IBleStateView, IRopeEveryParam, WbShareCallback {

    lateinit var webView: OneWebView

    private var vm: ExaminationViewModel? = null

    private val TAG = this::class.java.simpleName

    /**
     * Stays false until a start time has been stored; until then, event packets never sync device
     * data.
     */
    private var isNotFirstStartTime = false

    private var mStartTime = 0L

    /**
     * Latest calorie value read from the device during the current session.
     */
    private var calorieNum = 0.0 //目前的卡路里

    private var shareDialog: CustomDialog? = null

    override fun gotoBindRope() {
    }

    override fun gotoConnect() {
    }

    override fun back() {
    }

    override fun maxContinuityJump(maxContinuityJump: Int) {

    }

    override fun currentContinuityJump(currentContinuityJump: Int) {
    }

    override fun pauseState() {
    }

    override fun gotoStaticsFragment() {
    }

    override fun training() {
    }

    override fun showCantTrainDialog() {
    }

    override fun showFirstBindHeartRope() {
    }

    override fun showHeartBeatValue(hbValue: Int) {
    }

    /**
     * 嗨燃事件包....在模式内收到
     */
    private fun e8deal() {
        // Adult ropes don't use this event packet, so nothing is synced or logged for them.
        if (RopeUtil.isAdultRope()) return
        LogUtils.showCoutomMessage(TAG, "嗨燃...事件包...在模式内收到startTime=" + (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).startTime)
        LogUtils.showCoutomMessage(TAG, "嗨燃...事件包...在模式内收到startTime2=$mStartTime")
        // Syncs only when a start time was already recorded and the device still reports that same
        // start time, so data from a different session is not merged in.
        if (isNotFirstStartTime && mStartTime == (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).startTime) {
            if (RopeDeviceManager.getINSTANCE().currentBindDevice.get() != null
                && (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).workMode == 0) {
                calorieNum = (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).calorie
                vm?.setCalorie(calorieNum)

                vm?.setJumpParams(
                    (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice)
                        .maxJump,
                    (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice)
                        .currentJump,
                    (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice)
                        .segmentData
                )
                // Device count and train time become the view model's baseline values, after
                // calorie and jump stats are set.
                vm?.setOriginNumber((RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).number)
                vm?.setOriginTime((RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).trainTime)
                LogUtils.showCoutomMessage(TAG, "嗨燃...同步现场，个数=" + vm?.model?.originNumber?.value + "，时间=" + vm?.model?.originTime?.value)
            }
        }
        LogUtils.showCoutomMessage(TAG, "嗨燃...事件包...在模式内收到calorieNum=$calorieNum")
    }

    private fun goShop() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .getWechatShopUrl("forward_address_xiaofeidao")
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        goShopCallback()
                    )
                )
            )
    }

    private fun showShareDialog() {
        // These are shared dialog settings, assigned just before this dialog is created.
        DialogSettings.backgroundColor = Color.TRANSPARENT
        DialogSettings.blurAlpha = 50
        shareDialog = DialogCenterFactory(this).showShareAndSaveDialog(object : com.cj.common.ui.dialog.ShareTypeClickListener {
            override fun click(type: Int) {
                // The share runs only after the page has answered voteIsShow(false), so the page
                // change comes first.
                webView.evaluateJavascript("javascript:voteIsShow(false)") {
                    lifecycleScope.launch {
                        sendShareClick(this@HappyPracticeTrainingActivity, type)
                    }
                }
            }
        })
        shareDialog?.show()
        shareDialog?.setOnDismissListener {
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the QQ and Weibo SDK managers so their share callbacks fire.
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        //微博回调
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
    }

    fun shareToQQ(bitmap: Bitmap, type: Int) {
        val dirAvaterFile: File?
        dirAvaterFile = File(cacheDir, "pic")
        if (!dirAvaterFile.exists()) {
            dirAvaterFile.mkdirs()
        }
        // Every share writes to the same cache file, replacing the previous image.
        val imageFile = File(dirAvaterFile, "sharePic")
        BitmapUtils.save(bitmap, imageFile)
        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
        // Type 3 shares to QQ; any other type shares to QZone.
        if (type == 3) {
            QQShareUtil.sharePicToQQ(
                QQLoginManager.getInstance().getTencent(),
                imageFile.absolutePath,
                activity
            )
        } else {
            QQShareUtil.sharePicToQQZone(
                QQLoginManager.getInstance().getTencent(),
                imageFile.absolutePath,
                activity
            )
        }
    }

    fun getWebViewScreenshot(webView: WebView): Bitmap {
        return webView.let {
            // contentHeight is in CSS pixels, so it is scaled to view pixels and rounded up. For
            // example, 1000 × 2.625 gives 2625.
            val contentHeight: Float = webView.contentHeight * webView.scale
            val height = ceil(contentHeight.toDouble()).toInt()
            // Width is the view's current width. A zero width or height makes createBitmap throw.
            // RGB_565 uses 2 bytes per pixel and has no alpha.
            val bitmap = Bitmap.createBitmap(webView.width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            webView.draw(canvas)
            bitmap
        }

    }

    private fun uploadService() {
        LogUtils.showCoutomMessage(
            "LogInterceptor",
            "分享成功"
        )
        val observable =
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .shareSuccess()
        observable.compose(CommonRetrofitManager.getInstance().applySchedulers(
            CommonObserver(
                uploadCallback()
            )
        )
        )
    }

    /**
     * A successful Weibo share is reported to the server. Errors and cancels only show a toast.
     */
    override fun onComplete() {
        uploadService()
    }

    override fun onError(uiError: UiError) {
        showToast("分享失败")
    }

    override fun onCancel() {
        showToast("分享取消")
    }

}
