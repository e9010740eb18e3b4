/*
 * Records an analytics event when the delete-action dialog's cancel button is pressed, with no
 * other effect.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.utils.butydata.CommonBuryPointUtil

/**
 * 删除动作弹窗取消点击监听
 */
internal class DeleteActionCancelClickListener : LeftClickListener {
    override fun click() {
        CommonBuryPointUtil.buryPointData(
            "delete_action_cancellation",
            "custom_settings",
            "recording_function"
        )
    }
}
