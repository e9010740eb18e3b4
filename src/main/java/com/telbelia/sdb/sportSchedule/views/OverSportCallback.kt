/*
 * Handles the reply to the end-sport request. Code 0 dismisses the dialog and finishes
 * SportDetailsActivity. Any other code, or a failed request, only shows the message as a toast and
 * leaves both open.
 */
package com.telbelia.sdb.sportSchedule.views

import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.net.CommonNetCallback
import com.example.lib_dialog.v3.CustomDialog

class OverSportCallback(private val dialog: CustomDialog, private val activity: SportDetailsActivity) : CommonNetCallback<BaseData<Long>> {
    override fun onSuccessed(baseData: BaseData<Long>) {
        baseData.code.let {
            if (it == 0) {
                dialog.doDismiss()
                // 成功退出页面
                activity.finish()
                return
            }
        }
        TelbeLiaToast2.show(baseData.message)
    }

    override fun onFailed(msg: String) {
        TelbeLiaToast2.show(msg)
    }
}
