/*
 * Right-button handler that sends the notSync action to the shared RopeInfoService instance.
 */
package com.telbelia.rope.main.view

import com.cj.common.ropeble.RopeInfoService
import com.cj.common.ui.dialog.RightClickListener

/**
 * 暂不同步数据的监听
 */
class NotSyncClickListener :RightClickListener {
    override fun click() {
        RopeInfoService.getInstance().doAction("notSync")
    }
}
