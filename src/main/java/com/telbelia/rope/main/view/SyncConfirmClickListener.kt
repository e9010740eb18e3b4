/*
 * Right-button handler that calls the fragment's synchronizationDataNow, then records the
 * home_data_sync_confirm analytics point once it returns.
 */
package com.telbelia.rope.main.view

import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.butydata.CommonBuryPointUtil

/**
 * 现在同步点击事件的监听
 */
class SyncConfirmClickListener(private val fragment: RopeMainFragment):RightClickListener {
    override fun click() {
        fragment.synchronizationDataNow()
        CommonBuryPointUtil.buryPointData("home_data_sync_confirm")
    }
}
