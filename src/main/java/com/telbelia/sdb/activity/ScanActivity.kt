/*
 * Shows a camera-permission explanation dialog, then requests CAMERA through XXPermissions, and
 * starts scanning only when every requested permission is granted. Scanning binds a CameraScan to
 * the layout's preview view and uses a multi-format ZXing analyzer tuned for vertical, inverted
 * and full-frame codes. The first decoded text goes back to the caller on the launching intent
 * under "qrResult" with result code 6678, and then the activity closes with a slide-down exit
 * animation. A flag keeps repeated analyzer callbacks from returning a second result.
 */
package com.telbelia.sdb.activity

import android.graphics.Color
import android.os.Bundle
import androidx.camera.view.PreviewView
import com.blankj.utilcode.util.BarUtils
import com.cj.base.log.LogUtils
import com.cj.base.utils.ToastUitls
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.utils.permission.PermissionCommonUtil
import com.google.zxing.Result
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.DecodeConfig
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.telbelia.sdb.R

class ScanActivity<T> : BaseActivity() {

    private var previewView: PreviewView? = null
    private var mCameraScan: CameraScan<Result>? = null
    /**
     * Set on the first decoded result, so later callbacks that arrive before the activity closes
     * are only logged.
     */
    private var isScanResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.BLACK)
        setContentView(R.layout.scanlayout)
        previewView = findViewById(R.id.surface)
        // The dialog stays up while the system prompt shows and is dismissed in both the granted
        // and denied callbacks.
        PermissionCommonUtil.toShowTopDiglog(
            "拍照权限使用说明",
            "用于图片分享、设置头像、识别快递单号等功能"
        )
        XXPermissions.with(this).permission("android.permission.CAMERA").request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                PermissionCommonUtil.dismissTopDialog()
                // A partial grant (all == false) shows a toast and never opens the camera.
                if (all) {
                    scan()
                } else {
                    TelbeLiaToast2.show("权限未正常授予")
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                super.onDenied(permissions, never)
                PermissionCommonUtil.dismissTopDialog()
                // never means the permission was permanently denied, so the user is sent to the
                // permission settings page instead of being asked again.
                if (never) {
                    ToastUitls.showShortToast(
                        activity,
                        converText("被永久拒绝授权，请手动授予拍照权限")
                    )
                    XXPermissions.startPermissionActivity(activity!!, permissions)
                } else {
                    ToastUitls.showShortToast(activity, converText("获取权限失败"))
                }
            }
        })
    }

    private fun scan() {
        // previewView is assigned in onCreate before the permission request, so it is set by the
        // time this runs.
        val cameraScan = BaseCameraScan<Result>(this, previewView!!)
        mCameraScan = cameraScan
        cameraScan.setAnalyzer(createAnalyzer())?.setOnScanResultCallback {
            LogUtils.showCoutomMessage("扫描","result =  ${it.result.text}")
            if (!isScanResult) {
                ToastUitls.showShortToast(this@ScanActivity, "识别成功")
                isScanResult = true
                // Reuses the launching intent as the result intent, so any extras the caller
                // passed in are returned alongside qrResult.
                val intent = intent
                intent.putExtra("qrResult", it.result.text)
                setResult(6678, intent)
                finish()
            }
        }
        mCameraScan?.startCamera()
    }

    fun createAnalyzer(): Analyzer<Result> {
        val decodeConfig = DecodeConfig()
        // Accepts vertical codes and luminance-inverted (light-on-dark) codes, and decodes the
        // whole frame instead of a cropped scan box.
        decodeConfig.setSupportVerticalCode(true)
        decodeConfig.setSupportLuminanceInvert(true)
        decodeConfig.setFullAreaScan(true)
        return MultiFormatAnalyzer(decodeConfig)
    }

    /**
     * Every exit path, including the result path in scan(), gets the slide-down animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_down)
    }

}
