package com.telbelia.sdb.fitnessSchedule.views

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.cj.base.log.LogUtils.showCoutomMessage
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.Instrument
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.DumbbellCommonUtil
import com.cj.common.ble.text.DumbbellCommond
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.ble.text.OnCommandReturnListener
import com.google.gson.reflect.TypeToken
import com.telbelia.rope.utils.file.subString
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.bean.NextActionInfo
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.utils.AutoSizeUtils

// Rest phase: rotation of the next-action images and labels, dumbbell weight setting
// with shelf checks, and the rest countdown timer.
class ScheduleTrainingNewActivity : BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    private val tag = ScheduleTrainingNewActivity::class.java.simpleName
    /**
     * A null value means no target weight has been chosen yet.
     */
    private var nextWeight: Float? = null
    private var nextPlayImages: MutableList<NextActionInfo> = mutableListOf()
    private var restDisposable: Disposable? = null
    /**
     * The rest length is in seconds, matching the one-second tick in startRestTime.
     */
    private var restTime = 0

    private fun startPlayRestImage(
        position: Ref.IntRef,
        activity: ScheduleTrainingNewActivity,
        mImageLen: Int,
        aLong: Long
    ) {
        // The image at the current position is shrunk to 55×36 dp before the position advances, so
        // afterwards only the new position is shown at 139×90 dp.
        when (position.element) {
            0 -> {
                activity.setImageView(
                    activity.viewDataBinding.ivRest1, AutoSizeUtils.dp2px(activity, 55f),
                    AutoSizeUtils.dp2px(activity, 36f)
                )
            }
            1 -> {
                activity.setImageView(
                    activity.viewDataBinding.ivRest2, AutoSizeUtils.dp2px(activity, 55f),
                    AutoSizeUtils.dp2px(activity, 36f)
                )
            }
            2 -> {
                activity.setImageView(
                    activity.viewDataBinding.ivRest3, AutoSizeUtils.dp2px(activity, 55f),
                    AutoSizeUtils.dp2px(activity, 36f)
                )
            }
            3 -> {
                activity.setImageView(
                    activity.viewDataBinding.ivRest4, AutoSizeUtils.dp2px(activity, 55f),
                    AutoSizeUtils.dp2px(activity, 36f)
                )
            }
        }
        // The position wraps around mImageLen. With mImageLen = 3 it goes 0 → 1 → 2 → 0. Only
        // slots 0–3 have image views, so positions of 4 or more change no image.
        if (position.element < mImageLen - 1) {
            position.element++
        } else {
            position.element = 0
        }
        // The equipment is updated only when the next item has a non-empty instrumentList, which
        // is parsed as a JSON list of Instrument. Otherwise the previous equipment stays shown.
        if (!TextUtils.isEmpty(activity.nextPlayImages.get(position.element).instrumentList))
            activity.equipmentInit(GsonUtils.fromJson(activity.nextPlayImages[position.element].instrumentList,
                object : TypeToken<List<Instrument>>() {}.type))
        when (position.element) {
            0 -> {
                if (activity.nextPlayImages.isNotEmpty()) {
                    activity.viewDataBinding.nextActionNameCombine.text =
                        activity.nextPlayImages[0].name.subString(7)
                    activity.viewDataBinding.nextActionWeightCombine.text =
                        activity.nextPlayImages[0].weight
                }
                activity.setImageView(
                    activity.viewDataBinding.ivRest1, AutoSizeUtils.dp2px(activity, 139f),
                    AutoSizeUtils.dp2px(activity, 90f)
                )
            }
            1 -> {
                // The size check keeps the name and weight labels unchanged when the list has
                // fewer items than the slot index. The image is still enlarged.
                if (activity.nextPlayImages.isNotEmpty() && activity.nextPlayImages.size > 1) {
                    activity.viewDataBinding.nextActionNameCombine.text =
                        activity.nextPlayImages[1].name.subString(7)
                    activity.viewDataBinding.nextActionWeightCombine.text =
                        activity.nextPlayImages[1].weight
                }
                activity.setImageView(
                    activity.viewDataBinding.ivRest2, AutoSizeUtils.dp2px(activity, 139f),
                    AutoSizeUtils.dp2px(activity, 90f)
                )
            }
            2 -> {
                if (activity.nextPlayImages.isNotEmpty() && activity.nextPlayImages.size > 2) {
                    activity.viewDataBinding.nextActionNameCombine.text =
                        activity.nextPlayImages[2].name.subString(7)

                    activity.viewDataBinding.nextActionWeightCombine.text =
                        activity.nextPlayImages[2].weight

                }
                activity.setImageView(
                    activity.viewDataBinding.ivRest3, AutoSizeUtils.dp2px(activity, 139f),
                    AutoSizeUtils.dp2px(activity, 90f)
                )
            }
            3 -> {
                if (activity.nextPlayImages.isNotEmpty() && activity.nextPlayImages.size > 3) {
                    activity.viewDataBinding.nextActionNameCombine.text =
                        activity.nextPlayImages[3].name.subString(7)
                    activity.viewDataBinding.nextActionWeightCombine.text =
                        activity.nextPlayImages[3].weight
                }
                activity.setImageView(
                    activity.viewDataBinding.ivRest4, AutoSizeUtils.dp2px(activity, 139f),
                    AutoSizeUtils.dp2px(activity, 90f)
                )
            }
        }

    }

    /**
     * A null mac or an unknown device makes this a no-op with no callback.
     */
    private fun dumbbellSetOneWeight(mac: String?) {
        showCoutomMessage(tag, "dumbbellSetOneWeight , $mac")
        if (mac == null) {
            return
        }
        val dumbbellBean = DumbbellDeviceManager.getDevice(mac) ?: return
        // The device weight is compared with nextWeight snapped by getNearbyWeight, not with the
        // raw value, so a target that rounds to the current weight sends no command. nextWeight
        // must already be set here because the !! throws on null.
        if (dumbbellBean.weight == DumbbellCommonUtil.getNearbyWeight(nextWeight!!)) {
            LogUtils.iTag(tag, "修改bug----------不需要调重 = ${dumbbellBean.mac}")
            return
        }
        //检测哑铃是否在架子上.
        dumbellisInTable(dumbbellBean.gatt) {
            showCoutomMessage(
                tag,
                "发送调重命令  调重重量nextWeight = ${nextWeight!!} , ${dumbbellBean.gatt.device.address}"
            )
            // The raw nextWeight is sent, not the snapped value used in the comparison above.
            DumbbellCommond.setWight(
                nextWeight!!, dumbbellBean.gatt, object : OnCommandReturnListener {
                    override fun fetchReturnData(
                        isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?
                    ) {
                        showCoutomMessage(tag, "setWight , isSucceed = $isSucceed , mac = $mac")
                    }
                }
            )
        }
    }

    private fun dumbbellSetOneWeight(
        mac: String?, onCommandReturnListener: OnCommandReturnListener? = null
    ) {
        if (mac == null) {
            return
        }
        val dumbbellBean = DumbbellDeviceManager.getDevice(mac) ?: return
        // The same skip rule applies as in the single-argument overload: no shelf query when the
        // snapped target equals the current weight.
        if (DumbbellCommonUtil.getNearbyWeight(nextWeight!!) == dumbbellBean.weight) {
            return
        }
        dumbellisInTable(dumbbellBean.gatt) {
            showCoutomMessage(
                tag,
                "发送调重命令2  调重重量nextWeight = ${nextWeight!!} , ${dumbbellBean.gatt.device.address}"
            )
            DumbbellCommond.setWight(
                nextWeight!!, dumbbellBean.gatt, object : OnCommandReturnListener {
                    override fun fetchReturnData(
                        isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?
                    ) {
                        showCoutomMessage(tag, "setWight2 , isSucceed = $isSucceed , mac = $mac")
                    }
                }
            )
        }
    }

    //哑铃是否在架子上
    @SuppressLint("SetTextI18n")
    private fun dumbellisInTable(gatt: BluetoothGatt, dealDumbbell: (mac: String) -> Unit) {
        showCoutomMessage(tag, "发送哑铃是否在架子上指令 ... f6")
        DumbbellCommond.isDumbbellInShelves(gatt, object : OnCommandReturnListener {
            override fun fetchReturnData(
                isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?
            ) {
                showCoutomMessage(
                    tag,
                    "哑铃是否在架子上 , isSucceed = $isSucceed , mac = $mac , gatt = ${gatt.device.address}"
                )
                // The follow-up action runs only when the shelf query succeeded and the reply's
                // mac matches the queried gatt's address. Any other reply leaves the weight
                // unchanged.
                if (isSucceed && TextUtils.equals(mac, gatt.device.address)) {
                    dealDumbbell(mac)
                } else {
                    // The reply may arrive off the main thread, so the warning text and image are
                    // set through runOnUiThread. They are set only while the first rest panel is
                    // visible.
                    if (viewDataBinding.clRestFirst.visibility == View.VISIBLE) {
                        runOnUiThread {
                            viewDataBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat)
                            viewDataBinding.dumbbellWeightTvFirst.text = "未放平稳 拿起重放!"
                        }
                    }
                }
            }
        })
    }

    private fun dumbellisInTableB(gatt: BluetoothGatt, dealDumbbell: (mac: String) -> Unit) {
        showCoutomMessage(tag, "发送哑铃是否在架子上指令 ... f6")
        DumbbellCommond.isDumbbellInShelves(gatt, object : OnCommandReturnListener {
            override fun fetchReturnData(
                isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?
            ) {
                showCoutomMessage(
                    tag,
                    "哑铃是否在架子上 , isSucceed = $isSucceed , mac = $mac , gatt = ${gatt.device.address}"
                )
                if (isSucceed && TextUtils.equals(mac, gatt.device.address)) {
                    dealDumbbell(mac)
                } else {
                    if (viewDataBinding.clRestFirst.visibility == View.VISIBLE) {
                        runOnUiThread {
                            viewDataBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat)
                            viewDataBinding.dumbbellWeightTvFirst.text = "未放平稳 拿起重放!"
                        }
                    }
                }
            }
        })
    }


    private fun startRestTime() {
        // Counts the remaining rest seconds down once per second.
        restDisposable = io.reactivex.Observable.interval(1, TimeUnit.SECONDS).map {
            // interval emits 0, 1, 2, … starting one second after subscribe, so restTime = 30
            // yields 30, 29, 28, …. restTime is read on every tick, so changing it mid-rest shifts
            // the remaining values. The stream never completes by itself and keeps going below
            // zero until restDisposable is disposed.
            restTime - it
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            onRestTimeTick(this, it)
        }
    }

}
