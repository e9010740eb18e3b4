package com.telbelia.sdb.fitnessSchedule.views

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.DumbbellCommonUtil
import com.cj.common.ble.text.DumbbellCommond
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.ble.text.DumbbellEvent
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel

class ScheduleTrainingNewActivity :
    BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    /**
     * These helpers take the activity explicitly and read its private state.
     */
    companion object {

        private fun dumbbellDealOpenConnect(activity: ScheduleTrainingNewActivity) {
            activity.openDumbbellConnectActivity()
        }

        private fun dumbbellDealEvent(activity: ScheduleTrainingNewActivity, event: DumbbellEvent) {
            // A weight is pushed only after a successful event and while resting or while the
            // first rest panel is visible.
            if (event.isSucceed && (activity.restIng || (activity.viewDataBinding as ActivityScheduleTrainingNewBinding).clRestFirst.visibility == View.VISIBLE)) {
                activity.dumbbellSetOneWeight(event.mac)
            }
        }

        // 重量改变
        private fun dumbbellDealWeight(activity: ScheduleTrainingNewActivity, f: Float) {
            // Only one or two connected dumbbells are handled; any other count skips the weight
            // check.
            if (activity.beginningNumberConnections == 1) {
                // A zero max weight keeps the last known mDumbbellWeight.
                if (DumbbellDeviceManager.maxHeaviestWeight > 0) {
                    activity.mDumbbellWeight = DumbbellDeviceManager.maxHeaviestWeight
                }
                LogUtils.dTag(activity.tag, "mDumbbellWeight = " + activity.mDumbbellWeight + " , nextWeight = " + activity.nextWeight)
                if (activity.mDumbbellWeight != activity.nextWeight) {
                    // A reading equal to getNearbyWeight(nextWeight) also counts as done;
                    // nextWeight must be non-null here or this throws.
                    if (activity.mDumbbellWeight != DumbbellCommonUtil.getNearbyWeight(activity.nextWeight!!)) {
                        activity.dumbbellSetWeight()

                        if (activity.restIng) {
                            val macA = DumbbellDeviceManager.getMacA()
                            if (macA != null && macA.isConnect.value == true) {
                                activity.dumbbellSetOneWeight(macA.mac)
                            }
                            val macB = DumbbellDeviceManager.getMacB()
                            if (macB != null && macB.isConnect.value == true) {
                                activity.dumbbellSetOneWeight(macB.mac)
                            }
                        }
                    } else {
                        activity.dumbbellSetWeightSucceed()
                    }
                } else {
                    activity.dumbbellSetWeightSucceed()
                }
            } else if (activity.beginningNumberConnections == 2) {
                // With two dumbbells both must report the target; a missing device gives null and
                // never matches.
                if (DumbbellDeviceManager.getMacA()?.weight == activity.nextWeight && DumbbellDeviceManager.getMacB()?.weight == activity.nextWeight) {
                    activity.dumbbellSetWeightSucceed()
                } else if (DumbbellDeviceManager.getMacA()?.weight == DumbbellCommonUtil.getNearbyWeight(
                        activity.nextWeight!!) && DumbbellDeviceManager.getMacB()?.weight == DumbbellCommonUtil.getNearbyWeight(
                        activity.nextWeight!!)
                ) {
                    activity.dumbbellSetWeightSucceed()
                } else {
                    activity.dumbbellSetWeight()
                    if (activity.restIng) {
                        val macA = DumbbellDeviceManager.getMacA()?.mac
                        val macB = DumbbellDeviceManager.getMacB()?.mac
                        // Each per-device callback re-checks both dumbbells, so success can be
                        // reported once per callback, twice in all.
                        activity.dumbbellSetOneWeight(macA) {
                            if (DumbbellDeviceManager.maxHeaviestWeight > 0) {
                                activity.mDumbbellWeight = DumbbellDeviceManager.maxHeaviestWeight
                            }
                            LogUtils.dTag(activity.tag, "---- mDumbbellWeight = " + activity.mDumbbellWeight + " , nextWeight = " + activity.nextWeight)
                            // An exact match here also needs mDumbbellWeight to equal nextWeight;
                            // the nearby-weight fallback below only checks the two devices.
                            if (activity.mDumbbellWeight == activity.nextWeight && DumbbellDeviceManager.getMacA()?.weight == activity.nextWeight && DumbbellDeviceManager.getMacB()?.weight == activity.nextWeight) {
                                activity.dumbbellSetWeightSucceed()
                            } else if (DumbbellDeviceManager.getMacA()?.weight == DumbbellCommonUtil.getNearbyWeight(
                                    activity.nextWeight!!) && DumbbellDeviceManager.getMacB()?.weight == DumbbellCommonUtil.getNearbyWeight(
                                    activity.nextWeight!!)
                            ) {
                                activity.dumbbellSetWeightSucceed()
                            }
                        }
                        activity.dumbbellSetOneWeight(macB) {
                            if (DumbbellDeviceManager.maxHeaviestWeight > 0) {
                                activity.mDumbbellWeight = DumbbellDeviceManager.maxHeaviestWeight
                            }
                            LogUtils.dTag(activity.tag, "---- mDumbbellWeight = " + activity.mDumbbellWeight + " , nextWeight = " + activity.nextWeight)
                            if (activity.mDumbbellWeight == activity.nextWeight && DumbbellDeviceManager.getMacA()?.weight == activity.nextWeight && DumbbellDeviceManager.getMacB()?.weight == activity.nextWeight) {
                                activity.dumbbellSetWeightSucceed()
                            } else if (DumbbellDeviceManager.getMacA()?.weight == DumbbellCommonUtil.getNearbyWeight(
                                    activity.nextWeight!!) && DumbbellDeviceManager.getMacB()?.weight == DumbbellCommonUtil.getNearbyWeight(
                                    activity.nextWeight!!)
                            ) {
                                activity.dumbbellSetWeightSucceed()
                            }
                        }
                    }
                }
            }
            // Outside rest, the current max weight is stored as tempWeight on the selected
            // count-based action, except in COMBINE groups.
            if (!activity.restIng) {
                val actionData: ScheduleActionData? =
                    activity.mAdapter.getData()[activity.selectGroup].scheduleMotionGroupList?.get(
                        activity.selectMotion)?.scheduleActionList?.get(activity.selectAction)
                if (actionData != null) {
                    if (activity.mAdapter.getData()
                            .isNotEmpty() && TextUtils.equals(actionData.unit,
                            "NUMBER") && actionData.algorithmId > 0 && activity.beginningNumberConnections > 0
                    ) {
                        if (!TextUtils.equals("COMBINE",
                                activity.mAdapter.getData()[activity.selectGroup].motionGroupActType)
                        ) {
                            actionData.tempWeight = DumbbellDeviceManager.maxHeaviestWeight

                            if (activity.mAdapter.getData()[activity.selectGroup].scheduleMotionGroupList?.isNotEmpty() == true) {
                                activity.mAdapter.setActionData(activity.selectMotion,
                                    activity.mAdapter.getData()[activity.selectGroup].scheduleMotionGroupList!![activity.selectMotion])
                            }

                            activity.updateActionData(actionData)
                        }
                    }
                }
            }
        }

    }

    /**
     * The screen is loaded by class name; if that fails the error is only logged.
     */
    private fun openDumbbellConnectActivity() {
        try {
            openActivity(
                Class.forName("com.telbelia.sdb.device.tempbell.DumbbellConnectActivity"),
                AnimateActionBottomTop())
        } catch (e: Exception) {
            com.cj.base.log.LogUtils.showCoutomMessage(tag, "e = " + e.message)
        }
    }

    private var beginningNumberConnections = 0
    private var goalWeight = 0f
    private lateinit var mAdapter: ScheduleTrainAdapter
    private var mDumbbellNumber = 0
    private var mDumbbellWeight = 0f
    private var mSumCapacity = 0f
    private var nextUnit: String? = null
    private var restIng = false
    private var selectAction = 0
    private var selectGroup = 0
    private var selectMotion = 0
    private var nextNumber: Int? = null
    private var nextWeight: Float? = null
    private var tag: String = "ScheduleTrainingNewActivity"

    /**
     * Records a new rep count from dumbbell A or B, updates the selected action and may move to
     * the next action.
     */
    private fun dumbbellDataNextAction(
        number: Int,
        dumbellNumber: Int,
        dumbellTypeAOrB: String = "A",
    ) {
        if (mAdapter.getData().isNotEmpty()) {

            // Capacity grows only when the count rises: 3 to 4 adds maxHeaviestWeight once, and a
            // repeated 4 adds nothing.
            if (number > mDumbbellNumber) {
                //重量进度改变
                capacityProgressChange()
            }
            mDumbbellNumber = number
            com.cj.base.log.LogUtils.showCoutomMessage(tag,
                "-->  mDumbbellNumber = " + mDumbbellNumber + " , mAdapter.data = " + mAdapter.getData().size + " , selectGroup = " + selectGroup)

            mAdapter.getData()[selectGroup].scheduleMotionGroupList?.get(selectMotion)?.dumbbellNumber =
                mDumbbellNumber
            val data: ScheduleActionData? =
                mAdapter.getData()[selectGroup].scheduleMotionGroupList?.get(selectMotion)?.scheduleActionList?.get(
                    selectAction)
            if (data != null) {
                // Copies tempWeight into weight; throws if tempWeight was never set.
                data.weight =
                    mAdapter.getData()[selectGroup].scheduleMotionGroupList?.get(
                        selectMotion)?.scheduleActionList?.get(selectAction)?.tempWeight!!
            }
            mAdapter.getData()[selectGroup].scheduleMotionGroupList?.get(selectMotion)?.scheduleActionList?.get(
                selectAction)?.apply {
                updateActionData(this)
            }

            // Only the dumbbell that reported the count is sent passToNumber; any other type
            // string sends nothing.
            if (TextUtils.equals("A", dumbellTypeAOrB)) {
                DumbbellDeviceManager.getMacA()?.let {
                    DumbbellCommond.passToNumber(it.gatt)
                }
            } else if (TextUtils.equals("B", dumbellTypeAOrB)) {
                DumbbellDeviceManager.getMacB()?.let {
                    DumbbellCommond.passToNumber(it.gatt)
                }
            }
            LogUtils.dTag(tag, "更新个数 dumbbellDataNextAction = " + mDumbbellNumber)

            (viewDataBinding as ActivityScheduleTrainingNewBinding).restView.postDelayed({
                mAdapter.notifyItemChanged(selectGroup, mDumbbellNumber)
                updateActionTimeViewForDumbbell()
            }, 200)
            updateDumbbellNumber()
        }

        // Auto-advance fires when the count is a multiple of nextNumber: with nextNumber 12,
        // counts 12 and 24 advance and 13 does not. nextNumber is only dereferenced once
        // dumbellNumber > 0, and throws if it is still null there. Only count-based ("NUMBER")
        // steps advance, and never while resting.
        if (dumbellNumber > 0 && nextNumber!! > 0 && number > 0 && (number % nextNumber!! == 0)) {
            if (TextUtils.equals(nextUnit,
                    "NUMBER") && !restIng
            ) {
                LogUtils.dTag(tag, "nextAction1  个数够了，自动跳")
                updateData2()
                nextAction()
            }
        }
    }

    private fun capacityProgressChange() {
        com.cj.base.log.LogUtils.showCoutomMessage(tag,
            "++++  capacityProgressChange ， mSumCapacity = " + mSumCapacity)
        // For example, a sum of 20 with max weight 5 becomes 25, shown as "25/goal".
        mSumCapacity += DumbbellDeviceManager.maxHeaviestWeight
        (viewDataBinding as ActivityScheduleTrainingNewBinding).tvCapacity.text =
            String.format("%1s/%2s",
                formatFloatValue(mSumCapacity),
                formatFloatValue(goalWeight))
    }

    /**
     * Does nothing once the activity is finishing; view updates go to the UI thread so callers on
     * any thread may use it.
     */
    private fun dumbbellSetWeightSucceed() {
        if (!isFinishing) {
            ThreadUtils.runOnUiThread {
                // On the first-rest panel, dumbbellSetWeightSucceedLater runs 1 s after the
                // success text is shown.
                if ((viewDataBinding as ActivityScheduleTrainingNewBinding).clRestFirst.visibility == View.VISIBLE) {
                    (viewDataBinding as ActivityScheduleTrainingNewBinding).dumbbellWeightTvFirst.text =
                        "已完成调重"
                    (viewDataBinding as ActivityScheduleTrainingNewBinding).dumbbellWeightImgFirst.setImageResource(
                        R.drawable.dumbbell_weight_succeed)

                    (viewDataBinding as ActivityScheduleTrainingNewBinding).dumbbellWeightTvFirst.postDelayed(
                        { dumbbellSetWeightSucceedLater(this) }, 1000)
                }
                // The equipment panel is updated separately, so both panels can show success.
                if ((viewDataBinding as ActivityScheduleTrainingNewBinding).clEquipment.visibility == View.VISIBLE) {
                    (viewDataBinding as ActivityScheduleTrainingNewBinding).dumbbellWeightTv.text =
                        "已完成调重"
                    (viewDataBinding as ActivityScheduleTrainingNewBinding).dumbbellWeightImg.setImageResource(
                        R.drawable.dumbbell_weight_succeed)
                }
            }
        }
    }

}
