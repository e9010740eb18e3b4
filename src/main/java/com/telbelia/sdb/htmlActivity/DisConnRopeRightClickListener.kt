/*
 * Right-button listener for a dialog whose click handler does nothing.
 */
package com.telbelia.sdb.htmlActivity

import com.cj.common.ui.dialog.RightClickListener

class DisConnRopeRightClickListener: RightClickListener {
    override fun click() {

    }

}
