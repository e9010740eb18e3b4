/*
 * Left-button listener that moves the given ZeroBuyActivity on to rope binding.
 */
package com.telbelia.rope.zerobuy

import com.cj.common.ui.dialog.LeftClickListener

/**
 * 一次性行为
 */
class FirstBehaviorLeftClick(val activity: ZeroBuyActivity) : LeftClickListener {
    override fun click() {
        activity.goBindRope()
    }
}
