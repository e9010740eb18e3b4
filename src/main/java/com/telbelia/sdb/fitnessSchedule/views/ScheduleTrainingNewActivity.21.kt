package com.telbelia.sdb.fitnessSchedule.views

import android.bluetooth.BluetoothGatt
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.text.DumbbellCommond
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.ble.text.OnCommandReturnListener
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel

class ScheduleTrainingNewActivity :
    BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    private var tag: String? = null
    private var nextWeight: Float? = null

    override fun getLayoutId() = R.layout.activity_schedule_training_new

    private fun onInitViewClick(view: View) {

    }

    // Sends the next weight to a single dumbbell; on failure shows a hint and hides the rest panel after 5 s
    private fun dumbbellOnlySetOneWeight(mac: String?) {
        if (mac == null) return
        // An unknown mac returns without sending anything.
        val dumbbellDeviceBean = DumbbellDeviceManager.getDevice(mac) ?: return
        LogUtils.dTag(tag, "调重 setWight 567,nextWeight = ${nextWeight} , mac = $mac")
        DumbbellCommond.setWight(
            nextWeight!!,
            dumbbellDeviceBean.gatt,
            object : OnCommandReturnListener {
                override fun fetchReturnData(
                    isSucceed: Boolean,
                    mac: String,
                    gatt: BluetoothGatt,
                    value: String?
                ) {
                    // The result callback may arrive off the main thread, and every branch below
                    // touches views, so all handling is posted to the UI thread.
                    runOnUiThread {
                        LogUtils.dTag(tag, "调重 44,isSucceed = $isSucceed , mac = $mac")
                        if (!isSucceed) {
                            // A return value of "2" only shows the re-place hint. Any other
                            // failure resends the weight once.
                            if (TextUtils.equals(value, "2")) {
                                viewDataBinding.dumbbellWeightTvFirst.text = "未放平稳，拿起重放！"
                                viewDataBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat)
                            } else {
                                // The retry passes no listener, so its outcome is not reported
                                // back here.
                                DumbbellCommond.setWight(nextWeight!!, gatt)
                                viewDataBinding.dumbbellWeightTvFirst.text = "调重失败，拿起重放"
                                viewDataBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_fail)
                            }
                            ThreadUtils.runOnUiThreadDelayed({
                                // The panel may already be hidden within the 5 s. The status bar
                                // is reset only when this call hides it.
                                if (viewDataBinding.clRestFirst.visibility == View.VISIBLE) {
                                    viewDataBinding.clRestFirst.visibility = View.GONE
                                    BarUtils.setStatusBarColor(this@ScheduleTrainingNewActivity, Color.TRANSPARENT)//状态栏透明
                                }
                            }, 5000)
                        }
                    }
                }
            })

    }

    private fun onCannotDeleteFirst() {
    }

    private fun onCannotDeleteSecond() {
    }

    private fun onActionDeleteConfirm() {
    }

    private fun onActionDeleteLast() {
    }

    private fun onDeleteConfirm() {
    }

    private fun onUnCompleted() {}

    private fun onQuit() {
    }

    /**
     * For example, 3.0f gives true, while 2.5f gives false because toInt() truncates it to 2.
     */
    private fun Float.isInteger(): Boolean = this == toInt().toFloat()
}
