/*
 * Function object that warns the dumbbell is not connected, with a cancellable two-button dialog.
 * "Maybe later" returns to the schedule page. "Connect now" opens the dumbbell connect screen
 * through the activity's launcher.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.telbelia.sdb.R
import com.telbelia.sdb.device.tempbell.DumbbellConnectActivity

internal class ConnectDumbbellAction(private val activity: ScheduleDetailsActivity) : () -> Unit {
    override fun invoke() {
        //连接哑铃
        DialogCenterFactory(
            activity as FragmentActivity
        )
            .showSyncCanCancleDataDialog(
                "下次再说", "立即连接", "设备未连接",
                LeftClickListener {
                    activity.gotoSchedulePage()
                }
            ) {
                // The new intent replaces the activity's own intent before launching. A null
                // launcher starts nothing, but the transition still runs.
                activity.intent = Intent(activity, DumbbellConnectActivity::class.java)
                activity.launcher?.launch(activity.intent)
                activity.overridePendingTransition(R.anim.activity_up, R.anim.no_anim);
            }
    }
}
