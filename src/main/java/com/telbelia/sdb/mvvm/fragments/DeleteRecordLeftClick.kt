/*
 * Dialog left-button listener whose click runs no code at all.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.common.ui.dialog.LeftClickListener

class DeleteRecordLeftClick: LeftClickListener {
    override fun click() {
        //左侧按钮无操作
    }

}
