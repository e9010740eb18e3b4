/*
 * Function object that shows a one-image, two-button dialog saying only one dumbbell is connected.
 * The left button branches on how many devices DumbbellDeviceManager reports. Exactly two opens
 * the connect screen with type "two", and any other count opens DumbbellMainActivity. The other
 * button returns to the schedule page.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import android.os.Bundle
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.telbelia.sdb.R
import com.telbelia.sdb.device.tempbell.DumbbellConnectActivity
import com.telbelia.sdb.device.tempbell.DumbbellMainActivity

internal class ConnectTwoDumbbellsAction(private val activity: ScheduleDetailsActivity) : () -> Unit {
    override fun invoke() {
        DialogCenterFactory(
            activity
        )
            .showOneTitleOnePicTwoBtnDialog(
                "连接两只",
                "我知道了",
                "仅连接了一只哑铃，请使用已连接的哑铃，否则无法记录数据",
                R.drawable.dumbbell_connected, true,
                LeftClickListener {
                    // Only a count of exactly 2 takes this branch, so 0, 1 or 3 devices all fall
                    // to the else.
                    if (DumbbellDeviceManager.getDevices().size == 2) {
                        val bundle = Bundle()
                        bundle.putString("type", "two")
                        activity.intent = Intent(activity, DumbbellConnectActivity::class.java)
                        // The "type" string is nested inside the extra keyed "bundle", not stored
                        // as a top-level extra.
                        activity.intent.putExtra("bundle", bundle)
                        activity.launcher?.launch(activity.intent)
                        activity.overridePendingTransition(R.anim.activity_up, R.anim.no_anim);
                    }else{
                        activity.openActivity(DumbbellMainActivity::class.java,
                            AnimateActionBottomTop()
                        )
                    }
                })
            { activity.gotoSchedulePage() }
    }
}
