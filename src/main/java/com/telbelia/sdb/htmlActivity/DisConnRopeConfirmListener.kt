/*
 * Right-button dialog listener whose click handler has an empty body.
 */
package com.telbelia.sdb.htmlActivity

import com.cj.common.ui.dialog.RightClickListener

class DisConnRopeConfirmListener : RightClickListener {
    override fun click() {
    }
}
