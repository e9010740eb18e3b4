/*
 * Shows a connection screen while a stepper device connects over Bluetooth, and reports whether
 * the connection succeeded. On API 31 and up, onCreate asks for Bluetooth permissions; on API 23
 * to 30, it asks for location permissions. It then starts StepConnectHelper's connect, starts a
 * looping hint animation and observes StepBleManage's current device. The first update with state
 * 1 sets the shared state flag, stores an activity result and closes the page; closing by button
 * or back also stores a result first. When the page was opened through a CC navigation call,
 * onDestroy answers that call with the connected flag and, on success, the device MAC.
 */
package com.example.steper.app

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.CCUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.cj.base.utils.ToastUitls
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.views.AnimateLayout
import com.example.steper.R
import com.example.steper.app.ble.StepBleManage
import com.example.steper.app.ble.StepConnectHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class StepConnectActivity : BaseActivity() {
    /**
     * Navigation call id read from the launch intent. When it is empty, onDestroy sends no CC
     * result at all.
     */
    private var callId: String? = null
    /**
     * Becomes true only when the observed device reaches state 1. Both result() and onDestroy read
     * it, so a result stored before that moment reports false.
     */
    private var state = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // API 31 is Android 12, where Bluetooth scanning and connecting need the runtime
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions instead of location.
        if (Build.VERSION.SDK_INT >= 31) {
            if (!XXPermissions.isGranted(
                    this,
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_CONNECT"
                )
            ) {
                // The explanatory dialog stays at the top while the system prompt is up, and each
                // callback dismisses it.
                PermissionCommonUtil.toShowTopDiglog(
                    "蓝牙权限使用说明",
                    "我们需要使用您的蓝牙权限用于绑定与连接设备"
                )
                XXPermissions.with(this)
                    .permission(
                        "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_CONNECT"
                    )
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            PermissionCommonUtil.dismissTopDialog()
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            super.onDenied(permissions, never)
                            PermissionCommonUtil.dismissTopDialog()
                            // never means the user chose not to be asked again, so the only route
                            // left is the app's system settings page. The screen stays open in
                            // that case, while an ordinary denial closes it.
                            if (never) {
                                ToastUitls.showShortToast(activity,
                                    converText("被永久拒绝授权，请手动授予定位权限"))
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(activity!!, permissions)
                            } else {
                                ToastUitls.showShortToast(activity, converText("获取权限失败"))
                                finish()
                            }
                        }
                    })
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验是否已具有模糊定位权限
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                //校验是否已具有精确定位权限
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION),
                    1
                )
            }
        }
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white))
        setContentView(R.layout.step_connect_layout)
        callId = CCUtil.getNavigateCallId(this)
        LogUtils.dTag("checkStep", "callid=$callId")
        // The connect attempt starts right after the layout is set, without waiting for either
        // permission request to be answered.
        StepConnectHelper.getInstance().connect()
        initView()
        click()


        //连接结果去观察
        StepBleManage.getInstance().currentDevice.observe(this) {
            com.cj.base.log.LogUtils.showCoutomMessage("stepInfo", "收到状态改变,连接界面")
            // State 1 is the connected state, matching how the detail page labels it. Other states
            // are ignored here, so the page stays open until a connection or a user exit.
            if (it.state == 1) {
                state = true
                result()
                finish()
            }
        }
    }

    override fun onDestroy() {
        if (!TextUtils.isEmpty(callId)) {
            val data = mutableMapOf<String, Any?>("connected" to state)
            // The MAC is added only on success, so a caller sees connected=false with no macId key
            // when the user left early.
            if (state) {
                data["macId"] = StepBleManage.getInstance().currentDevice.value?.mac
            }
            CC.sendCCResult(callId, CCResult.success(data))
        }
        super.onDestroy()
    }


    private fun click() {
        findViewById<ImageView>(R.id.connect_close).setOnClickListener {
            result()
            finish()
        }
    }


    private fun initView() {
        findViewById<AnimateLayout>(R.id.animate_layout).setState(0)
        findViewById<TextView>(R.id.bind_ripe_title).text = "开始连接踏步机"
        findViewById<TextView>(R.id.below_tv).text = "与踏步机尽量靠近"
        // After 1.5 s the hint text switches and the fade loop begins.
        findViewById<TextView>(R.id.below_tv).postDelayed({
                                                              detailAlphaAnim()
                                                          }, 1500)
    }


    /**
     * Each round switches to the wake-up hint and fades it out over 1.5 s, then restores full
     * opacity with the move-closer hint. After 1.5 s it shows the wake-up hint again and restarts
     * after another 1.5 s, about 4.5 s per round.
     */
    private fun detailAlphaAnim() {
        findViewById<TextView>(R.id.below_tv).text = "踏动踏板唤醒踏步机"
        findViewById<TextView>(R.id.below_tv).animate().alpha(0f).setDuration(1500)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    findViewById<TextView>(R.id.below_tv).alpha = 1f
                    findViewById<TextView>(R.id.below_tv).text = "与踏步机尽量靠近"
                    findViewById<TextView>(R.id.below_tv).postDelayed({
                                                                          findViewById<TextView>(R.id.below_tv).text =
                                                                              "踏动踏板唤醒踏步机"
                                                                          findViewById<TextView>(R.id.below_tv).postDelayed(
                                                                              {
                                                                                  detailAlphaAnim()
                                                                              }, 1500)
                                                                      },
                                                                      1500)
                }

                override fun onAnimationCancel(animation: Animator) {
                }


                override fun onAnimationRepeat(animation: Animator) {

                }
            })
    }


    /**
     * Finishing from the close button, a connection or a plain permission denial slides the page
     * down with activity_down instead of the default exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_down)
    }


    /**
     * 9981 is a custom result code that the launching screen must match. The state extra carries
     * the current connected flag.
     */
    private fun result() {
        val intent = Intent()
        intent.putExtra("state", state)
        setResult(9981, intent)
    }

    /**
     * Stores the result before the default back handling so the caller still receives it.
     */
    override fun onBackPressed() {
        result()
        super.onBackPressed()
    }
}
