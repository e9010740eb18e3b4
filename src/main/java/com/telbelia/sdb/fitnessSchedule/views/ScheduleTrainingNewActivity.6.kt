package com.telbelia.sdb.fitnessSchedule.views

import android.bluetooth.BluetoothGatt
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.DumbbellCommonUtil
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.ble.text.OnCommandReturnListener
import com.telbelia.rope.utils.file.subString
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.bean.NextActionInfo
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ScheduleTrainingNewActivity : BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    private var nextGroupActType: String? = null

    private var nextActionName: String? = null


    private var algorithmId: Int? = 0

    private var nextAlgorithmId: Int? = 0

    internal var restTime = 0

    private var mDumbbellWeight = 0f

    private var isCloseAutoSetWeight = false

    internal var nextWeight: Float? = 0f

    /**
     * Set by the command callback in the two-dumbbell branch.
     */
    internal var macAweightSuccessed = false

    internal var macBweightSuccessed = false

    /** Number of dumbbells connected when the training started. */
    internal var beginningNumberConnections: Int = 0

    internal var tag = "ScheduleTrainingNewActivity"


    /** Timer that periodically refreshes the rest preview images. */
    private var restPlayDisposable: Disposable? = null

    private var nextPlayImages: List<NextActionInfo> = arrayListOf()


    private var restIng = false


    /** Shows the rest screen and prepares the dumbbells for the next action. */
    private fun initRest() {
        com.cj.base.log.LogUtils.showCoutomMessage(tag, "initRest...nextActionName = $nextActionName \uff0c nextGroupActType = $nextGroupActType")
        viewDataBinding.restTimeView.setMax(restTime)
        viewDataBinding.restTimeView.setCurrent(restTime)
        // Any type other than "SINGLE", including null, shows the combined layout.
        val isSingle = StringUtils.equals(nextGroupActType, "SINGLE")
        if (isSingle) {
            viewDataBinding.clNextActionSingle.setVisibility(View.VISIBLE)
            viewDataBinding.clNextActionCombine.setVisibility(View.GONE)
            if (nextPlayImages.isNotEmpty()) {
                setRestImage(viewDataBinding.ivActionRest, nextPlayImages[0].url)
                viewDataBinding.nextActionName.setText(nextPlayImages[0].name + " " + nextPlayImages[0].weight)
            }
        } else {
            // Combined actions never get a weight adjustment, so the equipment panel is hidden up
            // front.
            viewDataBinding.clEquipment.visibility = View.GONE
            viewDataBinding.clNextActionSingle.setVisibility(View.GONE)
            viewDataBinding.clNextActionCombine.setVisibility(View.VISIBLE)
            if (nextPlayImages.isNotEmpty()) {
                viewDataBinding.nextActionNameCombine.setText(subString(nextPlayImages[0].name, 7))
                viewDataBinding.nextActionWeightCombine.setText(nextPlayImages[0].weight)
            }
            // Sizes of 0 or more than 4 leave the slot visibility unchanged.
            when (nextPlayImages.size) {
                1 -> {
                    viewDataBinding.ivRest1.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest2.setVisibility(View.GONE)
                    viewDataBinding.ivRest3.setVisibility(View.GONE)
                    viewDataBinding.ivRest4.setVisibility(View.GONE)
                }
                2 -> {
                    viewDataBinding.ivRest1.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest2.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest3.setVisibility(View.GONE)
                    viewDataBinding.ivRest4.setVisibility(View.GONE)
                }
                3 -> {
                    viewDataBinding.ivRest1.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest2.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest3.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest4.setVisibility(View.GONE)
                }
                4 -> {
                    viewDataBinding.ivRest1.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest2.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest3.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest4.setVisibility(View.VISIBLE)
                }
            }
            // Only indices 0 to 3 have a slot, so later images are ignored.
            nextPlayImages.forEachIndexed { index, nextActionInfo ->
                when (index) {
                    0 -> setRestImage(viewDataBinding.ivRest1, nextActionInfo.url)
                    1 -> setRestImage(viewDataBinding.ivRest2, nextActionInfo.url)
                    2 -> setRestImage(viewDataBinding.ivRest3, nextActionInfo.url)
                    3 -> setRestImage(viewDataBinding.ivRest4, nextActionInfo.url)
                }
            }
            startPlayRestImage()
        }
        restIng = true
        viewDataBinding.clRest.setVisibility(View.VISIBLE)
        viewDataBinding.tvRestTime.setText(restTime.toString())
        // The label already shows the full rest time, so the counter handed to startRestTime
        // starts one lower. With restTime 30 the screen shows "30" and the countdown continues
        // from 29.
        restTime -= 1
        startRestTime()

        // This runs on every rest, before any early return below, so the algorithm is reset even
        // when no weight command is sent.
        DumbbellDeviceManager.resetAlgorithm()

        com.cj.base.log.LogUtils.showCoutomMessage(tag, "algorithmId = $algorithmId , nextGroupActType = $nextGroupActType , \u4f11\u606f\u9875\u9762\u4e0b\u4e00\u4e2a\u52a8\u4f5c\u7684\u540d\u5b57\u548c\u7b97\u6cd5id , nextAlgorithmId = $nextAlgorithmId , nextActionName = $nextActionName")

        // Only a single action with a valid algorithm needs the dumbbell weight adjusted
        if (nextAlgorithmId != null && nextAlgorithmId!! > 0 && StringUtils.equals(nextGroupActType, "SINGLE")) {
            if (beginningNumberConnections == 1) {

                // A non-positive reading keeps the previous mDumbbellWeight, which starts at 0.
                if (DumbbellDeviceManager.getMaxHeaviestWeight() > 0) {
                    mDumbbellWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                }
                if (mDumbbellWeight == nextWeight) {

                    // The panel is hidden and nothing is sent only when auto-set is not closed.
                    // Otherwise the weight is set anyway.
                    if (!isCloseAutoSetWeight) {

                        ThreadUtils.runOnUiThread { viewDataBinding.clEquipment.visibility = View.GONE }
                        return
                    }
                } else {
                    // A weight equal to the nearby weight for nextWeight counts as already set.
                    if (mDumbbellWeight == DumbbellCommonUtil.getNearbyWeight(nextWeight!!)) {

                        if (!isCloseAutoSetWeight) {

                            ThreadUtils.runOnUiThread { viewDataBinding.clEquipment.visibility = View.GONE }
                            return
                        }
                    }
                }
                dumbbellSetWeight()

                // In single-dumbbell mode the command goes to whichever of A and B is currently
                // connected.
                val macA = DumbbellDeviceManager.getMacA()
                if (macA != null && macA.isConnect.value == true) {
                    dumbbellSetOneWeight(macA.mac)
                }

                val macB = DumbbellDeviceManager.getMacB()
                if (macB != null && macB.isConnect.value == true) {
                    dumbbellSetOneWeight(macB.mac)
                }
            } else if (beginningNumberConnections == 2) {
                val macA = DumbbellDeviceManager.getMacA()?.mac
                val macB = DumbbellDeviceManager.getMacB()?.mac
                val isSameA = if (DumbbellDeviceManager.getMacA()?.weight == nextWeight) true else false
                val isSameB = if (DumbbellDeviceManager.getMacB()?.weight == nextWeight) true else false
                if (isSameA && isSameB) {
                    ThreadUtils.runOnUiThread { viewDataBinding.clEquipment.visibility = View.GONE }
                    return
                }

                // Both dumbbells must match the same way, either both exactly or both at the
                // nearby weight. A mixed match falls through.
                if (DumbbellDeviceManager.getMacA()?.weight == DumbbellCommonUtil.getNearbyWeight(nextWeight!!) && DumbbellDeviceManager.getMacB()?.weight == DumbbellCommonUtil.getNearbyWeight(nextWeight!!)) {
                    ThreadUtils.runOnUiThread { viewDataBinding.clEquipment.visibility = View.GONE }
                    return
                }
                // In the two-dumbbell branch, a mismatch with auto-set not closed returns without
                // sending a command and without hiding clEquipment.
                if (!isCloseAutoSetWeight) {
                    return
                }
                dumbbellSetWeight()

                // Both commands are sent without waiting for each other. Each result is recorded
                // in its own flag.
                dumbbellSetOneWeight(macA, object : OnCommandReturnListener {
                    override fun fetchReturnData(isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?) {
                        macAweightSuccessed = isSucceed
                        LogUtils.dTag(tag, "\u8c03\u91cd2 ,isSucceed = $isSucceed , mac = $mac")
                    }
                })

                dumbbellSetOneWeight(macB, object : OnCommandReturnListener {
                    override fun fetchReturnData(isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?) {
                        LogUtils.dTag(tag, "\u8c03\u91cd3 ,isSucceed = $isSucceed , mac = $mac")
                        macBweightSuccessed = isSucceed
                    }
                })
            } else {
                // Any other starting connection count just hides the equipment panel.
                ThreadUtils.runOnUiThread { viewDataBinding.clEquipment.visibility = View.GONE }
            }
        } else {
            viewDataBinding.clEquipment.visibility = View.GONE
        }
    }

    /** Refreshes the rest preview images every 3 seconds, one slot at a time. */
    private fun startPlayRestImage() {
        var position = 0
        // Capped at 4 because there are only four preview slots. Any images past the fourth are
        // never cycled.
        val imgSize: Int = if (nextPlayImages.size < 4) nextPlayImages.size else 4
        // The interval ticks off the main thread, but results are observed on the main thread
        // because the views are touched. The Disposable is kept so the timer can be stopped.
        restPlayDisposable = Observable.interval(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong: Long? ->
                    position += 1
                    // Each tick reloads one slot in turn, then wraps at imgSize. With three
                    // images, slots 1, 2, 3, 1… refresh every 3 s, so each slot reloads every 9 s.
                    when (position) {
                        1 -> {
                            // The old controller is cleared before setRestImage loads the URL into
                            // this slot again.
                            viewDataBinding.ivRest1.setController(null)
                            setRestImage(viewDataBinding.ivRest1, nextPlayImages[position - 1].url)
                        }
                        2 -> {
                            viewDataBinding.ivRest2.setController(null)
                            setRestImage(viewDataBinding.ivRest2, nextPlayImages[position - 1].url)
                        }
                        3 -> {
                            viewDataBinding.ivRest3.setController(null)
                            setRestImage(viewDataBinding.ivRest3, nextPlayImages[position - 1].url)
                        }
                        4 -> {
                            viewDataBinding.ivRest4.setController(null)
                            setRestImage(viewDataBinding.ivRest4, nextPlayImages[position - 1].url)
                        }
                    }
                    if (position == imgSize) {
                        position = 0
                    }
                }
    }

}
