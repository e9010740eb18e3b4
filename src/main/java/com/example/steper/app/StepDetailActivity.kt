/*
 * Shows one stepper device's name and connection state and lets the user rename, connect or unbind
 * it. The device is chosen by extras in the intent's "bundle"; with no MAC given, the page falls
 * back to StepBleManage's current device. Two observers keep the screen current: a rename event
 * updates the shown name and the shared device, and changes to the current device update the state
 * label only when its MAC matches this page's. Connecting goes through StepConnectHelper behind a
 * blocking dialog. Unbinding goes through a network call that, on success, removes the device
 * locally and posts a close event.
 */
package com.example.steper.app

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.BarUtils
import com.cj.base.bean.BaseBean
import com.cj.base.log.LogUtils
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.net.AppNetService
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.TelbeliaToast
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.R
import com.example.steper.app.ble.StepBleManage
import com.example.steper.app.ble.StepConnectHelper
import com.example.steper.app.ble.StepDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.lib_login.newimpl.net.CommonNetListener
import com.telbelia.lib_login.newimpl.net.CommonOberver
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class StepDetailActivity : BaseActivity() {

    /**
     * Defaults to 0, but becomes null when the launch intent has no bundle. It is sent as the
     * unbind body and passed on for renaming.
     */
    private var bindId: Long? = 0
    private var deviceName: String? = null
    private var macAddress: String? = null
    /**
     * Only the value stepMainPage changes behaviour: leaving the page then uses the slide-down
     * animation.
     */
    private var source: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.step_detail_layout)

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        findViewById<View>(R.id.status_bar).findViewById<TextView>(R.id.setting_title).text =
            "设备详情"
        findViewById<View>(R.id.status_bar).findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
            if (TextUtils.equals(source, "stepMainPage")) {
                overridePendingTransition(0, R.anim.activity_down)
            }
        }
        findViewById<TextView>(R.id.fix_name).text = "设备名称"
        findViewById<TextView>(R.id.fix_state).text = "连接状态"
        findViewById<TextView>(R.id.unbind_device).text = "解绑设备"
        findViewById<TextView>(R.id.clickConnect).text = "点击连接"
        // This is not a sticky subscription, so only a name posted after this page subscribed is
        // delivered. The shared device is renamed only when it is the device shown here.
        LiveEventBus.get("modifyNameLiveEventBus", String::class.java).observe(this) {
            LogUtils.showCoutomMessage("stepInfo", "收到了修改的名字,$it")
            // A null payload leaves both the label and the shared device untouched.
            if (it != null) {
                findViewById<TextView>(R.id.stepName).text = it
                val value = StepBleManage.getInstance().currentDevice?.value
                if (value != null) {
                    // The device is pushed back through setCurrentDevice so other observers of
                    // currentDevice also see the new name.
                    if (TextUtils.equals(value.mac, macAddress)) {
                        value.name = findViewById<TextView>(R.id.stepName).text.toString()
                        StepBleManage.getInstance().setCurrentDevice(value)
                    }
                }
            }
        }
        // macAddress is still empty when this observer is registered; it is filled from the extras
        // further down in onCreate.
        StepBleManage.getInstance().currentDevice?.observe(this) { device ->
            LogUtils.showCoutomMessage(
                "stepInfo",
                "收到状态改变,详情页面,name=$macAddress"
            )
            if (TextUtils.equals(StepBleManage.getInstance().currentDevice?.value?.mac, macAddress)) {
                // Only state 0 counts as disconnected here. Any other state also closes the dialog
                // shown by the connect button.
                if(device.state == 0){
                    findViewById<TextView>(R.id.device_state).text = "未连接"
                    findViewById<TextView>(R.id.clickConnect).visibility = View.VISIBLE
                }else{
                    dismissEasyDialog()
                    findViewById<TextView>(R.id.device_state).text = "已连接"
                    findViewById<TextView>(R.id.clickConnect).visibility = View.GONE
                }
            }
        }

        source = intent?.getBundleExtra("bundle")?.getString("source")
        macAddress = intent?.getBundleExtra("bundle")?.getString("macAddress")
        deviceName = intent?.getBundleExtra("bundle")?.getString("deviceName")
        // getLong yields 0 when the key is missing, but the safe call yields null when the bundle
        // itself is missing.
        bindId = intent?.getBundleExtra("bundle")?.getLong("bindId", 0L)
        viewClick()
        val currentDevice = StepBleManage.getInstance().currentDevice
        if (currentDevice != null) {
            // With no MAC in the extras, the page adopts the current device's MAC, bind id and
            // name and shows its state.
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = currentDevice.value?.mac
                bindId = currentDevice.value?.bindId
                deviceName = currentDevice.value?.name
                judgeState(currentDevice.value)
            } else {
                // A different MAC means this page shows a device that is not the current one, so
                // it is labelled not connected with the name that was passed in.
                if (TextUtils.equals(currentDevice.value?.mac, macAddress)) {
                    judgeState(currentDevice.value)
                } else {  //非当前设备
                    findViewById<TextView>(R.id.clickConnect).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.device_state).text = "未连接"
                    findViewById<TextView>(R.id.stepName).text = deviceName
                }

            }
        }
    }


    /**
     * Shows deviceName and treats only state 1 as connected; a null device shows as not connected.
     */
    private fun judgeState(value: StepDevice?) {
        findViewById<TextView>(R.id.stepName).text = deviceName
        if (value != null && value.state == 1) {
            findViewById<TextView>(R.id.clickConnect).visibility = View.GONE
            findViewById<TextView>(R.id.device_state).text = "已连接"
        } else {
            findViewById<TextView>(R.id.clickConnect).visibility = View.VISIBLE
            findViewById<TextView>(R.id.device_state).text = "未连接"
        }
    }


    private fun viewClick() {
        findViewById<RelativeLayout>(R.id.device_name_layout).setOnClickListener {
            // Every action on this page is ignored while the connecting dialog is up.
            if (isEasyDialogShow()) return@setOnClickListener
            // Renaming is handed to the componentAPP component. This page changes the shown name
            // only through the rename event observed in onCreate.
            CC.obtainBuilder("componentAPP").setActionName("modifyDeviceName").addParam("name",deviceName).addParam("bindId",bindId).build().call()
        }
        findViewById<TextView>(R.id.unbind_device).setOnClickListener {
            if(isEasyDialogShow()) return@setOnClickListener
            DialogCenterFactory(this).showSyncDataDialog(
                "取消",
                "确认",
                "解绑当前设备",
                null,
                object : RightClickListener {
                    override fun click() {
                        doUnbind()
                    }
                })
        }
        findViewById<TextView>(R.id.clickConnect).setOnClickListener {
            if(isEasyDialogShow()) return@setOnClickListener
            // The dialog stays until an observed state other than 0 for this MAC closes it.
            showEasyDialog()
           StepConnectHelper.getInstance().connect(macAddress)
        }
    }


    fun doUnbind() {
        showProgressDialog()
        // The body is bindId as plain text under a JSON content type, so a bind id of 42 is sent
        // as 42 and a null one as null.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .unbindRopeDevice(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(), bindId.toString()
                )
            )
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonOberver(object : CommonNetListener<BaseBean<*>>() {
                        override fun errorCallback(message: String) {
                            this@StepDetailActivity.dismiss()
                            TelbeliaToast.show(activity, converText("解绑失败"), 0)
                        }

                        override fun successCallback(baseBean: BaseBean<*>?) {
                            dismiss()
                            // Only code 0 counts as success; any other code shows the server's
                            // message instead.
                            if (baseBean != null && baseBean.code == 0) {
                                TelbeliaToast.show(activity, converText("解绑成功"), 1)
                                com.blankj.utilcode.util.LogUtils.iTag(TAG, "绑定页面...删除设备成功=$macAddress")
                                macAddress?.apply {
                                    // The device is removed from the local manager only after the
                                    // server accepted the unbind.
                                    StepBleManage.getInstance().deleteDevice(macAddress!!)
                                }
                                // A close message is posted on the deviceActivity bus before this
                                // page finishes.
                                LiveEventBus.get("deviceActivity", String::class.java)
                                    .post("close")
                                finish()
                                if (TextUtils.equals(source, "stepMainPage")) {
                                    overridePendingTransition(0, R.anim.activity_down)
                                }
                            } else {
                                TelbeliaToast.show(activity, converText(baseBean?.message), 0)
                            }
                        }
                    })
                )
            )
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * super is not called; the page finishes itself so that the slide-down animation can be
     * applied when it was opened from the main step page.
     */
    override fun onBackPressed() {
        finish()
        if (TextUtils.equals(source, "stepMainPage")) {
            overridePendingTransition(0, R.anim.activity_down)
        }
    }
}
