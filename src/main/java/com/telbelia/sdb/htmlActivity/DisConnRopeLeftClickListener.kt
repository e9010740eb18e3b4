/*
 * Left-button listener for a dialog whose click handler does nothing.
 */
package com.telbelia.sdb.htmlActivity

import com.cj.common.ui.dialog.LeftClickListener

class DisConnRopeLeftClickListener : LeftClickListener {
    override fun click() {
    }

}
