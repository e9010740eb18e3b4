/*
 * Forwards each non-null StepData from StepDataService to the activity's stepDataSend after
 * logging it; null updates are dropped.
 */
package com.example.steper.game

import com.cj.base.log.LogUtils
import com.cj.common.bean.step.StepData
import com.example.steper.app.ble.StepDataService

class ConnStepDataChangeListener(private val activity: SteperGameActivity) : StepDataService.OnStepDataChange {
    override fun stepDataChange(ropeInfo: StepData?) {
        if (ropeInfo != null) {
            // A zero counter in the update also resets the activity's counter to 0.
            if (ropeInfo.counter == 0) {
                activity.counter = 0;
            }
            LogUtils.showCoutomMessage("stepData_log", "ropeInfo $ropeInfo")
            activity.stepDataSend(ropeInfo)
        }
    }
}
