/*
 * Left-button handler for postponing sync. It calls the fragment's temporaryLien, then logs the
 * home_data_sync_cancel analytics point.
 */
package com.telbelia.rope.main.view

import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.utils.butydata.CommonBuryPointUtil

/**
 * 算了下次同步
 */
class SyncCancelClickListener (private val fragment: RopeMainFragment):LeftClickListener {
    override fun click() {
        fragment.temporaryLien()
        CommonBuryPointUtil.buryPointData("home_data_sync_cancel")
    }
}
