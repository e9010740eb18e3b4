package com.telbelia.sdb.fitnessSchedule.views

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cj.common.adapter.PlanEquipmentAdapter
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.Instrument
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.DumbbellCommonUtil
import com.cj.common.ble.text.DumbbellDeviceManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScheduleTrainingNewActivity :
    BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>(){

    internal var beginningNumberConnections = 0//初始化连接的设备数量
    internal var selectGroup = 0//组的下标
    internal var selectMotion = 0//动作的下标
    internal var selectAction = 0//集的下标
    private var controlJob: Job? = null


    internal var tag = "ScheduleTrainingNewActivity_"

    /**下一个哑铃重量*/
    internal var nextWeight: Float? = null

    /**集适配器*/
    internal lateinit var mAdapter: ScheduleTrainAdapter
    private fun startCollapsedControl() {
        // Collapses the controls 3 s later on the main thread. The job is kept in controlJob so it
        // can be cancelled, and it ends with viewModelScope.
        controlJob = viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(3 * 1000L)
            setControl(true)
        }
    }

    private fun setRestImage(draweeView: SimpleDraweeView, actPicPath: String) {
        val imageUri = Uri.parse(actPicPath)
        draweeView.controller = Fresco.newDraweeControllerBuilder()
            .setUri(imageUri)
            .setAutoPlayAnimations(true)
            .build()

    }



    private fun dumbbellFirstActionSetWeight() {
        LogUtils.dTag(tag,"哑铃第一个动作调重...dumbbellFirstActionSetWeight")
        // Only one or two connected devices are handled. Any other count does nothing.
        when (beginningNumberConnections) {
            2 -> {
                // Requires nextWeight to be set whenever two dumbbells are connected; the !!
                // throws otherwise.
                val nearbyWeight = DumbbellCommonUtil.getNearbyWeight(nextWeight!!)

                // Skips adjusting when both dumbbells already sit at the exact target or at the
                // nearby weight the hardware can reach.
                if (DumbbellDeviceManager.macA?.weight == nextWeight && DumbbellDeviceManager.macB?.weight == nextWeight){
                    return
                }else if (DumbbellDeviceManager.macA?.weight == nearbyWeight && DumbbellDeviceManager.macB?.weight == nearbyWeight){
                    return
                }
                LogUtils.eTag("drag_log","-------A...  = ${DumbbellDeviceManager.macA?.weight}")
                LogUtils.eTag("drag_log","-------b...  = ${DumbbellDeviceManager.macB?.weight}")
                LogUtils.eTag("drag_log","-------nearbyWeight...  = ${nearbyWeight}")
                // Each dumbbell is checked against the reachable nearby weight, not the raw
                // target, so only the mismatched side gets a command.
                if (DumbbellDeviceManager.macA?.weight != nearbyWeight) {
                    LogUtils.eTag("drag_log","---------------------------调重A-------------------------")
                    showFirstSetWeightLayout()
                    DumbbellDeviceManager.macA?.gatt?.let { a ->
                        dumbellisInTable(a) {mac ->
                            viewDataBinding.clRestFirst.postDelayed(
                                {
                                    LogUtils.eTag("drag_log","调重A... mac = ${mac}")
                                    dumbbellOnlySetOneWeight(mac)

                                }, 50
                            )
                        }
                    }
                }

                if (DumbbellDeviceManager.macB?.weight != nearbyWeight) {
                    LogUtils.eTag("drag_log","---------------------------调重B-------------------------")
                    showFirstSetWeightLayout()
                    DumbbellDeviceManager.macB?.gatt?.let { b ->
                        dumbellisInTableB(b) { mac ->
                            viewDataBinding.clRestFirst.postDelayed(
                                {
                                    LogUtils.eTag("drag_log","调重B... mac = ${mac}")
                                    dumbbellOnlySetOneWeight(mac)
                                }, 150
                            )
                        }
                    }
                }

                // Hides the overlay after 5 s whether or not the adjustment has finished, and
                // restores the transparent status bar.
                ThreadUtils.runOnUiThreadDelayed({
                    if (viewDataBinding.clRestFirst.visibility == View.VISIBLE) {
                        viewDataBinding.clRestFirst.visibility = View.GONE
                        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
                    }
                }, 5000L)
            }

            // With one device connected, whichever of macA or macB holds a gatt is adjusted.
            1 -> {
                // Skips only when the heaviest weight equals both the target and its nearby
                // weight. Otherwise every present dumbbell gets a command.
                if (DumbbellDeviceManager.maxHeaviestWeight == nextWeight && DumbbellDeviceManager.maxHeaviestWeight == DumbbellCommonUtil.getNearbyWeight(nextWeight!!)) return
                showFirstSetWeightLayout()
                DumbbellDeviceManager.macA?.gatt?.let { gatt ->
                    dumbellisInTable(gatt)  {
                        dumbbellOnlySetOneWeight(gatt.device.address)
                    }
                }

                DumbbellDeviceManager.macB?.gatt?.let { gatt ->
                    dumbellisInTable(gatt) {
                        dumbbellOnlySetOneWeight(gatt.device.address)
                    }
                }
                ThreadUtils.runOnUiThreadDelayed({
                    if (viewDataBinding.clRestFirst.visibility == View.VISIBLE) {
                        viewDataBinding.clRestFirst.visibility = View.GONE
                        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
                    }
                }, 5000L)
            }
        }
    }


    /**设备初始化*/
    private lateinit var adapterEquipment: PlanEquipmentAdapter
    private fun equipmentInit(list: List<Instrument>?) {
        LogUtils.dTag(tag,"器械准备 , list = $list")
        // A null or empty list hides the row and clears its title. Otherwise a new adapter
        // replaces any earlier one.
        if (!list.isNullOrEmpty()) {
            viewDataBinding.instrumentTv.text = "器械准备"
            viewDataBinding.instrumentRy.visibility = View.VISIBLE
            adapterEquipment = PlanEquipmentAdapter()
            viewDataBinding.instrumentRy.adapter = adapterEquipment
            viewDataBinding.instrumentRy.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            adapterEquipment.setList(list)
        } else {
            viewDataBinding.instrumentTv.text = ""
            viewDataBinding.instrumentRy.visibility = View.GONE
        }
    }
    /**哑铃第一一个动作显示布局*/
    private fun showFirstSetWeightLayout() {
        LogUtils.dTag(tag,"showFirstSetWeightLayout")
        // Posts to the UI thread so callers on any thread can show the overlay.
        ThreadUtils.runOnUiThread {
            viewDataBinding.clRestFirst.visibility = View.VISIBLE
            BarUtils.setStatusBarColor(this, Color.parseColor("#BFC9E6"))
            // The ?. calls only guard null lists. An out-of-range selectGroup, selectMotion or
            // selectAction still throws on the index lookup.
            mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)?.scheduleActionList?.get(selectAction)
                ?.apply {
                    actPicPath?.let { setRestImage(viewDataBinding.ivActionRestFirst, it) }
                }
            mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)?.scheduleActionList?.get(selectAction)
                ?.apply {
                    // A weight of zero or less leaves out the "kg" suffix. For example, 5.0 gives
                    // "name 5.0kg".
                    viewDataBinding.nextActionNameFirst.text =
                        "$actName ${if (weight > 0) "$weight" + "kg" else ""}"
                }
            viewDataBinding.apply {
                dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_ready)
                dumbbellWeightTvFirst.text = "自动调重中 请稍等"
            }
        }
    }

}
