/*
 * Left-button dialog listener whose click handler has an empty body.
 */
package com.telbelia.sdb.htmlActivity

import com.cj.common.ui.dialog.LeftClickListener

class DisConnRopeCancelListener: LeftClickListener {
    override fun click() {}
}
