/*
 * Stores the mode index picked in the dialog on the host, then asks the host to refresh its mode
 * display.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.cj.common.ui.dialog.SureIntClickListener

class ScheduleDetailsActivityClickListener(
    private val host: ScheduleDetailsActivity,
) : SureIntClickListener {
    override fun click(index: Int) {
        host.chooseModeIndex = index
        host.updateModeChoose(index)
    }
}
